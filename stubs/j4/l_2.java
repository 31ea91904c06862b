// Stand-in for the review library's error: no store app to ask for a review.
package j4;

public class l_2 extends Exception {

    public l_2() {
        super("Play Store app is not installed");
    }
}
