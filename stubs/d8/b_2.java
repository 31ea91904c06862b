// Stand-in for the confetti library's emitter: how long it emits.
package d8;

import java.util.concurrent.TimeUnit;

public class b_2 {

    public final TimeUnit unit;

    public b_2(TimeUnit unit) {
        this.unit = unit;
    }
}
