// Stand-in for the in-app review service's client: no store app here, so it has no service (a).
package k6;

import android.content.Context;

import l6.j_2;

import u3.e_2;

public class d_2 {

    public static final e_2 c = new e_2("ReviewService");
    public final j_2 a = null;
    public final String b;

    public d_2(Context context) {
        b = context.getPackageName();
    }
}
