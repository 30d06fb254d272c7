/*
 * Shows the app's installed version on a toolbar page that has a back arrow. The version comes
 * from the package manager at creation time, so it always matches the build that is running. The
 * base context is wrapped by Calligraphy so the layout uses the app's custom fonts.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.sytelio.rephillips.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * "About Mobile Sales" page, opened from the side drawer. Shows the app name and its installed
 * version.
 */
public class About extends AppCompatActivity {

    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        // The toolbar arrow acts like the system back key and closes this page.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setTitle("About");

        version = (TextView) findViewById(R.id.version);
        try {
            // Looks up this app's own package, so the name is normally found; the catch exists
            // because getPackageInfo declares the checked NameNotFoundException. If it is ever
            // thrown, the text view keeps its layout text.
            version.setText("Versi " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy must wrap the context before the views are inflated, so this is done in
        // attachBaseContext and not in onCreate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
