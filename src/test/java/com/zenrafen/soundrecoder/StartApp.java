/*
 * Builds MainActivity with AsyncTasks run inline, drains the main looper, and then walks the
 * window's view tree depth-first, printing each visible text view that has text. If the activity's
 * dialog field holds a dialog that is showing, that dialog's window is walked the same way.
 */
package com.zenrafen.soundrecoder;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrafen.soundrecoder.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app in its host, Robolectric, which creates the launcher activity, and prints what the
 * screen shows (see README). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== MainActivity");
        print(activity.getWindow().getDecorView());
        // The dialog field may be null or closed, depending on what startup did.
        if (activity.dialog != null && activity.dialog.isShowing()) {
            System.out.println("== Dialog");
            print(activity.dialog.getWindow().getDecorView());
        }
    }

    static void print(View view) {
        // A view that is not visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without an id prints an empty id; any other prints its resource entry name.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
