/*
 * Runs the compass screen: it reads the orientation, accelerometer and magnetic sensors and drives
 * a rotating dial, a heading readout, a field-strength readout, an on-north LED and optional
 * vibration. onCreate looks up sensors, asks for fine location when it is not granted, loads the
 * vibration setting and font, queues a consent request on a background worker, starts the ads SDK
 * and posts a task to the ad container. onResume registers this activity as sensor listener and
 * onPause removes it; a banner view, when set, is resumed, paused and destroyed with the activity.
 * onSensorChanged smooths readings into the static arrays with lowPass and rotates the dial from
 * each orientation event, keeping the last end angle in lastAzimuth. loadWebForm builds the
 * consent form and loads it into a WebView.
 */
package com.valrolio.electrocompass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.FormBuilder;

import shape.FormDismissListener;

import forms.FormModule;

import params.RequestParams;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.ads.ConsentFormHandler;
import app.ads.CompassTouchListener;
import app.ads.EmptyCallback;

import adclient.AdErrorLog;

import bundle.AdsInitializer;
import bundle.ConsentComponents;
import bundle.ConsentError;
import bundle.ConsentInfo;
import bundle.FormConfig;
import bundle.FormListeners;
import bundle.FormLoader;
import bundle.FormPresenter;
import bundle.FormWebView;
import bundle.FormWebViewClient;
import bundle.MainThread;

import banner.BannerView;
import banner.BaseBannerView;

import compat.PermissionHelper;

import client.AdController;
import client.AdManagerStub;

import executors.BackgroundWorker;

import haptics.VibrationHelper;

import requests.ConsentRequestTask;

import tasks.PostedTask;

