// Stand-in for Google Mobile Ads' AdRequest.Builder, under the generated name the app calls.
package y0;

/**
 * Unlike AdRequest.Builder, this stub has no methods, not even build.
 */
public class j_2 {
}
