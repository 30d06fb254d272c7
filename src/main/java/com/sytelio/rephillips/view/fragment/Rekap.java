/*
 * Hosts two pages, Hadir and TidakHadir, in a ViewPager linked to a TabLayout. Views are bound
 * first. The pager is then given its adapter, and only after that is the TabLayout attached.
 */
package com.sytelio.rephillips.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.ViewPagerAdapter;

public class Rekap extends Fragment {

    @BindView(R.id.tabrekap)
    TabLayout tabs;
    @BindView(R.id.viewPagerrekap)
    ViewPager viewPager;
    private ViewPagerAdapter adapterpager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rekap, container, false);
        ButterKnife.bind(this, view);
        setupViewPager(viewPager);
        // The adapter is already set at this point, so the tabs can take their titles from it.
        tabs.setupWithViewPager(viewPager);
        return view;
    }

    private void setupViewPager(ViewPager pager) {
        // The child fragment manager is used because the two pages are fragments nested inside
        // this one.
        adapterpager = new ViewPagerAdapter(getChildFragmentManager());
        adapterpager.addFragment(new Hadir(), "Hadir");
        adapterpager.addFragment(new TidakHadir(), "Tidak Hadir");
        pager.setAdapter(adapterpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