@SuppressLint("NewApi")
public class ElectroCompass extends Activity
        implements SensorEventListener {
    /**
     * Static arrays outlive the activity instance, so the filtered values carry over when the
     * activity is created again.
     */
    public static final float magneticValues[] = new float[3];
    public static final float[] accelerometerValues = new float[3]; // low-pass filtered
    public ElectroCompass context;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public Vibrator vibrator;
    public SensorManager sensorManager;
    public RelativeLayout laserLayout;
    public RelativeLayout clinLayout;
    public RelativeLayout clinLayout2;
    public RelativeLayout degreeLayout;
    public RelativeLayout rotationLayout;
    public RelativeLayout headLayout;
    public RelativeLayout greenLedLayout;
    public RelativeLayout abbLayout;
    public RelativeLayout vibeLayout;
    public RelativeLayout vibLayout;
    public TextView degreeText;
    public TextView northText;
    public TextView magText;
    public Typeface font;
    /**
     * End angle in degrees of the last dial animation; it is not wrapped to 0..360 and starts at 0
     * for each new instance.
     */
    public float lastAzimuth = 0f;
    public float azimuthOffset = 0f;
    /**
     * Subtracted from the reversed heading to give deviation.
     */
    public float northOffset = 0f;
    /**
     * Last heading value shown in northText; 0 lights the green LED and may vibrate.
     */
    public float deviation = 0f;
    /**
     * Set from the "frstrun" preference in onCreate, true when that key is absent.
     */
    public Boolean vibrationOn = false;
    public ConsentInfo consentInformation;
    public BannerView adView;
    public SharedPreferences.Editor prefsEditor;
    public FrameLayout adContainer;

    /**
     * Smooths in place: each prev element moves 5% of the way toward the new reading, so prev
     * carries state between calls. Example: prev 0 and input 20 gives 1.0, and a second reading of
     * 20 gives 1.0 + 0.05 * 19 = 1.95. A null input or unequal lengths throw before anything
     * changes.
     */
    public static void lowPass(float[] input, float[] prev) {
        if (null == input) {
            throw new NullPointerException("input and prev float arrays must be non-NULL");
        }
        if (input.length != prev.length) {
            throw new IllegalArgumentException("input and prev must be the same length");
        }
        for (int i = 0; i < input.length; i++) {
            prev[i] += 0.05f * (input[i] - prev[i]);
        }
    }

    /**
     * Must run on the main thread. When there is no form config, a ConsentError with code 3 is
     * handed to the failure listener and no form is loaded.
     */
    public final void loadWebForm() {

        final ConsentFormHandler consentFormHandler = new ConsentFormHandler(this);
        final FormDismissListener onConsentFormDismissedListener = new FormDismissListener();

        FormLoader factory = (FormLoader) ConsentComponents.from(this).formLoaderProvider.get();
        // This method must be called on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormConfig formConfig = (FormConfig) factory.formConfig.get();
        if (formConfig == null) {
            onConsentFormDismissedListener.onFailure(new ConsentError("No available form can be built.", 3).toFormError());
        } else {
            FormBuilder builder = (FormBuilder) factory.builderProvider.get();
            builder.formConfig = formConfig;
            // The WebView comes from the presenter's provider and is stored back on the presenter;
            // the later steps read it from there.
            FormPresenter presenter = new FormModule(builder.components, formConfig).formProvider.get();
            FormWebView formWebView = presenter.webViewProvider.get();
            presenter.webView = formWebView;
            // The transparent background lets the activity show behind the form.
            formWebView.setBackgroundColor(Color.TRANSPARENT);
            // JavaScript and the WebViewClient are set before loadDataWithBaseURL below, so both
            // apply to the form page.
            formWebView.getSettings().setJavaScriptEnabled(true);
            formWebView.setWebViewClient(new FormWebViewClient(formWebView));
            // The consent handler and dismiss listener are attached before the page is loaded.
            presenter.listeners.set(new FormListeners(consentFormHandler, onConsentFormDismissedListener));
            WebView webView = presenter.webView;
            FormConfig config = presenter.formConfig;
            // The form HTML is loaded under the config's base URL, so relative references resolve
            // against it; no history URL is given.
            webView.loadDataWithBaseURL(config.baseUrl, config.html, "text/html", "UTF-8", null);
            // A task for the presenter runs on the main handler 10 seconds later, whatever the
            // page does.
            MainThread.handler.postDelayed(new PostedTask(11, presenter), 10000L);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.form1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = ElectroCompass.this;
        sensorManager = (SensorManager) getSystemService(context.SENSOR_SERVICE);
        // Orientation sensors are listed only to warn when the device has none; the list is not
        // kept.
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Checking with this process's pid and uid tells whether the app itself holds fine
        // location.
        int hasPermission = checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, android.os.Process.myPid(), android.os.Process.myUid());
        // The magnetometer needs no permission; fine location is asked for when it is missing.
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            String[] permList = {android.Manifest.permission.ACCESS_FINE_LOCATION};
            if (TextUtils.isEmpty(permList[0])) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permList)
                        + " must not contain null or empty values");
            }
            // The request, with code 1, is made only on API 23 and above; older versions grant
            // manifest permissions at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionHelper.requestPermissions(this, permList, 1);
            }
        }
        // A toast is shown when no orientation sensor exists; setup goes on regardless.
        if (sensors.size() <= 0) {
            String lStr = getString(R.string.strsenspres);
            Toast.makeText(context, lStr, Toast.LENGTH_LONG).show();
        }

        laserLayout = findViewById(R.id.laylaser);
        clinLayout = findViewById(R.id.layclin);
        clinLayout2 = findViewById(R.id.layclin2);
        degreeLayout = findViewById(R.id.laydeg);
        rotationLayout = findViewById(R.id.layrot);
        headLayout = findViewById(R.id.layhead);
        greenLedLayout = findViewById(R.id.laygrennled);
        abbLayout = findViewById(R.id.layabb);
        vibeLayout = findViewById(R.id.layvibe);
        vibLayout = findViewById(R.id.layvb);
        degreeText = findViewById(R.id.txtvdeg);
        northText = findViewById(R.id.txtvnort);
        magText = findViewById(R.id.txtvmag);

        //Check Shared Settings
        vibrationOn = context.getSharedPreferences(
                "com.valrolio.electrocompass",
                Context.MODE_PRIVATE).getBoolean("frstrun", true);

        // Because a missing "frstrun" key reads as true, vibration starts on and its indicator is
        // visible on first run.
        if (vibrationOn) {
            vibLayout.setBackgroundResource(R.drawable._vibon);
            vibLayout.setVisibility(View.VISIBLE);
        } else {
            vibLayout.setBackgroundResource(0);
            vibLayout.setVisibility(View.INVISIBLE);
        }

        // Resource 0 clears any background from this layout.
        clinLayout.setBackgroundResource(0);

        //Typefaces
        String fonName = "hallfetica.ttf";
        // The path becomes fonts/hallfetica.ttf inside the app's assets; createFromAsset throws if
        // that file is missing.
        font = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", fonName));
        degreeText.setTypeface(font);
        northText.setTypeface(font);

        // Gets an instance of the vibrator
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        //Set Tag for under-age of consent.
        RequestParams paramsBuilder = new RequestParams();
        // Requests are marked as not under the age of consent; the second RequestParams is built
        // from this one.
        paramsBuilder.underAgeOfConsent = false;
        RequestParams TFUA_settings = new RequestParams(paramsBuilder);

        consentInformation = (ConsentInfo) ConsentComponents.from(this).consentInfoProvider.get();
        final ConsentFormHandler consentFormHandler = new ConsentFormHandler(this);
        final FormDismissListener onConsentFormDismissedListener = new FormDismissListener();

        // The consent request runs on the consent info's background executor, not the main thread,
        // and carries both listeners for its result.
        BackgroundWorker worker = consentInformation.worker;
        ConsentRequestTask requestTask = new ConsentRequestTask(worker, this, TFUA_settings, consentFormHandler, onConsentFormDismissedListener);
        worker.executor.execute(requestTask);

        //this initializes the advertising
        AdsInitializer.initialize(this, new EmptyCallback(1));

        adContainer = findViewById(R.id.ad_view_container);

        // Posted to the container, so the task runs on the main thread after onCreate's remaining
        // work, once the view is attached.
        adContainer.post(new PostedTask(16, this));

        // The three touch listeners share one class and differ only by the index 0, 1 or 2.
        abbLayout.setOnTouchListener(new CompassTouchListener(this,0));

        vibeLayout.setOnTouchListener(new CompassTouchListener(this,1));

        rotationLayout.setOnTouchListener(new CompassTouchListener(this,2));

    }

    @Override
    public void onDestroy() {

        // adView stays null until something assigns it, so with no banner only super.onDestroy
        // runs; a remote failure while destroying is logged and teardown goes on.
        BaseBannerView bannerView = adView;
        if (bannerView != null) {
            AdController controller = bannerView.controller;
            try {
                AdManagerStub manager = controller.adManager;
                if (manager != null) {
                    manager.destroy();
                }
            } catch (RemoteException e) {
                AdErrorLog.log(e);
            }
        }

        super.onDestroy();
    }
    @Override
    public void onPause() {

        // The banner's ad manager is paused before sensors are released; a remote failure is
        // logged and pausing continues.
        BaseBannerView bannerView = adView;
        if (bannerView != null) {
            AdController controller = bannerView.controller;
            try {
                AdManagerStub manager = controller.adManager;
                if (manager != null) {
                    manager.pause();
                }
            } catch (RemoteException e) {
                AdErrorLog.log(e);
            }
        }

        // Stops sensor events while paused; the first call already removes this listener from
        // every sensor, the two named ones included.
        sensorManager.unregisterListener(this);
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
        super.onPause();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onBackPressed() {
        //Do not destroy activity, set it in the background!!
        moveTaskToBack(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here pairs with the removal in onPause; orientation uses the game rate, the
        // accelerometer the UI rate, and the magnetometer a requested period of 8 microseconds,
        // which the system treats as a hint.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetometer, 8);

        // A banner present at resume is resumed after the sensors are registered; a remote failure
        // is only logged.
        BaseBannerView bannerView = adView;
        if (bannerView != null) {
            AdController controller = bannerView.controller;
            try {
                AdManagerStub manager = controller.adManager;
                if (manager != null) {
                    manager.resume();
                }
            } catch (RemoteException e) {
                AdErrorLog.log(e);
            }
        }

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Each event updates only the views tied to its sensor type; other types are ignored.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                lowPass(event.values, accelerometerValues);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:

                lowPass(event.values, magneticValues);
                float magFieldX = magneticValues[0];
                float magFieldY = magneticValues[1];
                float magFieldZ = magneticValues[2];
                //calculate the magnetic field squared to get a float
                float magneticFieldStrength = (magFieldX * magFieldX)
                        + (magFieldY * magFieldY)
                        + (magFieldZ * magFieldZ);
                // Magnitude of the smoothed field vector in microtesla; floor of it times 100,
                // over 100, truncates to two decimals, so 48.678 shows as 48.67.
                double magField = Math.sqrt(magneticFieldStrength);
                magField = Math.floor(magField * 100) / 100;
                magText.setText(String.valueOf(magField));
                break;
            case Sensor.TYPE_ORIENTATION:
                // The azimuth is rounded to whole degrees, so the readout, the LED test and the
                // parity test all work on integers.
                float azimuth = Math.round(event.values[0]);
                // With northOffset 0, a rounded azimuth of 90 gives 270, and both 0 and 360 give 0.
                float rotationCompen = Math.abs(azimuth - 360) % 360 - northOffset;

                // The end angle is -azimuth moved by whole turns to within half a turn of
                // lastAzimuth, so the dial takes the short way across north.
                float endAzimuth = lastAzimuth + ((-azimuth - lastAzimuth) % 360 + 540) % 360 - 180;
                // lastAzimuth holds the end angle, so each animation starts where the previous
                // one finished.
                RotateAnimation ra = new RotateAnimation(lastAzimuth, endAzimuth, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Each 210 ms animation keeps its end angle through fill-after, so the dial rests
                // there until the next event.
                ra.setDuration(210);
                ra.setFillAfter(true);
                laserLayout.startAnimation(ra);
                //Update rotation data
                lastAzimuth = endAzimuth;
                deviation = rotationCompen;
                northText.setText(String.format("%.0f", deviation)); //format to zero decimals!
                // The whole number shown is parsed back into degCheck, used only for the odd or
                // even test below.
                long degCheck = Long.parseLong(northText.getText().toString());
                // With northOffset 0, deviation is 0 only for a rounded azimuth of 0 or 360;
                // vibration then fires on every such event while the heading stays there.
                if (deviation == 0) {
                    greenLedLayout.setBackgroundResource(R.drawable._leds);
                    if (vibrationOn)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationHelper.createEffect());
                        } else {
                            vibrator.vibrate(100);
                        }
                } else {
                    greenLedLayout.setBackgroundResource(R.drawable._ledsof);
                }
                // Integer division truncates toward zero, so this differs from degCheck only for
                // odd values, negatives included: 7 gives 6 and -7 gives -6.
                if ((degCheck / 2) * 2 != degCheck) {
                    headLayout.setBackgroundResource(R.drawable._head1); //odd
                    clinLayout2.setBackgroundResource(R.drawable._clin2);
                } else {
                    headLayout.setBackgroundResource(R.drawable._head2); //even
                    clinLayout2.setBackgroundResource(0);
                }

                break;
        }

    }
}
