/*
 * Robolectric tests that drive the GameJniHelper statics against a launched AppActivity. They
 * check results through the stubs' "Ads" log lines, the overlay view, toasts, started intents and
 * dialogs. Each test resets AdManager's singleton by reflection and then sets up a fresh activity,
 * so ad loads start anew. Time moves only when pass runs the paused main looper, which lets the
 * stubs' one-second delayed loads answer.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static com.talrerex.comon.Constant.*;
import static com.talrerex.comon.GameJniHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talrerex.comon.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;
    private ViewGroup overlay;

    @Before
    public void launch() throws Exception {
        // Nulls AdManager's static adManager field so no instance from an earlier test carries
        // over; statics live on between tests in the same JVM.
        Field instance = AdManager.class.getDeclaredField("adManager");
        instance.setAccessible(true);
        instance.set(null, null);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The content frame's first child is the view whose visibility tells whether the banner
        // shows; its own first child carries the banner's layout rules.
        overlay = (ViewGroup) ((ViewGroup) AppActivity.act.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * idleFor runs every task that falls due within the span, so pass(1) is enough for a load
     * posted 1000 ms earlier to answer.
     */
    private static void pass(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The button's click only posts the dialog's dismissal, so the looper must run before
        // isShowing turns false.
        shadowOf(getMainLooper()).idle();
    }

    /** The ad stand-in's log lines that name the unit. */
    private static List<String> adLog(String unit) {
        // Strips the unit from each matching message: with unit "u", "load u" gives "load "; with
        // unit " banner", "resume banner" gives "resume".
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.contains(unit)) lines.add(item.msg.replace(unit, ""));
        }
        return lines;
    }

    @Test
    public void startInitsTheAdsAndHandsThemTheLifecycle() {
        assertTrue(AppActivity.act.getApplication() instanceof MyBaseApp);
        assertSame(controller.get(), AppActivity.act);
        assertEquals(View.GONE, overlay.getVisibility());
        // "initialize " plus the key, minus the key, leaves "initialize ".
        assertEquals(List.of("initialize "), adLog(admobkey));
        assertEquals(List.of("load "), adLog(admobInterstitialAdId));
        assertEquals(List.of("load "), adLog(admobBannerAdId));
        assertEquals(List.of("load "), adLog(admobRewardedVideoAdId));
        // setup already resumed the activity, so the expected lines are resume, pause and destroy;
        // stop logs nothing.
        controller.pause().stop().destroy();
        assertEquals(List.of("resume", "pause", "destroy"), adLog(" rewarded video"));
        assertEquals(List.of("resume", "pause", "destroy"), adLog(" banner"));
    }

    @Test
    public void interstitialShowsOnlyOnceLoadedAndReloadsAfterClose() {
        // Nothing is loaded yet, so this show is not logged.
        showInterstitialAdStatic();
        pass(1);
        showInterstitialAdStatic();
        // Setup and the early show each start a load, both answer in the passed second, then the
        // show is logged and a new load follows it.
        assertEquals(List.of("load ", "load ", "loaded ", "loaded ", "show ", "load "), adLog(admobInterstitialAdId));
    }

    @Test
    public void rewardedVideoCompletesOnRewardAndClearsSixSecondsAfterClose() {
        showRewardedVideoAdStatic();
        // False until the first load answers one second later.
        assertFalse(isCanShowVideoAdStatic());
        pass(1);
        assertTrue(isCanShowVideoAdStatic());
        // No video has been shown yet.
        assertFalse(isShowVideoAdCompleteStatic());
        showRewardedVideoAdStatic();
        // The stub plays the whole video inside the show call, so the close already happened; five
        // seconds on, both flags still hold.
        pass(5);
        assertTrue(isShowVideoAdCompleteStatic());
        assertTrue(isCanShowVideoAdStatic());
        pass(1);
        // At six seconds after the close, both flags are cleared.
        assertFalse(isShowVideoAdCompleteStatic());
        assertFalse(isCanShowVideoAdStatic());
        // The final load has no answer logged: it starts only in the last second, too late for its
        // one-second reply before this check.
        assertEquals(List.of("load ", "load ", "loaded ", "loaded ", "show ", "load "), adLog(admobRewardedVideoAdId));
    }

    @Test
    public void bannerShowsAtTheTopOnlyOnceLoaded() {
        showBannerVideoAdStatic();
        // Showing before the banner has loaded leaves it hidden.
        assertEquals(View.GONE, overlay.getVisibility());
        pass(1);
        showBannerVideoAdStatic();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) overlay.getChildAt(0).getLayoutParams();
        // The banner is pinned to the top of its RelativeLayout.
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        hideBannerVideoAdStatic();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void bannerThatFailedToLoadIsNotShownAndLoadsAgainAfterAMinute() {
        // With no active network, every stub load fails with error 2.
        shadowOf((ConnectivityManager) AppActivity.act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pass(60);
        // The setup load fails at 1 s; "failed to load " + unit + ": error 2" with the unit
        // removed gives this text. No retry yet at 60 s.
        assertEquals(List.of("load ", "failed to load : error 2"), adLog(admobBannerAdId));
        pass(1);
        // The retry comes 60 s after the failure: 1 s + 60 s = 61 s, inside this extra second.
        assertEquals(List.of("load ", "failed to load : error 2", "load "), adLog(admobBannerAdId));
        showBannerVideoAdStatic();
        // The banner never loaded, so showing it leaves it hidden.
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void toastShowsTheText() {
        showToastStatic("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheAppNameAndStoreUrl() {
        shareStatic();
        // The started intent is the chooser; the send intent it offers travels in EXTRA_INTENT.
        Intent send = shadowOf(AppActivity.act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // share puts the title, a space, then the text: "My Game" plus the store URL.
        assertEquals("My Game http://play.google.com/store/apps/details?id=com.talrerex.mmttt", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storePageOpensInThePlayStore() {
        launchAppDetailStatic();
        Intent view = shadowOf(AppActivity.act).getNextStartedActivity();
        assertEquals("market://details?id=com.talrerex.mmttt", view.getDataString());
        // setPackage pins the view to the Play Store app.
        assertEquals("com.android.vending", view.getPackage());
    }

    @Test
    public void exitDialogFinishesOnlyOnConfirm() {
        showExitDialogStatic();
        press(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling only dismisses the dialog; the activity keeps running.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(AppActivity.act.isFinishing());
        showExitDialogStatic();
        press(AlertDialog.BUTTON_POSITIVE);
        // finish() marks the activity as finishing.
        assertTrue(AppActivity.act.isFinishing());
    }
}
