/*
 * A screen whose update button opens the URL passed in the "url" extra with ACTION_VIEW and then
 * closes itself.
 */
package com.sytelio.rephillips;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class UpdateVersion extends AppCompatActivity
{
    Unbinder unbinder;
    String urlUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_version);
        unbinder = ButterKnife.bind(this);
        // The URL is read once here; onUpdate later parses it as given.
        urlUpdate = getIntent().getExtras().getString("url");
    }

    @OnClick(R.id.update)
    protected void onUpdate(){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlUpdate));
        startActivity(intent);
        // Closing here means that returning from the opened viewer does not land on this screen
        // again.
        finish();
    }
}
