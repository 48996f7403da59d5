/*
 * Robolectric tests for the about screen. Each row is pressed and released through CompassTest's
 * shared touch and image helpers, then the next activity the screen started is read back and
 * checked. The version label is clicked directly instead, and back is called on the activity.
 */
package com.valrolio.electrocompass;

import static com.valrolio.electrocompass.CompassTest.image;
import static com.valrolio.electrocompass.CompassTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh screen; setup() runs it
     * through create, start and resume.
     */
    private final CompAbb about = Robolectric.buildActivity(CompAbb.class).setup().get();

    /** Presses and releases a row, checking its pressed and normal images; gives what it started. */
    private Intent release(View row, int pressed, int normal) {
        // The point (1, 1) lies inside the row. The down event must show the pressed image and the
        // up event the normal one before the started intent is read.
        touch(row, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(pressed, image(row));
        touch(row, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(normal, image(row));
        // getNextStartedActivity removes the intent it returns, so each release returns only what
        // that press started.
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void showsTheVersion() {
        assertEquals("V 1.0", about.versionText.getText().toString());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        Intent chooser = release(about.shareLayout, R.drawable._sharek, R.drawable._share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, and that inner intent holds
        // the type and the shared text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.valrolio.electrocompass",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void adsRowOpensTheProListingOrItsWebPage() {
        Intent market = release(about.adsLayout, R.drawable._adsk, R.drawable._ads);
        // By default Robolectric does not check that any activity handles an intent, so the market
        // URI itself is started.
        assertEquals("market://details?id=com.valrolio.electrocompasspro", market.getDataString());

        // With no store app, only a browser takes the link.
        String web = "https://play.google.com/store/apps/details?id=com.valrolio.electrocompasspro";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checks on, starting the market URI fails because nothing resolves it, so
        // the row has to open the web page the browser resolves.
        shadowOf(about.getApplication()).checkActivities(true);
        assertEquals(web, release(about.adsLayout, R.drawable._adsk, R.drawable._ads).getDataString());
    }

    @Test
    public void mailRowOffersAMailToTheDeveloper() {
        Intent chooser = release(about.mailLayout, R.drawable._mailk, R.drawable._mail);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Electrocompass:", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void linkRowsOpenTheirPages() {
        // Each row holds the view, its pressed and normal drawables, and the string resource with
        // the page that row must open.
        Object[][] rows = {
                {about.faceLayout, R.drawable._facek, R.drawable._face, R.string.kidsurl},
                {about.twitLayout, R.drawable._twitk, R.drawable._twit, R.string.strtwit},
                {about.tubeLayout, R.drawable._tubeik, R.drawable._tubei, R.string.strtub},
                {about.paintLayout, R.drawable._paintk, R.drawable._paint, R.string.strpaint}};
        for (Object[] row : rows) {
            Intent view = release((View) row[0], (int) row[1], (int) row[2]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(about.getString((int) row[3]), view.getDataString());
        }
    }

    @Test
    public void versionLabelOpensThisAppsListing() {
        // performClick goes through the label's click listener rather than touch events, and the
        // expected URI names the app's own package.
        about.versionText.performClick();
        assertEquals("market://details?id=com.valrolio.electrocompass", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void backFinishesAndStartsTheCompass() {
        // Back is checked for two effects: the about screen finishes, and an explicit intent for
        // ElectroCompass is started.
        about.onBackPressed();
        assertTrue(about.isFinishing());
        assertEquals(ElectroCompass.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
