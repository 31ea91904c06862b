// Stand-in for LinearLayoutCompat's layout params: the same size both ways.
package androidx.appcompat.widget;

import android.widget.LinearLayout;

public class a2_2 extends LinearLayout.LayoutParams {

    public a2_2(int size) {
        super(size, size);
    }
}
