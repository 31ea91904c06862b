// Stand-in for the ads SDK's ad request.
package i3;

public class h_2 {

    public h_2(g_2 builder) {
    }
}
