package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmevio.zimbabwedrivinglearners.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches MainActivity under Robolectric (the app's host here), performs the taps given
 * as arguments (a view's text or its id name, separated by commas), follows each activity that
 * starts, then prints the visible texts of the screen it ends on and saves a PNG of it
 * (target/screen.png). Not a test: it asserts nothing.
 */
public final class StartApp {
    public static void main(String[] args) throws Exception {
        System.setProperty("start.taps", String.join(",", args));
        Result result = new JUnitCore().run(Request.method(Host.class, "run"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void run() throws Exception {
            Activity activity = follow(Robolectric.buildActivity(MainActivity.class).setup().get());
            for (String tap : System.getProperty("start.taps").split(",")) {
                if (tap.trim().isEmpty()) continue;
                View view = find(activity.getWindow().getDecorView(), tap.trim(), activity);
                if (view == null) throw new IllegalArgumentException("Nothing to tap called: " + tap);
                view.performClick();
                activity = follow(activity);
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png");
        }

        /** Lets the main looper run and opens each activity that the current one starts. */
        private static Activity follow(Activity activity) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                Class<? extends Activity> type;
                try {
                    type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                activity = Robolectric.buildActivity(type, next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
            return activity;
        }

        private static View find(View view, String tap, Activity activity) {
            if (view.getVisibility() != View.VISIBLE) return null;
            if (view instanceof TextView && tap.contentEquals(((TextView) view).getText())) return view;
            if (view.getId() > 0) {
                try {
                    if (tap.equals(activity.getResources().getResourceEntryName(view.getId()))) return view;
                } catch (RuntimeException ignored) {
                    // an id with no resource name
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), tap, activity);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
