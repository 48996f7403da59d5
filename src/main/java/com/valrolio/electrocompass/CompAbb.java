/*
 * Shows a portrait screen of link and sharing buttons with the app's version, and hands each
 * button to a touch listener that gets this activity and an index. onCreate reads the link strings
 * and finds the views before any listener receives the activity. Pressing back finishes this
 * screen and starts the main compass activity.
 */
package com.valrolio.electrocompass;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AbbButtonTouchListener;
import app.ads.VersionClickListener;

public class CompAbb extends Activity {

    public CompAbb activity;
    public final String packageName = "com.valrolio.electrocompasspro";
    public RelativeLayout mailLayout;
    public RelativeLayout faceLayout;
    public RelativeLayout twitLayout;
    public RelativeLayout tubeLayout;
    public RelativeLayout paintLayout;
    public RelativeLayout adsLayout;
    public RelativeLayout shareLayout;
    public TextView versionText;
    public String versionName;
    public String tubeUrl;
    public String paintUrl;
    public String twitUrl;
    public String kidsUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abb);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity = this;

        // The link strings are read into fields before any listener below is given this activity.
        tubeUrl = getString(R.string.strtub);
        paintUrl = getString(R.string.strpaint);
        twitUrl = getString(R.string.strtwit);
        kidsUrl = getString(R.string.kidsurl);

        mailLayout = findViewById(R.id.laymail);
        faceLayout = findViewById(R.id.layface);
        twitLayout = findViewById(R.id.laytwit);
        tubeLayout = findViewById(R.id.laytubei);
        paintLayout = findViewById(R.id.laypaint);
        adsLayout = findViewById(R.id.layads);
        shareLayout = findViewById(R.id.layshare);
        versionText = findViewById(R.id.txtvers);

        // If the package lookup fails, versionName stays null and the version text keeps its value
        // from the layout; the exception is only printed.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText("V " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The version text gets a click listener built from the number 4 and this activity.
        versionText.setOnClickListener(new VersionClickListener(4,this));

        // Each button gets its own AbbButtonTouchListener instance; only the index, 0 through 6,
        // differs between them.
        shareLayout.setOnTouchListener(new AbbButtonTouchListener(this,0));

        adsLayout.setOnTouchListener(new AbbButtonTouchListener(this,1));

        mailLayout.setOnTouchListener(new AbbButtonTouchListener(this,2));

        faceLayout.setOnTouchListener(new AbbButtonTouchListener(this,3));

        twitLayout.setOnTouchListener(new AbbButtonTouchListener(this,4));

        tubeLayout.setOnTouchListener(new AbbButtonTouchListener(this,5));

        paintLayout.setOnTouchListener(new AbbButtonTouchListener(this,6));

    }

    @Override
    public void onBackPressed() {

        // finish runs before startActivity, so this screen leaves the back stack and is not left
        // under the compass activity started next.
        this.finish();
        startActivity(new Intent(this, ElectroCompass.class));

    }

}
