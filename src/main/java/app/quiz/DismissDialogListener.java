package app.quiz;

import android.content.DialogInterface;

/** "Later" button on the update prompt — dismisses the dialog
 *  without further action. */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
