/*
 * Runs a countdown that ticks about once a second for one of many quiz screens, chosen by
 * screenIndex. Each tick formats the remaining time as mm:ss and writes it into that screen's text
 * view, and the finish callback calls that screen's end-of-quiz method. Both callbacks cast target
 * to the screen class that matches the index, so the index and the target's real class must agree.
 * Four screens also get the remaining milliseconds on each tick and turn their label red in the
 * last 30 seconds. Two screens route their finish through an interstitialAd field when it is set.
 */
package app.quiz;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.calmevio.zimbabwedrivinglearners.Classes;
import com.calmevio.zimbabwedrivinglearners.Controls;
import com.calmevio.zimbabwedrivinglearners.DiagramTest1;
import com.calmevio.zimbabwedrivinglearners.DiagramTest2;
import com.calmevio.zimbabwedrivinglearners.DiagramTest3;
import com.calmevio.zimbabwedrivinglearners.DiagramTest4;
import com.calmevio.zimbabwedrivinglearners.DiagramTest5;
import com.calmevio.zimbabwedrivinglearners.DiagramTest6;
import com.calmevio.zimbabwedrivinglearners.Markings;
import com.calmevio.zimbabwedrivinglearners.Signs1;
import com.calmevio.zimbabwedrivinglearners.Signs2;
import com.calmevio.zimbabwedrivinglearners.Signs3;
import com.calmevio.zimbabwedrivinglearners.Signs4;
import com.calmevio.zimbabwedrivinglearners.Signs5;
import com.calmevio.zimbabwedrivinglearners.Signs6;
import com.calmevio.zimbabwedrivinglearners.Speed;
import com.calmevio.zimbabwedrivinglearners.Test1;
import com.calmevio.zimbabwedrivinglearners.Test10;
import com.calmevio.zimbabwedrivinglearners.Test11;
import com.calmevio.zimbabwedrivinglearners.Test12;
import com.calmevio.zimbabwedrivinglearners.Test13;
import com.calmevio.zimbabwedrivinglearners.Test14;
import com.calmevio.zimbabwedrivinglearners.Test15;
import com.calmevio.zimbabwedrivinglearners.Test16;
import com.calmevio.zimbabwedrivinglearners.Test17;
import com.calmevio.zimbabwedrivinglearners.Test18;
import com.calmevio.zimbabwedrivinglearners.Test19;
import com.calmevio.zimbabwedrivinglearners.Test2;
import com.calmevio.zimbabwedrivinglearners.Test20;
import com.calmevio.zimbabwedrivinglearners.Test21;

import java.util.concurrent.TimeUnit;

public final class QuizCountdown extends CountDownTimer {

    // Selects which quiz screen this timer drives.
    public final int screenIndex;
    /**
     * The screen that receives the ticks and the finish call. It is stored untyped, and each
     * switch branch casts it, so a target that does not match screenIndex throws
     * ClassCastException on the first tick.
     */
    public final f.h target;

