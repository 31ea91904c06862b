package w6;

/** A step with nothing to do. */
public class f_2 implements Runnable {

    public f_2(int kind) {
    }

    @Override
    public void run() {
    }
}
