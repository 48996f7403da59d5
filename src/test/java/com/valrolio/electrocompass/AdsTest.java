/*
 * Robolectric tests for the application's AdManager and the compass banner, read through their
 * public fields. Most tests first idle the main looper so the work posted during startup has run,
 * including the banner task and the first app-open load. They then drive the activity lifecycle
 * through the controller and check the manager's ad, showing, loading and loadTime fields.
 */
package com.valrolio.electrocompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;

import client.AdManagerStub;

import l2.AdsSettingsHolder;
import l2.AdsSwitch;
import l2.BackgroundExecutor;

import v1.AdsSwitches;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final ElectCle app = (ElectCle) RuntimeEnvironment.getApplication();
    private final ActivityController<ElectroCompass> controller = Robolectric.buildActivity(ElectroCompass.class).setup();
    private final AdManager manager = app.adManager;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adsAreInitialisedForTheApplication() {
        // The ads settings must hold the application, not an activity, as their context.
        assertSame(app, AdsSettingsHolder.settings.context);
    }

    @Test
    public void bannerLoadsPausesAndIsDestroyedWithTheCompass() {
        idle();
        ElectroCompass compass = controller.get();
        assertSame(compass.adView, compass.adContainer.getChildAt(0));
        // The banner's controller exposes its AdManagerStub, whose running flag follows the
        // activity's pause and resume.
        AdManagerStub banner = compass.adView.controller.adManager;
        assertEquals("Ad", ((TextView) compass.adView.getChildAt(0)).getText().toString());
        controller.pause();
        assertFalse(banner.running);
        controller.resume();
        assertTrue(banner.running);
        controller.pause().stop().destroy();
        // After destroy the banner view has no children left, so its content goes away with the
        // activity.
        assertEquals(0, compass.adView.getChildCount());
    }

    @Test
    public void appOpenAdShowsOnTheNextForeground() {
        idle();
        // The first foreground only loads an ad.
        Object firstAd = manager.ad;
        assertNotNull(firstAd);
        assertNull(ShadowDialog.getLatestDialog());

        // A stop followed by a start counts as a return to the foreground, which shows the loaded
        // ad in a dialog and sets showing.
        controller.pause().stop().start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(manager.showing);
        // A second return while the ad is still up must not show another dialog.
        controller.stop().start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Dismissing ends the show. After idling, showing is cleared and a new ad object has
        // replaced the first.
        dialog.dismiss();
        idle();
        assertFalse(manager.showing);
        assertNotSame(firstAd, manager.ad);
        assertNotNull(manager.ad);
    }

    @Test
    public void failedShowClearsTheAdAndLoadsTheNext() {
        idle();
        Object firstAd = manager.ad;
        // With the only activity finishing, the foreground call shows nothing, yet after idling
        // the ad is still replaced.
        controller.get().finish();
        app.onMoveToForeground();
        assertFalse(manager.showing);
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        assertNotSame(firstAd, manager.ad);
    }

    @Test
    public void adExpiresAfterFourHoursAndPendingLoadsAreNotRepeated() {
        idle();
        long now = new Date().getTime();
        // 14400000 ms is four hours. An ad loaded one minute short of that is still available, but
        // one loaded exactly four hours ago is not, so the limit is exclusive.
        manager.loadTime = now - 14400000 + 60000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = now - 14400000;
        assertFalse(manager.isAdAvailable());

        // While loading is set, loadAd must not start a second request, so ad stays null.
        manager.loading = true;
        manager.ad = null;
        manager.loadAd(controller.get());
        idle();
        assertNull(manager.ad);
    }

    @Test
    public void backgroundLoadEndsInTheSameLoad() throws Exception {
        idle();
        manager.ad = null;
        // Both switches are static, so the finally block turns background loading back off for
        // later tests.
        AdsSwitch.backgroundLoading.value = true;
        AdsSwitches.instance.appOpenBackgroundLoading.value = true;
        try {
            manager.loadAd(controller.get());
            // Waiting on an empty task gives the background load time to finish; idling then
            // delivers its result on the main looper.
            BackgroundExecutor.executor.submit(() -> { }).get();
            idle();
            assertNotNull(manager.ad);
            assertFalse(manager.loading);
        } finally {
            AdsSwitch.backgroundLoading.value = false;
            AdsSwitches.instance.appOpenBackgroundLoading.value = false;
        }
    }
}
