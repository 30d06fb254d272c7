/*
 * Presents two pages, Display Share and POSM, as tabs over a ViewPager that setupViewPager fills
 * before onCreateView links it to the TabLayout.
 */
package com.sytelio.rephillips.view.fragment.main;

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
import com.sytelio.rephillips.view.fragment.DisplayShare;
import com.sytelio.rephillips.view.fragment.Posm;

public class ISE_Reporting extends Fragment {
    @BindView(R.id.viewPagerise)
    ViewPager viewpager;
    @BindView(R.id.tabise)
    TabLayout tab;

    private ViewPagerAdapter adapterpager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ise_reporting, container, false);
        ButterKnife.bind(this, view);

        setupViewPager(viewpager);
        tab.setupWithViewPager(viewpager);

        return view;
    }

    private void setupViewPager(ViewPager pager) {
        // The pages are added through the child fragment manager, so they live inside this
        // fragment. Tab order follows the order of the addFragment calls.
        adapterpager = new ViewPagerAdapter
                (getChildFragmentManager());
        adapterpager.addFragment(new DisplayShare(), "Display Share");
        // This Posm comes from the view.fragment package, a different class from the guidelines
        // Posm shown under the POSM tab in Guidelines.
        adapterpager.addFragment(new Posm(), "POSM");
        pager.setAdapter(adapterpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
