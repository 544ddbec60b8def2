/*
 * Drives the on-screen countdown for seven quiz screens from a single CountDownTimer subclass,
 * with an integer variant choosing which screen the host object is cast to. On each tick the
 * remaining time is shown as minutes and seconds in that screen's titleText. Variants 0, 2, 4 and
 * the default also store the remaining milliseconds on the screen and recolour the text, while 1,
 * 3 and 5 only update the text. When time runs out, the same variant decides whose finishQuiz is
 * called.
 */
package app.quiz;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.calmevio.zimbabwedrivinglearners.Test3;
import com.calmevio.zimbabwedrivinglearners.Test4;
import com.calmevio.zimbabwedrivinglearners.Test5;
import com.calmevio.zimbabwedrivinglearners.Test6;
import com.calmevio.zimbabwedrivinglearners.Test7;
import com.calmevio.zimbabwedrivinglearners.Test8;
import com.calmevio.zimbabwedrivinglearners.Test9;

import f.h;

import java.util.concurrent.TimeUnit;

public final class TestCountdownTimer extends CountDownTimer {
    /**
     * Must be an instance of the Test class matching variant, otherwise the casts in onTick and
     * onFinish throw ClassCastException.
     */
    public final h host;
    /**
     * 0 to 5 select Test3 to Test8 in order, and any other value selects Test9.
     */
    public final int variant;

    public TestCountdownTimer(h host, long millisInFuture, int variant) {
        // A 1000 ms interval makes the framework call onTick about once per second until
        // millisInFuture has elapsed, then onFinish.
        super(millisInFuture, 1000L);
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.variant) {
            case 0: {
                Test3 test3 = (Test3) this.host;
                // Keeps the latest remaining time on the screen, so the screen holds the value
                // from the most recent tick.
                test3.timeLimitMillis = millisUntilFinished;
                // Both conversions truncate, so 90500 ms gives 1 minute and 90 seconds, and 90 %
                // 60 leaves 30, shown as "01:30".
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                // %02d pads to at least two digits, so 5 minutes 7 seconds shows as "05:07", while
                // 100 or more minutes shows all digits.
                String counterText = String.format("%02d:%02d", minutes, seconds);
                test3.titleText.setText(counterText);
                // Highlight the counter during the last 30 seconds
                if (minutes == 0 && seconds <= 30) {
                    test3.titleText.setTextColor(Color.RED);
                    return;
                }
                // Every tick outside the final 30 seconds sets the colour back to black.
                test3.titleText.setTextColor(Color.BLACK);
                return;
            }
            case 1: {
                // Variants 1, 3 and 5 write only the text, without storing the time or changing
                // the colour.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                Test4 test4 = (Test4) this.host;
                test4.titleText.setText(String.format("%02d:%02d", minutes, seconds));
                return;
            }
            case 2: {
                Test5 test5 = (Test5) this.host;
                test5.timeLimitMillis = millisUntilFinished;
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                String counterText = String.format("%02d:%02d", minutes, seconds);
                test5.titleText.setText(counterText);
                if (minutes == 0 && seconds <= 30) {
                    test5.titleText.setTextColor(Color.RED);
                    return;
                }
                test5.titleText.setTextColor(Color.BLACK);
                return;
            }
            case 3: {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                Test6 test6 = (Test6) this.host;
                test6.titleText.setText(String.format("%02d:%02d", minutes, seconds));
                return;
            }
            case 4: {
                Test7 test7 = (Test7) this.host;
                test7.timeLimitMillis = millisUntilFinished;
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                String counterText = String.format("%02d:%02d", minutes, seconds);
                test7.titleText.setText(counterText);
                if (minutes == 0 && seconds <= 30) {
                    test7.titleText.setTextColor(Color.RED);
                    return;
                }
                test7.titleText.setTextColor(Color.BLACK);
                return;
            }
            case 5: {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                Test8 test8 = (Test8) this.host;
                test8.titleText.setText(String.format("%02d:%02d", minutes, seconds));
                return;
            }
            // Catches variant 6 and every other value, negative ones included.
            default: {
                Test9 test9 = (Test9) this.host;
                // This screen's stored field is timeLeftMillis, not timeLimitMillis.
                test9.timeLeftMillis = millisUntilFinished;
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                String counterText = String.format("%02d:%02d", minutes, seconds);
                test9.titleText.setText(counterText);
                if (minutes == 0 && seconds <= 30) {
                    test9.titleText.setTextColor(Color.RED);
                    return;
                }
                test9.titleText.setTextColor(Color.BLACK);
                return;
            }
        }
    }

    @Override
    public void onFinish() {
        h current = this.host;
        // Uses the same variant mapping as onTick, so the screen that showed the countdown is the
        // one whose quiz is finished.
        switch (this.variant) {
            case 0: {
                ((Test3) current).finishQuiz();
                return;
            }
            case 1: {
                ((Test4) current).finishQuiz();
                return;
            }
            case 2: {
                ((Test5) current).finishQuiz();
                return;
            }
            case 3: {
                ((Test6) current).finishQuiz();
                return;
            }
            case 4: {
                ((Test7) current).finishQuiz();
                return;
            }
            case 5: {
                ((Test8) current).finishQuiz();
                return;
            }
            default: {
                ((Test9) current).finishQuiz();
                return;
            }
        }
    }
}