    /**
     * millis is the total countdown length. For example, 600000 gives ten minutes, so the first
     * tick shows about 10:00.
     */
    public QuizCountdown(f.h target, long millis, int screenIndex) {
        // The tick interval is fixed at 1000 ms, which is why the display only needs whole
        // seconds.
        super(millis, 1000);
        this.screenIndex = screenIndex;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        // Index 0 to 28 each select one screen class. Any other value, including negatives, falls
        // to the default branch.
        switch (screenIndex) {

            case 0:
                ((Classes)target).openResults();
                break;

            case 1:
                ((Controls)target).finishQuiz();
                break;

            case 2:
                ((DiagramTest1)target).finishQuiz();
                break;

            case 3:
                ((DiagramTest2)target).finishQuiz();
                break;

            case 4:
                ((DiagramTest3)target).showResults();
                break;

            case 5:
                ((DiagramTest4)target).showResults();
                break;

            case 6:
                ((DiagramTest5)target).showResults();
                break;

            case 7:
                ((DiagramTest6)target).finishQuiz();
                break;

            case 8:
                ((Markings)target).showResults();
                break;

            case 9:
                Signs1 signs = (Signs1)target;
                // Cancels the timer held in the screen's own countDownTimer field before either
                // ending path below runs.
                signs.countDownTimer.cancel();
                // With an interstitialAd present, the screen is not finished here; control passes
                // to that object with a QuizAdCallback built on the screen. Without one,
                // finishQuiz runs at once.
                if (signs.interstitialAd != null) {
                    signs.interstitialAd.c(signs);
                    signs.interstitialAd.b(new ads.QuizAdCallback(signs, 2));
                } else {
                    signs.finishQuiz();
                }
                break;

            case 10:
                ((Signs2)target).finishQuiz();
                break;

            case 11:
                ((Signs3)target).showResults();
                break;

            case 12:
                ((Signs4)target).showResults();
                break;

            case 13:
                ((Signs5)target).finishQuiz();
                break;

            case 14:
                ((Signs6)target).finishQuiz();
                break;

            case 15:
                ((Speed)target).finishQuiz();
                break;

            case 16:
                ((Test1)target).finishQuiz();
                break;

            case 17:
                ((Test10)target).finishQuiz();
                break;

            case 18:
                Test11 test = (Test11)target;
                // The finishing step is built once so that the same runnable can either be wrapped
                // in the ad callback or run directly.
                Test11FinishRunnable finishRunnable = new Test11FinishRunnable(test, 1);
                if (test.interstitialAd != null) {
                    // This branch calls b before c, the reverse of the order in the Signs1 branch
                    // above.
                    test.interstitialAd.b(new AdThenActionCallback(test, finishRunnable, 1));
                    test.interstitialAd.c(test);
                } else {
                    // With no ad, the quiz finishes synchronously inside onFinish.
                    finishRunnable.run();
                }
                break;

            case 19:
                ((Test12)target).finishQuiz();
                break;

            case 20:
                ((Test13)target).showResults();
                break;

            case 21:
                ((Test14)target).showResults();
                break;

            case 22:
                ((Test15)target).finishQuiz();
                break;

            case 23:
                ((Test16)target).finishQuiz();
                break;

            case 24:
                ((Test17)target).showResults();
                break;

            case 25:
                ((Test18)target).showResults();
                break;

            case 26:
                ((Test19)target).submitQuiz();
                break;

            case 27:
                ((Test2)target).finishQuiz();
                break;

            case 28:
                ((Test20)target).finishQuiz();
                break;

            // Covers index 29 and every out-of-range value. Those values are treated as Test21.
            default:
                ((Test21)target).finishQuiz();
                break;
        }
    }

