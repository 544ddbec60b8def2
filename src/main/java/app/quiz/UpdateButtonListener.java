/*
 * Opens the link that StorePage gives with an ACTION_VIEW Intent when the update prompt's button
 * is tapped.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calmevio.zimbabwedrivinglearners.MainActivity;

/** "Update" button on the update prompt: opens the app's store page, the one the check read. */
public final class UpdateButtonListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public UpdateButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The URL is read again on every tap, and ACTION_VIEW leaves the choice of app that opens
        // it to the system.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StorePage.storeUrl())));
    }
}
