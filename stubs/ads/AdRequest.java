// Stand-in for the ads SDK's ad request and its builder.
package ads;

public class AdRequest {

    public static class Builder {
    }

    public AdRequest(Builder builder) {
    }
}
