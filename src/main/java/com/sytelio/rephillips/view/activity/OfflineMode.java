/*
 * Builds a toolbar whose up arrow acts as Back, then a two-page pager with a tab strip tied to it.
 * Both fragments are created once here in onCreate and held by the support fragment manager
 * through ViewPagerAdapter. Nothing else runs after setup, since the pages handle their own
 * loading and upload.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.ViewPagerAdapter;
import com.sytelio.rephillips.view.fragment.history.OfflineSellIn;
import com.sytelio.rephillips.view.fragment.history.OfflineStock;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists the transactions saved on the device while offline, sell-in first and stock second, each
 * in its own tab. Each tab uploads its rows itself.
 */
public class OfflineMode extends AppCompatActivity {

    private ViewPagerAdapter adapterpager;
    ViewPager viewpager;
    TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_mode);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is wired to onBackPressed below, so it returns to whichever screen opened
        // this one rather than to a fixed parent.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setTitle("Offline Mode");

        viewpager = (ViewPager) findViewById(R.id.viewPager);
        tab = (TabLayout) findViewById(R.id.tab);
        setupViewPager(viewpager);
        // Tabs take their titles from the pager's adapter, so the pager is set up first.
        tab.setupWithViewPager(viewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The support fragment manager is used because the pages are support-library fragments.
        adapterpager = new ViewPagerAdapter(getSupportFragmentManager());
        // The second argument is the page title that the tab strip shows for that page.
        adapterpager.addFragment(new OfflineSellIn(), "Sell In");
        adapterpager.addFragment(new OfflineStock(), "Stock");
        viewPager.setAdapter(adapterpager);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
