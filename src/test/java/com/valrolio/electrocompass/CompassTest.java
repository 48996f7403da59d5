/*
 * Robolectric tests for the compass screen. A shadow sensor manager sends orientation, magnetic
 * and acceleration events straight to the registered listeners, and the tests read back texts,
 * background drawables, animations and fields. ElectroCompass keeps its filter arrays in static
 * fields, so they are zeroed before each test. The touch and image helpers are package-visible so
 * that AboutTest can reuse them.
 */
package com.valrolio.electrocompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    /**
     * Added only on the first start, so a second start in the same test reuses the same sensor.
     */
    private Sensor orientation;
    private ActivityController<ElectroCompass> controller;

    @Before
    public void resetFilters() {
        // The static arrays outlive any activity; without zeroing them, one test's readings would
        // seed the next test's filter.
        Arrays.fill(ElectroCompass.magneticValues, 0);
        Arrays.fill(ElectroCompass.accelerometerValues, 0);
    }

    static Sensor addSensor(SensorManager sensors, int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        // The shadow sensor manager only returns sensors added this way, so each sensor must be
        // added before the activity looks it up.
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    private ElectroCompass start() {
        if (orientation == null) {
            orientation = addSensor(sensors, Sensor.TYPE_ORIENTATION);
        }
        // Each call builds a new activity and replaces controller, so later lifecycle calls act on
        // the newest activity.
        controller = Robolectric.buildActivity(ElectroCompass.class).setup();
        ElectroCompass compass = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return compass;
    }

    private void send(Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(0).build());
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are the same instant; dispatchTouchEvent sends the event
        // through the view's own touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static int image(View view) {
        Drawable background = view.getBackground();
        // 0 means no background; otherwise the result is the resource id the drawable was created
        // from, which tests compare with R.drawable values.
        return background == null ? 0 : shadowOf(background).getCreatedFromResId();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void headingTurnsTheNeedleAndShowsTheDeviation() {
        ElectroCompass compass = start();
        // Azimuth 90.4 rounds to 90. The heading text shows 360 − 90 = 270, and lastAzimuth
        // becomes −90, turning the needle the other way.
        send(orientation, 90.4f, 0, 0);
        assertEquals("270", text(compass.northText));
        assertEquals(-90f, compass.lastAzimuth, 0f);
        assertTrue(compass.laserLayout.getAnimation() != null);
        // At heading 90 the LED shows its off image, head shows _head2 and clinLayout2 has no
        // background; at 45 these change to _head1 and _clin2.
        assertEquals(R.drawable._ledsof, image(compass.greenLedLayout));
        assertEquals(R.drawable._head2, image(compass.headLayout));
        assertNull(compass.clinLayout2.getBackground());

        send(orientation, 44.6f, 0, 0);
        assertEquals("315", text(compass.northText));
        assertEquals(-45f, compass.lastAzimuth, 0f);
        assertEquals(R.drawable._head1, image(compass.headLayout));
        assertEquals(R.drawable._clin2, image(compass.clinLayout2));
    }

    @Test
    public void northVibratesOnlyWhileVibrationIsOn() {
        ElectroCompass compass = start();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // 359.6 rounds to 360 and is shown as 0, which counts as north: the LED lights and a 100
        // ms vibration starts.
        send(orientation, 359.6f, 0, 0);
        assertEquals("0", text(compass.northText));
        assertEquals(R.drawable._leds, image(compass.greenLedLayout));
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());

        // The earlier pulse is cancelled first, so the later check shows that the vibrationOn flag
        // alone stops the new one.
        vibrator.cancel();
        compass.vibrationOn = false;
        send(orientation, 359.6f, 0, 0);
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void magneticFieldAndAccelerationAreFiltered() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Sensor magnetometer = addSensor(sensors, Sensor.TYPE_MAGNETIC_FIELD);
        Sensor accelerometer = addSensor(sensors, Sensor.TYPE_ACCELEROMETER);
        ElectroCompass compass = start();
        // 5% of (600, 800, 0) is (30, 40, 0), whose magnitude is 50.
        send(magnetometer, 600, 800, 0);
        assertEquals("50.0", text(compass.magText));
        Arrays.fill(ElectroCompass.magneticValues, 0);
        // With the filter zeroed again, 5% of 962.54 is 48.127, which shows as 48.12, so the text
        // is cut rather than rounded.
        send(magnetometer, 962.54f, 0, 0);
        assertEquals("48.12", text(compass.magText));
        send(accelerometer, 20, 0, 0);
        // Acceleration is weighted by the same 5%: 20 × 0.05 = 1 in the first slot.
        assertEquals(1f, ElectroCompass.accelerometerValues[0], 1e-5f);
    }

    @Test
    public void lowPassRejectsMissingOrMismatchedArrays() {
        // lowPass needs both arrays and equal lengths: a null array throws NullPointerException,
        // and a length mismatch throws IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> ElectroCompass.lowPass(null, new float[3]));
        assertThrows(IllegalArgumentException.class, () -> ElectroCompass.lowPass(new float[2], new float[3]));
    }

    @Test
    public void draggingTheDialSetsTheNorthOffset() {
        ElectroCompass compass = start();
        View dial = compass.rotationLayout;
        float cx = dial.getWidth() / 2, cy = dial.getHeight() / 2;
        touch(dial, MotionEvent.ACTION_DOWN, cx, 0);
        // A point 50 right and 50 up from the centre is 45 degrees clockwise from the top. With
        // that offset, heading 90 shows 270 − 45 = 225.
        touch(dial, MotionEvent.ACTION_MOVE, cx + 50, cy - 50);
        assertEquals("45", text(compass.degreeText));
        assertNull(compass.clinLayout.getBackground());
        send(orientation, 90.4f, 0, 0);
        assertEquals("225", text(compass.northText));

        // The left edge at centre height is 270 degrees from the top; that value becomes
        // northOffset, sets the clin image and starts the degree animation.
        touch(dial, MotionEvent.ACTION_MOVE, 0, cy);
        assertEquals("270", text(compass.degreeText));
        assertEquals(270f, compass.northOffset, 0f);
        assertEquals(R.drawable._clin, image(compass.clinLayout));
        assertTrue(compass.degreeLayout.getAnimation() != null);

        controller.pause().resume();
        assertEquals("270", text(compass.degreeText));
    }

    @Test
    public void vibrationToggleIsStoredForTheNextStart() {
        ElectroCompass compass = start();
        assertEquals(View.VISIBLE, compass.vibLayout.getVisibility());
        // Release turns vibration off, hides the indicator and stores the choice in the
        // preferences that the next start reads.
        touch(compass.vibeLayout, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(R.drawable._vibk, image(compass.vibeLayout));
        touch(compass.vibeLayout, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(R.drawable._vib, image(compass.vibeLayout));
        assertFalse(compass.vibrationOn);
        assertEquals(View.INVISIBLE, compass.vibLayout.getVisibility());
        assertFalse(app.getSharedPreferences("com.valrolio.electrocompass", Context.MODE_PRIVATE).getBoolean("frstrun", true));

        // A second activity in the same test reads the stored choice, and an up event on its own
        // is enough to switch vibration back on.
        ElectroCompass next = start();
        assertFalse(next.vibrationOn);
        assertEquals(View.INVISIBLE, next.vibLayout.getVisibility());
        touch(next.vibeLayout, MotionEvent.ACTION_UP, 1, 1);
        assertTrue(next.vibrationOn);
        assertEquals(R.drawable._vibon, image(next.vibLayout));
    }

    @Test
    public void aboutButtonOpensTheAboutScreen() {
        ElectroCompass compass = start();
        touch(compass.abbLayout, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(R.drawable._abbk, image(compass.abbLayout));
        touch(compass.abbLayout, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(R.drawable._abb, image(compass.abbLayout));
        assertEquals(CompAbb.class.getName(), shadowOf(compass).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backMovesTheTaskToTheBack() {
        ElectroCompass compass = start();
        compass.onBackPressed();
        assertTrue(shadowOf(compass).isTaskMovedToBack());
        assertFalse(compass.isFinishing());
    }

    @Test
    public void magnetometerNeedsNoLocationPermission() {
        Sensor magnetometer = addSensor(sensors, Sensor.TYPE_MAGNETIC_FIELD);
        ElectroCompass compass = start();
        // The location permission is requested with code 1, yet the magnetometer is picked up
        // without waiting for the grant.
        ShadowActivity.PermissionsRequest request = shadowOf(compass).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertSame(magnetometer, compass.magnetometer);
    }

    @Test
    public void missingOrientationSensorIsToldInALongToast() {
        // No orientation sensor is added here, so startup must warn with the strsenspres text in a
        // long toast.
        Robolectric.buildActivity(ElectroCompass.class).setup();
        assertEquals(app.getString(R.string.strsenspres), ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
