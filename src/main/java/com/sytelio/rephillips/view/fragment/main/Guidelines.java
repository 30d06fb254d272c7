/*
 * Hosts three tabbed pages, POSM, P-O-G and PK, in a ViewPager paired with a TabLayout.
 * onCreateView binds both views, fills the pager through setupViewPager, and only then links the
 * tabs, so they are built from an adapter that already holds every page.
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
import com.sytelio.rephillips.view.fragment.guidelines.Planogram;
import com.sytelio.rephillips.view.fragment.guidelines.Posm;
import com.sytelio.rephillips.view.fragment.guidelines.ProductKnowledge;

public class Guidelines extends Fragment {
    @BindView(R.id.viewPagerguidelines)
    ViewPager viewpager;
    @BindView(R.id.tabguidelines)
    TabLayout tab;

    private ViewPagerAdapter adapterpager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_product_information, which must contain the viewPagerguidelines and
        // tabguidelines ids that Guidelines_ViewBinding requires.
        View view = inflater.inflate(R.layout.fragment_product_information, container, false);
        ButterKnife.bind(this, view);

        setupViewPager(viewpager);
        tab.setupWithViewPager(viewpager);

        return view;
    }

    private void setupViewPager(ViewPager pager) {
        // The child fragment manager makes the pages nested fragments of this one. The order of
        // the addFragment calls is the left-to-right tab order.
        adapterpager = new ViewPagerAdapter
                (getChildFragmentManager());
        adapterpager.addFragment(new Posm(), "POSM");
        adapterpager.addFragment(new Planogram(), "P-O-G");
        adapterpager.addFragment(new ProductKnowledge(), "PK");
        pager.setAdapter(adapterpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
