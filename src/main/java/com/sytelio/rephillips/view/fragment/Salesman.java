/*
 * Builds a three-page tabbed screen: a ViewPager holding the Home, AbsensiSalesman and Rekap child
 * fragments, linked to a TabLayout whose icons are tinted to show which tab is selected. On
 * creation it reads "mobile_access" from TinyDb, fills the pager, links the tabs to it, then sets
 * and tints the icons. That order matters because the tabs only exist once the pager has pages. A
 * page-change listener moves a white highlight across three indicator views and sets the host
 * activity's title. It writes to MainActivity when access is "Salesman" and to MainNonPromotor
 * otherwise, so the fragment must sit in the matching activity.
 */
package com.sytelio.rephillips.view.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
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
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;

public class Salesman extends Fragment {

    /**
     * Owns the three pages and is built through the child fragment manager, so the pages live
     * inside this fragment rather than in the activity.
     */
    private ViewPagerAdapter adapterpager;

    @BindView(R.id.tablayout) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewpager;

    @BindView(R.id.view1) View view1;
    @BindView(R.id.view2) View view2;
    @BindView(R.id.view3) View view3;

    TinyDb tinyDb;
    String mobile_access;

    /**
     * Icons are indexed by tab position, so their order must match the order in which
     * setupViewPager adds the pages.
     */
    private int[] tabIcons = {
            R.drawable.ic_icon_home,
            R.drawable.ic_icon_absen,
            R.drawable.ic_icon_rekap
    };

    public Salesman() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_salesman, container, false);
        // Fills the @BindView fields; nothing below may touch tabLayout, viewpager or view1..view3
        // before this call.
        ButterKnife.bind(this, view);

        tinyDb = new TinyDb(getActivity());
        // Read once per view creation and kept for the page listener, so a later change in TinyDb
        // is not seen until the view is rebuilt.
        mobile_access = tinyDb.getString("mobile_access");

        setupViewPager(viewpager);
        // Creates one tab per adapter page, three here, which setuptabicon depends on.
        tabLayout.setupWithViewPager(viewpager);

        setuptabicon();

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position picks which indicator turns white while the other two turn blue; any
                // position above 1 falls to default, e.g. position 2 whitens view3 and sets the
                // title "Rekap Absensi".
                switch (position){
                    case 0:
                        view1.setBackgroundResource(R.color.white);
                        view2.setBackgroundResource(R.color.blue);
                        view3.setBackgroundResource(R.color.blue);
                        // The cast is chosen by the access string, so a host activity of the other
                        // type would throw ClassCastException here.
                        if(mobile_access.equals("Salesman")) {
                            ((MainActivity) getActivity()).title.setText("Sales Target");
                        }else{
                            ((MainNonPromotor) getActivity()).title.setText("Sales Target");
                        }
                        break;
                    case 1:
                        view1.setBackgroundResource(R.color.blue);
                        view2.setBackgroundResource(R.color.white);
                        view3.setBackgroundResource(R.color.blue);
                        if(mobile_access.equals("Salesman")) {
                            ((MainActivity) getActivity()).title.setText("Plan Visit");
                        }else{
                            ((MainNonPromotor) getActivity()).title.setText("Plan Visit");
                        }
                        break;
                    default:
                        view1.setBackgroundResource(R.color.blue);
                        view2.setBackgroundResource(R.color.blue);
                        view3.setBackgroundResource(R.color.white);
                        if(mobile_access.equals("Salesman")) {
                            ((MainActivity) getActivity()).title.setText("Rekap Absensi");
                        }else{
                            ((MainNonPromotor) getActivity()).title.setText("Rekap Absensi");
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    /**
     * Selected tabs get an opaque white tint and unselected ones the same white at alpha 0xaf (175
     * of 255, about 69%). SRC_IN keeps each icon's shape but replaces its colors.
     */
    private void setuptabicon(){
        // getTabAt returns null past the last tab, so this assumes the three pages were already
        // added and linked.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);

        // Tab 0 starts bright because the pager opens on page 0.
        tabLayout.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(1).getIcon().setColorFilter(Color.parseColor("#afffffff"), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(2).getIcon().setColorFilter(Color.parseColor("#afffffff"), PorterDuff.Mode.SRC_IN);

        // Each switch re-tints two icons: the new tab turns bright in onTabSelected and the old
        // one dims in onTabUnselected.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.parseColor("#afffffff"), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    private void setupViewPager(ViewPager viewpager) {
        adapterpager = new ViewPagerAdapter(getChildFragmentManager());

        // Titles are empty, so the tabs show icons only.
        adapterpager.addFragment(new Home(), "");
        adapterpager.addFragment(new AbsensiSalesman(), "");
        adapterpager.addFragment(new Rekap(), "");

        viewpager.setAdapter(adapterpager);
    }

    @Override
    public void onDestroy() {
        // Adds nothing to the base lifecycle step.
        super.onDestroy();
    }
}
