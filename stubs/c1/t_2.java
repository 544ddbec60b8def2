// Stand-in for Google Mobile Ads' FullScreenContentCallback, under the generated names the app calls.
package c1;

public abstract class t_2 {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void c(C1.p_2 error) {
    }

    /** The ad showed. */
    public void e() {
    }
}
