/*
 * Receives the reward callback for an ad-button ad and ignores it. The screen and kind given at
 * construction are stored but never read, because a() is empty.
 */
package ads;

/**
 * Reward listener handed to the rewarded ad when an ad button shows it. kind names the owning
 * screen: 12 Test1, 13 Test13, 14 Test17, 15 Test19, 16 Test3, 17 Test5, 18 Test7, 19 Test9.
 * The quiz keeps no reward, so an earned reward changes nothing; the screen's full-screen
 * callback (QuizAdCallback) handles the ad itself.
 */
public final class RewardListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    public final int kind;
    /**
     * The screens pass themselves here; Test17NavListener, for example, passes its Test17 screen
     * with kind 14.
     */
    public final f.h owner;

    public RewardListener(f.h owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(Object reward) {
        // Nothing on any screen records a reward, so the quiz state is left as it is.
    }
}
