/*
 * Runs a scripted session with no assertions against one launched AppActivity. Each
 * comma-separated step in the calls property runs, the main looper is drained, and one report line
 * follows. The line gives the step's return value, latest toast, next started intent, showing
 * dialog, banner visibility and finishing state. New Ads log lines are printed ahead of each
 * report; logged tracks how many were printed so none repeats.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.talrerex.comon.GameJniHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The start command (see README): launches the app under Robolectric, then plays the game's C++
 * side, which is not here, calling the GameJniHelper statics named in -Dcalls, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    private int logged;

    @Test
    public void start() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        View overlay = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        printAdLog();
        // An unset property gives one empty step, which no method matches, so getMethod throws
        // NoSuchMethodException.
        for (String step : System.getProperty("calls", "").split(",")) {
            // The limit of 2 keeps later colons in the argument: "showToastStatic:a:b" calls
            // showToastStatic with "a:b", and "wait:5" idles five seconds.
            String[] parts = step.split(":", 2);
            Object value = null;
            if (parts[0].equals("wait")) {
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(Integer.parseInt(parts[1])));
            } else if (step.equals("yes") || step.equals("no")) {
                // Only the exact steps "yes" and "no" press the latest dialog's buttons; the idle
                // below lets its dismissal run.
                ShadowAlertDialog.getLatestAlertDialog().getButton(step.equals("yes")
                        ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            } else if (parts.length > 1) {
                // A step with an argument must name a static taking exactly one String.
                GameJniHelper.class.getMethod(parts[0], String.class).invoke(null, parts[1]);
            } else {
                // The return value is printed after "->", e.g. isCanShowVideoAdStatic -> true;
                // void methods give null, so nothing is added.
                value = GameJniHelper.class.getMethod(step).invoke(null);
            }
            shadowOf(getMainLooper()).idle();
            printAdLog();
            // getNextStartedActivity consumes the intent, so each start is reported once; a
            // chooser is unwrapped to the intent it offers.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.hasExtra(Intent.EXTRA_INTENT)) {
                started = started.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println(step + (value == null ? "" : " -> " + value)
                    + " | toast: " + ShadowToast.getTextOfLatestToast()
                    + " | started: " + (started == null ? "none" : started + " data=" + started.getDataString() + " extras=" + started.getExtras())
                    + " | dialog: " + (dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage() : "none")
                    + " | banner: " + (overlay.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE")
                    + " | finishing: " + activity.isFinishing());
        }
    }

    private void printAdLog() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Ads");
        // logged keeps its count between calls, so only lines added since the last print appear.
        for (; logged < items.size(); logged++) {
            System.out.println("  [ad] " + items.get(logged).msg);
        }
    }
}
