// Stand-in for a merged library class with three uses: the confetti party builder, the in-app
// review manager (l, its client) and the listener that the review service queues.
package j4;

import c8.b_2;
import c8.e_2;

import d8.c_2;

import java.util.List;

import k5.i_2;
import k5.r_2;

import k6.d_2;

import l6.j_2;

public final class g_2 implements r_2.Listener {

    public d_2 l;
    public b_2 m;
    private j_2 service;
    private i_2 source;

    public g_2(d_2 client) {
        l = client;
    }

    public g_2(c_2 emitter) {
        m = new b_2(emitter);
    }

    public g_2(j_2 service, i_2 source, int kind) {
        this.service = service;
        this.source = source;
    }

    /** The queued request is done: the service forgets it. */
    @Override
    public void a(r_2 task) {
        synchronized (service.f) {
            service.e.remove(source);
        }
    }

    public void c(int angle) {
        m.angle = angle;
    }

    /** Keeps the default spread. */
    public void m() {
    }

    public void l(List<e8.c_2> shapes) {
        m.shapes = shapes;
    }

    public void f(List<Integer> colors) {
        m.colors = colors;
    }

    /** Keeps the default speed. */
    public void k() {
    }

    public void j(e_2 position) {
        m.position = position;
    }
}
