// Stand-in for the AlertDialog builder (MaterialAlertDialogBuilder), under the generated name the app calls.
package F1;

import android.app.AlertDialog;
import android.content.Context;

public class A_2 {
    /** The dialog's params, filled in by the caller. */
    public final f.b_2 v = new f.b_2();
    private final Context context;

    public A_2(Context context) {
        this.context = context;
    }

    /** Creates the dialog from the params (create()). */
    public AlertDialog h() {
        // Builds a plain platform AlertDialog here, whereas the Material builder creates a themed
        // AppCompat AlertDialog.
        return new AlertDialog.Builder(context)
                .setTitle(v.d)
                .setMessage(v.f)
                .setPositiveButton(v.g, v.h)
                .setNegativeButton(v.i, v.j)
                .setCancelable(v.k)
                .create();
    }
}
