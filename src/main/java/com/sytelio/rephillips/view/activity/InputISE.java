/*
 * Hosts the Display Share and POSM fragments as two tabs of a ViewPager linked to a TabLayout.
 * onCreate sets up the toolbar and binds views first, because setupViewPager and
 * setupWithViewPager use the bound viewpager and tab fields. The pager receives its adapter before
 * the TabLayout is linked.
 */
package com.sytelio.rephillips.view.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.ViewPagerAdapter;
import com.sytelio.rephillips.view.fragment.DisplayShare;
import com.sytelio.rephillips.view.fragment.Posm;

public class InputISE extends AppCompatActivity {

    /**
     * Holds the two page fragments in the order they were added.
     */
    private ViewPagerAdapter adapterpager;

    @BindView(R.id.viewPagerise)
    ViewPager viewpager;
    @BindView(R.id.tabise)
    TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_ise);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ButterKnife.bind(InputISE.this);
        setupViewPager(viewpager);
        // Runs after the pager has its adapter, so the tabs are created from the adapter's pages.
        tab.setupWithViewPager(viewpager);
    }


    /**
     * Insertion order fixes page order: Display Share is position 0 and POSM is position 1. Each
     * page is paired with the title string given here.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapterpager = new ViewPagerAdapter(getSupportFragmentManager());
        adapterpager.addFragment(new DisplayShare(), "Display Share");
        adapterpager.addFragment(new Posm(), "POSM");
        viewPager.setAdapter(adapterpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
