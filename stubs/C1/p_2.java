// Stand-in for Google Mobile Ads' AdError, under the generated name the app calls.
package C1;

public class p_2 {
    /** The error message. */
    public final String c;

    public p_2(String message) {
        this.c = message;
    }
}
