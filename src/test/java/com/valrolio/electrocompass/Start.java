/*
 * Uses the same shadow sensor calls as CompassTest but asserts nothing. Everything it prints comes
 * from the activity's views and fields after the main looper is idled. The native graphics mode
 * makes the screenshot contain real pixels.
 */
package com.valrolio.electrocompass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts the app as Android would: the application from the manifest, then the compass screen,
 * with an orientation sensor and a magnetometer giving a few readings. Prints what the screen
 * shows and writes target/screen.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity is built, so startup finds it already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors must be registered before setup, because the compass looks them up at
        // startup.
        shadowOf(sensors).addSensor(orientation);
        shadowOf(sensors).addSensor(magnetometer);

        ElectroCompass compass = Robolectric.buildActivity(ElectroCompass.class).setup().get();
        // Each magnetic reading goes into the static low-pass array, so the printed field depends
        // on all three readings, not just the last.
        for (float[] reading : new float[][] {{30, 40, 0}, {28, 41, 2}, {31, 39, 1}}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(magnetometer).setValues(reading).setTimestamp(0).build());
        }
        // The last azimuth, 90.4, sets the printed heading; CompassTest shows that this reads 270
        // when there is no offset.
        for (float azimuth : new float[] {10.2f, 45.6f, 90.4f}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(orientation).setValues(new float[] {azimuth, 0, 0}).setTimestamp(0).build());
        }
        // Idling runs the banner task and the other posted work before any state is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("heading: " + ((TextView) compass.findViewById(R.id.txtvnort)).getText());
        System.out.println("magnetic field: " + ((TextView) compass.findViewById(R.id.txtvmag)).getText());
        System.out.println("north offset: " + ((TextView) compass.findViewById(R.id.txtvdeg)).getText());
        // The LED is reported on only when its background was created from _leds.
        System.out.println("north LED: " + (shadowOf(compass.greenLedLayout.getBackground()).getCreatedFromResId()
                == R.drawable._leds ? "on" : "off"));
        System.out.println("vibration: " + (compass.vibrationOn ? "on" : "off"));
        System.out.println("banner: " + (compass.adContainer.getChildCount() > 0 ? "loaded" : "none"));

        View screen = compass.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and drawing the decor view captures the
        // whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
