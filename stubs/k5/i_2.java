// Stand-in for the review library's task completion source.
package k5;

public class i_2 {

    public final r_2 a = new r_2();
}
