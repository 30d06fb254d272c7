/*
 * Shows two swipeable tabs, "Sell Thru" and "Sell Out", each backed by its own child fragment.
 * onCreateView inflates the layout and has ButterKnife fill the pager and tab fields. It then
 * builds the pager's adapter, and only after that links the tab strip to the pager.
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
import com.sytelio.rephillips.view.fragment.PromoterAchievementIn;
import com.sytelio.rephillips.view.fragment.PromoterAchievementOut;

public class AchievementBySpv extends Fragment {
    @BindView(R.id.viewPagerise)
    ViewPager viewpager;
    @BindView(R.id.tabise)
    TabLayout tab;
    private ViewPagerAdapter adapterpager;

    public AchievementBySpv() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_ise_reporting, container, false);
        // Must run first, because viewpager and tab stay null until binding fills them from the
        // inflated view.
        ButterKnife.bind(this,view);
        setupViewPager(viewpager);
        // Called after the adapter is set, so the tabs are created from the pager's pages.
        tab.setupWithViewPager(viewpager);
        return view;
    }
    private void setupViewPager(ViewPager viewpager) {
        // The child fragment manager makes the tab fragments belong to this fragment, not to the
        // hosting activity.
        adapterpager = new ViewPagerAdapter(getChildFragmentManager());
        adapterpager.addFragment(new PromoterAchievementIn(), "Sell Thru");
        adapterpager.addFragment(new PromoterAchievementOut(), "Sell Out");
        viewpager.setAdapter(adapterpager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
