/*
 * Starts the activity class it was built with, using ProvisionalTests as the Intent's context, so
 * a single listener class serves every test button.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.calmevio.zimbabwedrivinglearners.ProvisionalTests;

/** One test button of ProvisionalTests: opens testClass, the screen of test testNumber. */
public final class TestLaunchListener implements View.OnClickListener {
    public final int testNumber;
    public final ProvisionalTests activity;
    public final Class<?> testClass;

    public TestLaunchListener(ProvisionalTests activity, int testNumber, Class<?> testClass) {
        this.testNumber = testNumber;
        this.activity = activity;
        this.testClass = testClass;
    }

    @Override
    public final void onClick(View view) {
        // No extras go with the Intent, and ProvisionalTests is not finished, so Back returns to
        // it.
        activity.startActivity(new Intent(activity, testClass));
    }
}
