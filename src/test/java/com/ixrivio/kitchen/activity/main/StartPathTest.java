/*
 * Walks the app's launch path under Robolectric and then checks MainActivity on its own.
 * launchSplash builds SplashActivity and advances the main looper so its delayed step runs, and
 * nextActivity reads which screen the splash started. Tests write the SharePreferenceUtil keys
 * "firstEnter", "token" and "adPath" before launching, because the splash reads them while it
 * starts. MainActivity is built separately, since Robolectric records started intents without
 * launching them. Its tabs, the loading dialog and the Back key are then checked directly.
 */
package com.ixrivio.kitchen.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.cookbook.CookBookFragment;
import com.ixrivio.kitchen.activity.favorites.FavoritesFragment;
import com.ixrivio.kitchen.activity.home.HomeFragment;
import com.ixrivio.kitchen.activity.me.MeFragment;
import com.ixrivio.kitchen.dialog.PrivacyDialog;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: SplashActivity, the privacy dialog on the first launch, then MainActivity and its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * setup() runs create, start and resume. Idling 500 ms of main-looper time runs work the
     * splash posted with a delay of up to 500 ms, so the dialog or the next intent exists before
     * the caller looks.
     */
    private SplashActivity launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return splash;
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so a second call returns
     * null unless another start happened. A null result means nothing was started, which lets
     * tests assert that the app went no further.
     */
    private static String nextActivity(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAgreeOpensMainWithHomeTab() {
        SplashActivity splash = launchSplash();
        // With "firstEnter" unset, the splash shows a dialog, and it must be the PrivacyDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        // getBoolean's default is true, so the next assertion passes only if the agree click
        // actually wrote false.
        dialog.findViewById(R.id.bt_ok).performClick();
        assertFalse(SharePreferenceUtil.getBoolean("firstEnter", true));
        assertEquals(MainActivity.class.getName(), nextActivity(splash));
        assertTrue(splash.isFinishing());

        // The started intent is not run by Robolectric, so MainActivity is built by hand here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pending fragment transactions commit on the main looper, so findFragmentById would miss
        // the tab without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.rb_home, main.radioGroup.getCheckedRadioButtonId());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(shown.isVisible());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // Stored before launching, because the splash decides about the dialog as it starts.
        SharePreferenceUtil.put("firstEnter", false);
        SplashActivity splash = launchSplash();
        // Null means no dialog at all was shown in this test, not merely a hidden one.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void storedTokenGoesThroughTheAdvertisement() {
        SharePreferenceUtil.put("firstEnter", false);
        // With a token stored, the next screen is AdvertiseActivity instead of MainActivity.
        SharePreferenceUtil.put("token", "a-token");
        assertEquals(AdvertiseActivity.class.getName(), nextActivity(launchSplash()));
    }

    @Test
    public void cancellingThePrivacyDialogClosesTheApp() {
        SplashActivity splash = launchSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(nextActivity(splash));
        // The flag is still true, or never written, so the next launch asks again.
        assertTrue(SharePreferenceUtil.getBoolean("firstEnter", true));
    }

    @Test
    public void closingTheSplashOrTheAdvertisementWithinItsDelayGoesNoFurther() {
        SharePreferenceUtil.put("firstEnter", false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The activity is torn down before its delayed step is allowed to run. A start after
        // destroy would show up as a non-null intent below.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(nextActivity(splash.get()));

        // An "adPath" value is stored so AdvertiseActivity has something to show; the same
        // teardown-then-idle check follows, with two seconds of idle time.
        SharePreferenceUtil.put("adPath", "file:///ad.png");
        ActivityController<AdvertiseActivity> ad = Robolectric.buildActivity(AdvertiseActivity.class).setup();
        ad.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(ad.get()).getNextStartedActivity());
    }

    @Test
    public void twoLoadsInFlightShowOneLoadingDialogThatHides() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showLoading();
        // Two calls with one hideLoading: the check passes only if a single hide leaves no shown
        // dialog still showing, whatever the number of calls.
        main.showLoading();
        main.hideLoading();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void tabsSwitchThroughTheRadioGroup() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are parallel, so tabs[i] must bring up fragments[i]. Ending on rb_home
        // checks switching back to the tab shown at start.
        int[] tabs = {R.id.rb_cookbook, R.id.rb_favorites, R.id.rb_me, R.id.rb_home};
        Class<?>[] fragments = {CookBookFragment.class, FavoritesFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.radioGroup.check(tabs[i]);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Each added fragment must be visible exactly when it is the expected class. The
                // simple class name is the failure message.
                assertEquals(fragment.getClass().getSimpleName(), fragments[i].isInstance(fragment), fragment.isVisible());
            }
        }
    }

    @Test
    public void backWarnsAgainOnlyAfterTwoSeconds() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        // true means the key was consumed. The first press only toasts words_exit_app and keeps
        // the activity.
        assertTrue(main.onKeyDown(back.getKeyCode(), back));
        assertEquals(main.getString(R.string.words_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Past the window (MainActivity reads the wall clock) the press only warns again.
        Thread.sleep(2100);
        // Clears the earlier toast, so the next assertion sees only a toast made by the second
        // press.
        ShadowToast.reset();
        assertTrue(main.onKeyDown(back.getKeyCode(), back));
        assertEquals(main.getString(R.string.words_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
