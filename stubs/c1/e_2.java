// Stand-in for Google Mobile Ads' AdRequest, under the generated name the app calls.
package c1;

public class e_2 {
    public e_2(y0.j_2 builder) {
    }
}