    @Override
    public final void onTick(long millis) {
        // Minutes are truncated and seconds wrap at 60. For example, 125400 ms gives toMinutes 2
        // and toSeconds 125, and 125 % 60 = 5, so the text is 02:05.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        // %02d sets only a minimum width, so 100 minutes or more prints three digits. The string
        // is built once and shared by the plain branches.
        String padded = String.format("%02d:%02d", minutes, seconds);

        switch (screenIndex) {

            case 0:
                ((Classes)target).headerView.setText(padded);
                break;

            case 1:
                ((Controls)target).timerText.setText(padded);
                break;

            case 2:
                ((DiagramTest1)target).timerText.setText(padded);
                break;

            case 3:
                ((DiagramTest2)target).timerText.setText(padded);
                break;

            case 4:
                ((DiagramTest3)target).titleText.setText(padded);
                break;

            case 5:
                ((DiagramTest4)target).titleText.setText(padded);
                break;

            case 6:
                ((DiagramTest5)target).titleText.setText(padded);
                break;

            case 7:
                ((DiagramTest6)target).timerText.setText(padded);
                break;

            case 8:
                ((Markings)target).timerText.setText(padded);
                break;

            case 9:
                ((Signs1)target).subtitleText.setText(padded);
                break;

            case 10:
                ((Signs2)target).subtitleText.setText(padded);
                break;

            case 11:
                ((Signs3)target).titleText.setText(padded);
                break;

            case 12:
                ((Signs4)target).titleText.setText(padded);
                break;

            case 13:
                ((Signs5)target).titleText.setText(padded);
                break;

            case 14:
                ((Signs6)target).titleText.setText(padded);
                break;

            case 15:
                ((Speed)target).timerText.setText(padded);
                break;

            case 16:
                Test1 timerTest = (Test1)target;
                // Copies the remaining time onto the screen on every tick, so the field always
                // holds the latest remaining value.
                timerTest.timeLeftMillis = millis;
                // Formats the same text as padded. It is rebuilt here rather than reused.
                String text = String.format("%02d:%02d", minutes, seconds);
                timerTest.headerText.setText(text);
                // Red applies only in the final 30 seconds. 30999 ms gives minute 0 and second 30,
                // so the text is red. 60000 ms gives minute 1, so it is black.
                if (minutes == 0 && seconds <= 30) {
                    timerTest.headerText.setTextColor(Color.RED);
                } else {
                    // The colour is set to black on every tick outside the warning window, not
                    // just once.
                    timerTest.headerText.setTextColor(Color.BLACK);
                }
                break;

            case 17:
                ((Test10)target).headerText.setText(padded);
                break;

            case 18:
                ((Test11)target).timerText.setText(padded);
                break;

            case 19:
                ((Test12)target).timerText.setText(padded);
                break;

            case 20:
                Test13 timerTest13 = (Test13)target;
                // timeLimitMillis is overwritten with the remaining time on each tick. After the
                // first tick it no longer holds the original limit.
                timerTest13.timeLimitMillis = millis;
                String text13 = String.format("%02d:%02d", minutes, seconds);
                timerTest13.titleText.setText(text13);
                // Same 30-second warning rule as the Test1 branch, applied to titleText.
                if (minutes == 0 && seconds <= 30) {
                    timerTest13.titleText.setTextColor(Color.RED);
                } else {
                    timerTest13.titleText.setTextColor(Color.BLACK);
                }
                break;

            case 21:
                ((Test14)target).titleText.setText(padded);
                break;

            case 22:
                ((Test15)target).timerText.setText(padded);
                break;

            case 23:
                ((Test16)target).timerText.setText(padded);
                break;

            case 24:
                Test17 timerTest17 = (Test17)target;
                // Stores the remaining milliseconds on the screen before updating its timerLabel.
                timerTest17.timeLimitMillis = millis;
                String text17 = String.format("%02d:%02d", minutes, seconds);
                timerTest17.timerLabel.setText(text17);
                // At 0 minutes and 30 seconds or less the label is red. Otherwise it is reset to
                // black on each tick.
                if (minutes == 0 && seconds <= 30) {
                    timerTest17.timerLabel.setTextColor(Color.RED);
                } else {
                    timerTest17.timerLabel.setTextColor(Color.BLACK);
                }
                break;

            case 25:
                ((Test18)target).timerLabel.setText(padded);
                break;

            case 26:
                Test19 timerTest19 = (Test19)target;
                // Keeps the screen's timeLimitMillis in step with the countdown, so submitQuiz,
                // called from onFinish, sees the last ticked value.
                timerTest19.timeLimitMillis = millis;
                String text19 = String.format("%02d:%02d", minutes, seconds);
                timerTest19.titleText.setText(text19);
                // The warning colour is chosen afresh every tick from the minute and second values
                // computed at the top.
                if (minutes == 0 && seconds <= 30) {
                    timerTest19.titleText.setTextColor(Color.RED);
                } else {
                    timerTest19.titleText.setTextColor(Color.BLACK);
                }
                break;

            case 27:
                ((Test2)target).titleText.setText(padded);
                break;

            case 28:
                ((Test20)target).timerText.setText(padded);
                break;

            // Out-of-range indices update Test21's timerText, matching the default branch in
            // onFinish.
            default:
                ((Test21)target).timerText.setText(padded);
                break;
        }
    }
}
