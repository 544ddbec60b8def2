// Stand-in for Google Mobile Ads' AdListener, under the generated names the app calls.
package c1;

public abstract class b_2 {
    public void a() {
    }

    /** The ad failed to load. */
    public void b(i_2 error) {
    }

    public void h() {
    }

    public void j() {
    }

    public void o() {
    }
}
