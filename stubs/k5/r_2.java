// Stand-in for the review library's task: tells its listeners once it is complete.
package k5;

import java.util.ArrayList;
import java.util.List;

public class r_2 {

    public interface Listener {
        void a(r_2 task);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean complete;

    public void b(Listener listener) {
        if (complete) {
            listener.a(this);
        } else {
            listeners.add(listener);
        }
    }

    public void fail(Exception e) {
        complete = true;
        for (Listener listener : listeners) {
            listener.a(this);
        }
    }
}
