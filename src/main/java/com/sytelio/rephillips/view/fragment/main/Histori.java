/*
 * Shows history as three tabs, Sales, Competitor and Promo, in a ViewPager linked to a TabLayout.
 * The page that fills the Sales tab depends on the "mobile_access" string stored in TinyDb, which
 * is read each time the view is created.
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
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.helper.ViewPagerAdapter;
import com.sytelio.rephillips.view.fragment.history.Competitor;
import com.sytelio.rephillips.view.fragment.history.Promo;
import com.sytelio.rephillips.view.fragment.history.SalesHistory;
import com.sytelio.rephillips.view.fragment.history.Salesman;

public class Histori extends Fragment {
    @BindView(R.id.viewPagerrepair)
    ViewPager viewPager;
    @BindView(R.id.tabrepair)
    TabLayout tabLayout;

    private ViewPagerAdapter adapterpager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_histori, container, false);
        ButterKnife.bind(this, view);

        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    private void setupViewPager(ViewPager pager) {
        // The role check is an exact, case-sensitive match. "Salesman" gets the Salesman page,
        // while "salesman", "DM" or any other stored value gets SalesHistory. The tab title stays
        // "Sales" in every case.
        adapterpager = new ViewPagerAdapter
                (getChildFragmentManager());
        // A Salesman only sells in and counts stock, so his Sales tab is the shorter menu.
        adapterpager.addFragment(new TinyDb(getActivity()).getString("mobile_access").equals("Salesman")
                ? new Salesman() : new SalesHistory(), "Sales");
        // Competitor and Promo keep the same positions for every role.
        adapterpager.addFragment(new Competitor(), "Competitor");
        adapterpager.addFragment(new Promo(), "Promo");
        pager.setAdapter(adapterpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
