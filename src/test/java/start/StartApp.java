/*
 * main cannot pass the taps to Host.run directly, because JUnitCore calls it with no arguments on
 * a fresh instance, so it hands them over through the start.taps system property. The process
 * exits with 0 only when that one run succeeds. Host.run keeps a single current activity and
 * replaces it whenever a tap starts an activity that names a component. Every printout and the
 * screenshot come from whichever activity is current when the taps run out.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.calmevio.zimbabwedrivinglearners.AppDriver;
import com.calmevio.zimbabwedrivinglearners.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches MainActivity under Robolectric (the app's host here) and lets its update
 * check end, performs the taps given as arguments (a view's text, its description or its id name,
 * separated by commas; on a dialog while one shows), follows each activity that starts within the
 * app and prints any other intent, then prints the visible texts of the screen it ends on, the last
 * toast and a dialog still showing, and saves a PNG of the screen (target/screen.png). Not a test:
 * it asserts nothing.
 */
public final class StartApp {
    public static void main(String[] args) {
        System.setProperty("start.taps", String.join(",", args));
        // Request.method runs only Host.run, under the RobolectricTestRunner named on Host, so the
        // Android environment exists only inside this call.
        Result result = new JUnitCore().run(Request.method(Host.class, "run"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void run() throws Exception {
            Activity activity = AppDriver.launchHome();
            // With no arguments, join gives an empty string and split yields one empty entry,
            // which the check below skips; "a, ,b" taps "a" and then "b".
            for (String tap : System.getProperty("start.taps").split(",")) {
                if (tap.trim().isEmpty()) continue;
                AppDriver.tap(activity, tap.trim());
                // Loops until peek finds no started intent. An intent with no component is taken
                // off the queue here and only printed, while one that names a component is left to
                // AppDriver.next.
                for (Intent intent; (intent = shadowOf(activity).peekNextStartedActivity()) != null; ) {
                    if (intent.getComponent() != null) {
                        activity = AppDriver.next(activity);
                    } else {
                        shadowOf(activity).getNextStartedActivity();
                        System.out.println("Opens outside the app: " + intent.getAction() + " " + intent.getDataString());
                    }
                }
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            AppDriver.texts(activity).forEach(System.out::println);
            // ShadowToast holds the latest toast from any step, so this text may come from a tap
            // earlier than the last one.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("== Toast: " + ShadowToast.getTextOfLatestToast());
            }
            Dialog dialog = AppDriver.dialog();
            if (dialog != null) {
                System.out.println("== Dialog");
                AppDriver.texts(dialog.getWindow().getDecorView()).forEach(System.out::println);
            }
            View root = activity.getWindow().getDecorView();
            // createBitmap throws if the decor view has zero width or height, so the screen must
            // already be laid out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create the target directory, so the run fails if that
            // directory is missing.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png");
        }
    }
}
