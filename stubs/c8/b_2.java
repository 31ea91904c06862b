// Stand-in for the confetti library's party: what one emitter throws, and from where.
package c8;

import java.util.List;

public class b_2 {

    public final d8.c_2 emitter;
    public int angle;
    public List<e8.c_2> shapes;
    public List<Integer> colors;
    public e_2 position;

    public b_2(d8.c_2 emitter) {
        this.emitter = emitter;
    }
}
