package start;

import android.app.Activity;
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

import java.io.FileOutputStream;

/**
 * The start: launches MainActivity under Robolectric (the app's host here), performs the taps given
 * as arguments (a view's text, its description or its id name, separated by commas), follows each
 * activity that starts, then prints the visible texts of the screen it ends on and saves a PNG of
 * it (target/screen.png). Not a test: it asserts nothing.
 */
public final class StartApp {
    public static void main(String[] args) {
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
            Activity activity = AppDriver.launch(MainActivity.class);
            for (String tap : System.getProperty("start.taps").split(",")) {
                if (tap.trim().isEmpty()) continue;
                AppDriver.tap(activity, tap.trim());
                for (Activity next = AppDriver.next(activity); next != null; next = AppDriver.next(next)) {
                    activity = next;
                }
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            AppDriver.texts(activity).forEach(System.out::println);
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png");
        }
    }
}
