// Stand-in for the review library's queued service request. The service it would reach is not
// rebuilt, so running it does nothing.
package l6;

import k5.i_2;

public class h_2 implements Runnable {

    public h_2(Object owner, i_2 source, Object next, int kind) {
    }

    @Override
    public void run() {
    }
}
