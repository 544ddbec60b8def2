/*
 * Robolectric helpers that let tests walk the app through its UI instead of calling activity
 * methods directly. launch builds an activity up to resumed and keeps its controller, so back can
 * later carry it through the rest of its lifecycle. tap and open find views by text, content
 * description or id name on whichever window is in front, and next turns the last started intent
 * into a real launched activity. After every action the main looper is idled, so callbacks and
 * delayed work that are due have run before the test looks.
 */
package com.calmevio.zimbabwedrivinglearners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app's screens as a person would: launch, tap by text or id name, follow started activities. */
public final class AppDriver {
    /**
     * Controllers of launched activities, which back needs to drive pause, stop and destroy; weak
     * keys let controllers of dropped activities be collected. An activity not launched here has
     * no entry, so back fails on it.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    private AppDriver() {
    }

    /** Lets the main looper run the posted work (ad callbacks, timers due now). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Presses Back on a screen that the driver launched: it finishes, and the system pauses, stops and destroys it. */
    public static void back(Activity activity) {
        activity.onBackPressed();
        CONTROLLERS.remove(activity).pause().stop().destroy();
        idle();
    }

    /**
     * Launches the home screen and lets its update check end (its own thread, named by default, with a
     * 5 s timeout), then runs what the check posted, so that its prompt, if any, is showing.
     */
    public static MainActivity launchHome() throws InterruptedException {
        // Snapshot of live threads, so that only threads started during this launch are joined
        // below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        MainActivity home = launch(MainActivity.class);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Each new default-named thread gets up to 10 s, more than the check's 5 s timeout;
            // threads with other names are not waited for.
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) thread.join(10000);
        }
        idle();
        return home;
    }

    /** The dialog showing over the app, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog stays recorded after it is dismissed, so it only counts while it is
        // still showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Starts the activity that the given one started last, or returns null when it started none. */
    public static Activity next(Activity activity) {
        // Robolectric removes the intent from its queue here, so each started activity is followed
        // at most once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) return null;
        try {
            // The same intent is passed on, so extras such as a score reach the new activity.
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps the visible view with this text, content description or id name, on the dialog showing or
     * else the screen, and lets the main looper run. As a finger would, the tap clicks the nearest
     * clickable view at or above the one found.
     */
    public static void tap(Activity activity, String textOrId) {
        Dialog dialog = dialog();
        // A showing dialog takes precedence, so the screen behind it cannot be tapped by mistake.
        View root = (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
        View view = find(root, textOrId, activity);
        // The failure message lists the visible texts of the searched window, to show what was
        // there instead.
        if (view == null) throw new AssertionError("Nothing to tap called " + textOrId + " on " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Taps, then opens the activity that the tap started (or null). */
    public static Activity open(Activity activity, String textOrId) {
        tap(activity, textOrId);
        return next(activity);
    }

    /**
     * Depth-first in layout order, returning the first match; a view that is not VISIBLE hides its
     * whole subtree. Text is checked before content description, and both before the id's entry
     * name.
     */
    public static View find(View view, String textOrId, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && textOrId.contentEquals(((TextView) view).getText())) return view;
        if (view.getContentDescription() != null && textOrId.contentEquals(view.getContentDescription())) return view;
        // Ids of zero or below, NO_ID among them, have no entry name to compare.
        if (view.getId() > 0) {
            try {
                if (textOrId.equals(activity.getResources().getResourceEntryName(view.getId()))) return view;
            } catch (RuntimeException ignored) {
                // an id with no resource name
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), textOrId, activity);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden subtrees are skipped and empty texts are left out, so the list holds what a user
        // could read.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
