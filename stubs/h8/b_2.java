// Stand-in for the review library's task factory: a task failed with the given error.
package h8;

import k5.r_2;

public final class b_2 {

    public static r_2 l(Exception e) {
        final r_2 task = new r_2();
        task.fail(e);
        return task;
    }
}
