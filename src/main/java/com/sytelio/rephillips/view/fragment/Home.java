/*
 * Home screen fragment that greets the user with the stored name and shows the session's check-in
 * message. It also builds a tabbed pager whose pages depend on the stored "mobile_access" role.
 * onCreateView binds the views, reads TinyDb and SessionHelper, then fills the pager before
 * linking the tab strip to it.
 */
package com.sytelio.rephillips.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.helper.ViewPagerAdapter;
import com.sytelio.rephillips.view.fragment.home.AOSalesman;
import com.sytelio.rephillips.view.fragment.home.CallSalesman;
import com.sytelio.rephillips.view.fragment.home.ECSalesman;
import com.sytelio.rephillips.view.fragment.home.Sellin;
import com.sytelio.rephillips.view.fragment.home.SellinSalesman;
import com.sytelio.rephillips.view.fragment.home.Sellout;

public class Home extends SimpleFragment {
    @BindView(R.id.viewPagerise)
    ViewPager viewpager;
    @BindView(R.id.tabise)
    TabLayout tab;
    @BindView(R.id.txt_welcome)
    TextView welcome;
    @BindView(R.id.txt_checkin)
    TextView txt_checkin;
    /**
     * Read once in onCreateView and used by setupViewPager, so it must be set before that call.
     */
    String mobile_access;
    private ViewPagerAdapter adapterpager;
    private SessionHelper helper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        TinyDb db = new TinyDb(getActivity());
        mobile_access = db.getString("mobile_access");
        helper = new SessionHelper(getActivity());
        welcome.setText(db.getString("name"));
        txt_checkin.setText(helper.getMessage());
        // Only a checked-in session recolors the message. Otherwise the layout's own text colour
        // stays.
        if (helper.getStatusCheckIn()) {
            txt_checkin.setTextColor(Color.GREEN);
        }
        setupViewPager(viewpager);
        // Must follow setupViewPager, because the tab strip takes its tabs and titles from the
        // pager's adapter.
        tab.setupWithViewPager(viewpager);

        return view;
    }


    private void setupViewPager(ViewPager pager) {
        // The child fragment manager is used because the pages live inside this fragment.
        adapterpager = new ViewPagerAdapter(getChildFragmentManager());
        // The match is exact and case-sensitive. "Salesman" gives four tabs, and any other value
        // gives Sell Thru and Sell Out.
        if (mobile_access.equals("Salesman")) {
            adapterpager.addFragment(new SellinSalesman(), "Sell Thru");
            adapterpager.addFragment(new CallSalesman(), "Call");
            adapterpager.addFragment(new ECSalesman(), "EC");
            adapterpager.addFragment(new AOSalesman(), "AO");
        } else {
            adapterpager.addFragment(new Sellin(), "Sell Thru");
            adapterpager.addFragment(new Sellout(), "Sell Out");
        }

        pager.setAdapter(adapterpager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
