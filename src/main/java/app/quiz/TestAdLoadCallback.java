/*
 * Stores a loaded rewarded ad on one of eight test screens, chosen by variant: 0 Test1, 1 Test13,
 * 2 Test17, 3 Test19, 4 Test3, 5 Test5, 6 Test7, and any other value Test9. In d, host is cast to
 * that screen's class, the loaded object is stored in its rewardedAd, and the screen's request
 * flag is set back to false. Variant and host must match, or the cast throws ClassCastException.
 * For example, new TestAdLoadCallback(test13, 1) sets test13.rewardedAd and test13.adRequested =
 * false.
 */
package app.quiz;

import com.google.android.gms.internal.ads.fd;
import com.calmevio.zimbabwedrivinglearners.Test1;
import com.calmevio.zimbabwedrivinglearners.Test13;
import com.calmevio.zimbabwedrivinglearners.Test17;
import com.calmevio.zimbabwedrivinglearners.Test19;
import com.calmevio.zimbabwedrivinglearners.Test3;
import com.calmevio.zimbabwedrivinglearners.Test5;
import com.calmevio.zimbabwedrivinglearners.Test7;
import com.calmevio.zimbabwedrivinglearners.Test9;

public final class TestAdLoadCallback extends o1.b_2 {
    public final int variant;
    /**
     * Declared as f.h and cast to a concrete screen only in d, so one class can serve all eight
     * screens.
     */
    public final f.h host;

    public TestAdLoadCallback(f.h host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final void d(Object obj) {
        switch (this.variant) {
            case 0:
                fd test1Ad = (fd) obj;
                Test1 test1 = (Test1) this.host;
                test1.rewardedAd = test1Ad;
                // Test1's flag is named adLoading; Test1 through Test7 below use adRequested.
                test1.adLoading = false;
                break;
            case 1:
                fd test13Ad = (fd) obj;
                Test13 test13 = (Test13) this.host;
                test13.rewardedAd = test13Ad;
                test13.adRequested = false;
                break;
            case 2:
                fd test17Ad = (fd) obj;
                Test17 test17 = (Test17) this.host;
                test17.rewardedAd = test17Ad;
                test17.adRequested = false;
                break;
            case 3:
                fd test19Ad = (fd) obj;
                Test19 test19 = (Test19) this.host;
                test19.rewardedAd = test19Ad;
                test19.adRequested = false;
                break;
            case 4:
                fd test3Ad = (fd) obj;
                Test3 test3 = (Test3) this.host;
                test3.rewardedAd = test3Ad;
                test3.adRequested = false;
                break;
            case 5:
                fd test5Ad = (fd) obj;
                Test5 test5 = (Test5) this.host;
                test5.rewardedAd = test5Ad;
                test5.adRequested = false;
                break;
            case 6:
                fd test7Ad = (fd) obj;
                Test7 test7 = (Test7) this.host;
                test7.rewardedAd = test7Ad;
                test7.adRequested = false;
                break;
            default:
                fd test9Ad = (fd) obj;
                Test9 test9 = (Test9) this.host;
                test9.rewardedAd = test9Ad;
                // Test9's flag is named adLoadRequested, and variant 7 or any higher value lands
                // here.
                test9.adLoadRequested = false;
                break;
        }
    }
}
