/*
 * Shows two tabs, "Sell In" and "Sell Out", each hosting its own fragment inside a ViewPager.
 * setupViewPager fills the adapter before the tabs are linked, so the tab count and titles come
 * from the adapter's pages.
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

public class SupervisorAchievement extends Fragment {
    @BindView(R.id.tabise)
    TabLayout tab;
    @BindView(R.id.viewPagerise)
    ViewPager viewpager;

    private ViewPagerAdapter adapterpager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ise_reporting, container, false);
        ButterKnife.bind(this, view);
        setupViewPager(viewpager);
        // Must follow setupViewPager; the tabs read their count and titles from the adapter
        // already set.
        tab.setupWithViewPager(viewpager);
        return view;
    }

    private void setupViewPager(ViewPager upViewPager) {
        // Uses the child fragment manager because the pages are fragments nested in this one. Tab
        // order follows the addFragment order.
        adapterpager = new ViewPagerAdapter(getChildFragmentManager());
        adapterpager.addFragment(new SupervisorAchievementIn(), "Sell In");
        adapterpager.addFragment(new SupervisorAchievementOut(), "Sell Out");
        upViewPager.setAdapter(adapterpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
