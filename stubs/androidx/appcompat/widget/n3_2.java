// Stand-in for an AppCompat widget class that the menu only initializes: one static field.
package androidx.appcompat.widget;

public class n3_2 {

    public static int a;
}
