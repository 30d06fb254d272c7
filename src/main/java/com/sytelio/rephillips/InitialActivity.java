/*
 * A launch screen that shows no layout and always finishes itself, first starting LoginActivity
 * unless the intent carries a "run_transparent" extra.
 */
package com.sytelio.rephillips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.sytelio.rephillips.view.activity.LoginActivity;

import io.fabric.sdk.android.Fabric;

public class InitialActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("run_transparent")) {
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

        // finish() only schedules teardown, so this still runs and sets up Crashlytics on both
        // paths.
        Fabric.with(this, new Crashlytics());
    }
}
