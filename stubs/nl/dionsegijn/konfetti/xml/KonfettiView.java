// Stand-in for the confetti library's view: it holds the running systems and draws nothing.
package nl.dionsegijn.konfetti.xml;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class KonfettiView extends View {

    public final List<c8.c_2> k = new ArrayList<>();

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object getOnParticleSystemUpdateListener() {
        return null;
    }
}
