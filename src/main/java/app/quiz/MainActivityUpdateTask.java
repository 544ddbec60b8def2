/*
 * Compares the installed version name with the version text read from the page StorePage.connect
 * returns, and offers an update when they differ. Action 0 does the network fetch, so it must run
 * off the main thread, where Android rejects network calls. When the versions differ, it posts a
 * new instance with action 1 through runOnUiThread. That instance builds and shows the dialog with
 * an Update button and a Later button that only dismisses.
 */
package app.quiz;

import com.calmevio.zimbabwedrivinglearners.MainActivity;

import org.jsoup.Connection;

/** Update check for MainActivity. {@code action=0} compares the installed
 *  version name with the published one and, if they differ, posts
 *  {@code action=1} to the UI thread, which shows the update prompt. */
public final class MainActivityUpdateTask implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActivityUpdateTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                try {
                    Connection connection = StorePage.connect();
                    Connection.Request request = connection.request();
                    request.timeout(5000);
                    // Reads the eighth element that matches the selector; if the page has fewer
                    // matches, get(7) throws and the outer catch ends the check without a prompt.
                    String latestVersion = connection.get().select(".htlgb").get(7).text();
                    String currentVersionName;
                    try {
                        currentVersionName = activity.getPackageManager()
                                .getPackageInfo(activity.getPackageName(), 0).versionName;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // If the version name cannot be read, "1.0" is compared instead, so a
                        // prompt appears unless the page also shows "1.0".
                        currentVersionName = "1.0";
                    }
                    // Any difference triggers the prompt, not only a newer published version:
                    // installed "2.1" against page "2.0" still shows it.
                    if (!currentVersionName.equals(latestVersion)) {
                        activity.runOnUiThread(new MainActivityUpdateTask(activity, 1));
                    }
                } catch (Exception exception) {
                    // Any failure of the connection, parsing or comparison is only logged, and the
                    // user sees nothing.
                    exception.printStackTrace();
                }
                break;
            }
            default: {
                F1.A_2 alertDialog = new F1.A_2(activity);
                f.b_2 params = alertDialog.v;
                params.d = "Update Available!";
                params.f = "A new version of Zimbabwe Driving Learners is available. Update now for the latest features and improvements!";
                UpdateButtonListener updateButtonListener = new UpdateButtonListener(activity);
                params.g = "Update";
                params.h = updateButtonListener;
                DismissDialogListener dismissDialogListener = new DismissDialogListener();
                params.i = "Later";
                params.j = dismissDialogListener;
                params.k = false;
                alertDialog.h().show();
                break;
            }
        }
    }


}
