package app.quiz;

import android.content.DialogInterface;

import com.calmevio.zimbabwedrivinglearners.MainActivity;

/** "Later" button on the update prompt — dismisses the dialog
 *  without further action. */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The value read is unused; only dismiss() has an effect here.
        int defaultValue = MainActivity.DEFAULT_VALUE;
        dialog.dismiss();
    }
}
