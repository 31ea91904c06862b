// Stand-in for the confetti library's position relative to the view.
package c8;

public class e_2 {

    public final double x, y;

    public e_2(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
