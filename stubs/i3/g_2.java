// Stand-in for the ads SDK's ad request builder.
package i3;

public class g_2 {
}
