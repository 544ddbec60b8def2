/*
 * Opens one screen from the main menu. Each instance holds the MainActivity and a target class,
 * and a click starts that class with an explicit Intent built from the activity.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.calmevio.zimbabwedrivinglearners.MainActivity;

/** One section button of MainActivity: opens that section's screen. */
public final class MainMenuListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Class<?> screenClass;

    public MainMenuListener(MainActivity activity, Class<?> screenClass) {
        this.activity = activity;
        this.screenClass = screenClass;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, screenClass));
    }
}
