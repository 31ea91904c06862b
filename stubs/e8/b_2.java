// Stand-in for one of the confetti library's shapes.
package e8;

public final class b_2 implements c_2 {

    public static final b_2 a = new b_2();
}
