// Stand-in for Google Mobile Ads' AdLoadCallback, under the generated names the app calls.
package o1;

public abstract class b_2 {
    /** The ad loaded. */
    public void d(Object ad) {
    }

    /** The ad failed to load. */
    public void b(c1.i_2 error) {
    }
}
