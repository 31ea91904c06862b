// Stand-in for one of the confetti library's shapes.
package e8;

public final class a_2 implements c_2 {

    public static final a_2 a = new a_2();
}
