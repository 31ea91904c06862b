// Stand-in for the review library's service connection. Nothing creates it here, since no store
// app offers the service.
package l6;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import k5.i_2;

import u3.e_2;

public class j_2 {

    public final Object f = new Object();
    public final List<i_2> e = new ArrayList<>();
    public final AtomicInteger k = new AtomicInteger();
    public final e_2 b = new e_2("ReviewService");

    public Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}
