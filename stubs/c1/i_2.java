// Stand-in for Google Mobile Ads' LoadAdError, under the generated name the app calls.
package c1;

public class i_2 extends C1.p_2 {
    public i_2(String message) {
        super(message);
    }
}
