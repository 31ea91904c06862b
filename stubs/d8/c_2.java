// Stand-in for the confetti library's emitter config: b is the time between particles.
package d8;

public class c_2 {

    public final b_2 emitter;
    public float b;

    public c_2(b_2 emitter) {
        this.emitter = emitter;
    }
}
