/*
 * Robolectric tests for the consent flow that the compass starts. Info requests run on a worker
 * handler, the form page loads into a web view, and a presenter shows the form in a dialog once
 * the page finishes. start() drains the worker looper and then the main looper so both stages
 * complete. pageLoaded() invokes the web view client's finish callback as the web engine would.
 * The last test checks the bundle factory and HandlerExecutor directly.
 */
package com.valrolio.electrocompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.ads.ConsentFormHandler;
import app.bundle.BundleFactory;
import app.bundle.Footer;
import app.bundle.Header;
import app.bundle.Loader;
import app.executor.HandlerExecutor;

import bundle.ConsentComponents;
import bundle.ConsentInfo;
import bundle.FormPresenter;
import bundle.MainThread;

import common.Bundle2;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private ActivityController<ElectroCompass> controller;
    private ConsentComponents components;
    private SharedPreferences prefs;

    /** Starts the compass and lets its consent requests finish. */
    private ElectroCompass start() {
        controller = Robolectric.buildActivity(ElectroCompass.class).setup();
        components = ConsentComponents.from(controller.get());
        // The provided info is cast to ConsentInfo to reach its preference store and the handler
        // behind its worker executor.
        ConsentInfo info = (ConsentInfo) components.consentInfoProvider.get();
        prefs = info.store.preferences;
        // The worker queue is drained first, so any work it posts to the main thread is run by the
        // main looper's idle that follows.
        shadowOf(((Handler) ((HandlerExecutor) info.worker.executor).target).getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The web engine's part: the last form's page has finished loading. */
    private FormPresenter pageLoaded() {
        FormPresenter presenter = components.presenter;
        shadowOf(presenter.webView).getWebViewClient().onPageFinished(presenter.webView, "about:blank");
        return presenter;
    }

    private static long logged(String text) {
        // Counts log lines containing the text, so a repeated message counts more than once.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }

    @Test
    public void startRequestsConsentAndLoadsTheForm() {
        start();
        assertEquals(2, prefs.getInt("consent_status", 0));
        String page = shadowOf(components.presenter.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<button"));
    }

    @Test
    public void loadedFormShowsInADialogThatBackDoesNotClose() {
        start();
        FormPresenter presenter = pageLoaded();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A non-cancelable dialog means the back key cannot close the form.
        assertFalse(shadowOf(dialog).isCancelable());
        assertSame(presenter.webView, presenter.form.webView);
        // Once the page finishes, the presenter evaluates JavaScript that names
        // UMP_messagePresented.
        assertTrue(shadowOf(presenter.webView).getLastEvaluatedJavascript().contains("UMP_messagePresented"));
    }

    @Test
    public void answeringStoresConsentClosesTheFormAndLoadsItAgainUnshown() {
        start();
        FormPresenter presenter = pageLoaded();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The consent URL is intercepted, so the call returns true. It stores status 3, dismisses
        // the dialog and clears the form's lifecycle callbacks.
        assertTrue(shadowOf(presenter.webView).getWebViewClient().shouldOverrideUrlLoading(presenter.webView, "consent:obtained"));
        assertEquals(3, prefs.getInt("consent_status", 0));
        assertFalse(dialog.isShowing());
        assertNull(presenter.form.lifecycleCallbacks.get());

        // A new presenter loads the form again, but finishing its page shows no second dialog.
        assertNotSame(presenter, components.presenter);
        pageLoaded();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void formErrorsAreHandled() {
        ElectroCompass compass = start();
        FormPresenter presenter = pageLoaded();
        // A second show of the same form runs the checker, which loads a new form.
        new ConsentFormHandler(compass).onConsentFormLoadSuccess(presenter.form);
        assertNotSame(presenter, components.presenter);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        FormPresenter last = components.presenter;
        // Status 1 leaves no form to build, so the load logs that once and keeps the previous
        // presenter.
        prefs.edit().putInt("consent_status", 1).commit();
        compass.loadWebForm();
        assertEquals(1, logged("No available form can be built."));
        assertSame(last, components.presenter);

        // The start's form finished its page; the one the checker loaded did not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, logged("Web view timed out."));
    }

    @Test
    public void destroyingTheCompassClosesTheForm() {
        start();
        pageLoaded();
        Dialog dialog = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bundlesAndExecutorsUseTheirHandlers() throws Exception {
        BundleFactory factory = new BundleFactory(Header::new, new Loader(), Footer::new);
        Bundle2 bundle = factory.get();
        // Each get builds a new bundle with a new header, while every bundle holds the same
        // MainThread.handler.
        assertNotSame(bundle, factory.get());
        assertNotSame(bundle.header, factory.get().header);
        assertSame(MainThread.handler, bundle.handler);

        HandlerThread thread = new HandlerThread("test");
        thread.start();
        List<Looper> ran = new CopyOnWriteArrayList<>();
        // Kind 1 wraps a Handler and kind 0 a bundle; each runs its task on its own looper, and
        // the test records which looper that was.
        new HandlerExecutor(1, new Handler(thread.getLooper())).execute(() -> ran.add(Looper.myLooper()));
        shadowOf(thread.getLooper()).idle();
        new HandlerExecutor(0, bundle).execute(() -> ran.add(Looper.myLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(thread.getLooper(), Looper.getMainLooper()), ran);
        // Kind 1 given a bundle throws ClassCastException, so the kind must match the target's
        // type.
        assertThrows(ClassCastException.class, () -> new HandlerExecutor(1, bundle).execute(() -> { }));
        thread.quit();
    }
}
