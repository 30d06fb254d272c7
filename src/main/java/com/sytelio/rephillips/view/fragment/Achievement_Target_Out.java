/*
 * Hosts two tabbed pages in a ViewPager on the shared fragment_ise_reporting layout:
 * SalesTargetOut titled "Achievement" and DetailTargetOut titled "Detail (Week)". onCreateView
 * binds the pager and tab strip, fills the pager in setupViewPager, then links the tabs to it.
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

public class Achievement_Target_Out extends Fragment {


    @BindView(R.id.viewPagerise)
    ViewPager viewpager;
    @BindView(R.id.tabise)
    TabLayout tab;

    private ViewPagerAdapter adapterpager;

    public Achievement_Target_Out() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ise_reporting, container, false);
        ButterKnife.bind(this,rootView);

        setupViewPager(viewpager);
        // This runs after setupViewPager so the pager already has its adapter and titles when the
        // tabs are built from it.
        tab.setupWithViewPager(viewpager);

        return rootView;

    }

    private void setupViewPager(ViewPager viewPager) {
        // Page fragments go through the child fragment manager so they live inside this fragment.
        // A fresh adapter and fresh pages are created on every onCreateView.
        adapterpager = new ViewPagerAdapter(getChildFragmentManager());
        adapterpager.addFragment(new SalesTargetOut(), "Achievement");
        adapterpager.addFragment(new DetailTargetOut(), "Detail (Week)");

        viewPager.setAdapter(adapterpager);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
