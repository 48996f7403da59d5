/*
 * Handles touches on the ElectroCompass screen in three roles picked by buttonIndex: 0 opens the
 * CompAbb activity, 1 toggles vibration and saves the setting, and any other value turns finger
 * drags into a manual dial angle. The two button roles show a pressed image on ACTION_DOWN and act
 * on ACTION_UP. The dial role reacts only to ACTION_MOVE: it writes azimuthOffset and northOffset
 * on compass and updates the dial rotation, the degree text and the marker.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.valrolio.electrocompass.CompAbb;
import com.valrolio.electrocompass.ElectroCompass;
import com.valrolio.electrocompass.R;

public final class CompassTouchListener implements View.OnTouchListener {
    public final ElectroCompass compass;
    public final int buttonIndex;

    public CompassTouchListener(ElectroCompass compass, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.compass = compass;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        switch (this.buttonIndex) {
            case 0:
                if (ev.getAction() == MotionEvent.ACTION_DOWN)
                    compass.abbLayout.setBackgroundResource(R.drawable._abbk);
                else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    compass.abbLayout.setBackgroundResource(R.drawable._abb);
                    compass.startActivityForResult(new Intent(compass.context, CompAbb.class), 0);
                }
                return true;

            case 1:
                if (ev.getAction() == MotionEvent.ACTION_DOWN)
                    compass.vibeLayout.setBackgroundResource(R.drawable._vibk);
                else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    compass.vibeLayout.setBackgroundResource(R.drawable._vib);
                    // Each tap flips vibrationOn, and the indicator is shown or hidden to match.
                    if (compass.vibrationOn) {
                        compass.vibrationOn = false;
                        compass.vibLayout.setBackgroundResource(0);
                        compass.vibLayout.setVisibility(View.INVISIBLE);
                    } else {
                        compass.vibrationOn = true;
                        compass.vibLayout.setBackgroundResource(R.drawable._vibon);
                        compass.vibLayout.setVisibility(View.VISIBLE);
                    }
                    boolean enabled = compass.vibrationOn;
                    // The toggled state is saved under the key frstrun in the app's private
                    // preferences, and commit writes it before returning.
                    SharedPreferences.Editor ed = (compass.prefsEditor = compass.context.getSharedPreferences("com.valrolio.electrocompass", Context.MODE_PRIVATE).edit());
                    ed.putBoolean("frstrun", enabled);
                    compass.prefsEditor.commit();
                }
                return true;

            default:
                // Integer division on the width and height: a layout 301 pixels wide gives a
                // center x of 150.
                float rotationCenterX = compass.rotationLayout.getWidth() / 2;
                float rotationCenterY = compass.rotationLayout.getHeight() / 2;
                float xPos = ev.getX();
                float yPos = ev.getY();
                // ACTION_DOWN and ACTION_UP pass through this inner switch untouched, so the dial
                // moves only while the finger drags.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // atan2 of the horizontal offset over the upward offset gives the angle
                        // clockwise from straight up. A touch right of center gives 90, one below
                        // it gives 180, and one left of it gives -90.
                        double degree = (Math.toDegrees(Math.atan2(xPos - rotationCenterX, rotationCenterY - yPos)));
                        compass.azimuthOffset = (Math.round(degree));
                        float azo = compass.azimuthOffset;
                        // The start and end angles are equal, with zero duration and fill after,
                        // so the dial jumps to the angle and stays there.
                        Animation animation = new RotateAnimation(azo, azo, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(0);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        compass.degreeLayout.startAnimation(animation);
                        // Maps -180..180 onto 0..359 (-180 and 180 both give 180). -90 becomes
                        // 270, and 0 stays 0 like the heading at north.
                        compass.northOffset = compass.azimuthOffset >= 0 ? compass.azimuthOffset : 360 + compass.azimuthOffset;
                        // Formats to a whole number and strips any minus sign, so the text parses
                        // as a non-negative long below.
                        String o = String.format("%.0f", compass.northOffset).replaceAll("-", "");
                        compass.degreeText.setText(o);
                        // Parsed back so the parity test uses the same rounded value shown in the
                        // text. For 271, num / 2 * 2 is 270, which differs from 271, so the marker
                        // is cleared.
                        long num = Long.parseLong(o);
                        // Marker is shown on even degrees only
                        if (num / 2 * 2 != num)
                            compass.clinLayout.setBackgroundResource(0);
                        else
                            compass.clinLayout.setBackgroundResource(R.drawable._clin);
                        break;
                }
                return true;

        }
    }
}
