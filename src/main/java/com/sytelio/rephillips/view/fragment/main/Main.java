package com.sytelio.rephillips.view.fragment.main;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.helper.ViewPagerAdapter;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.fragment.Absensi;
import com.sytelio.rephillips.view.fragment.Home;
import com.sytelio.rephillips.view.fragment.Rekap;
import com.sytelio.rephillips.view.fragment.RekapSPV;

/**
 * Home of Promoter (in MainActivity) and of DM, RSM, REM and the other non-Supervisor roles (in
 * MainNonPromotor). Three icon tabs: Home, the attendance tiles (Absensi) and the attendance
 * recap. Promoter gets Rekap (Hadir and Tidak Hadir); the other roles get RekapSPV.
 * Tab position i always means adapter page i, icon tabIcons[i] and indicator view(i+1).
 */
public class Main extends Fragment {

    private ViewPagerAdapter adapterpager;

    TabLayout tabLayout;
    ViewPager viewpager;

    View view1;
    View view2;
    View view3;

    TinyDb tinyDb;
    String mobile_access;

    private int[] tabIcons = {
            R.drawable.ic_icon_home,
            R.drawable.ic_icon_absen,
            R.drawable.ic_icon_rekap
    };

    public Main() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);

        tinyDb = new TinyDb(getActivity());
        // "Promoter" is hosted by MainActivity, every other role by MainNonPromotor.
        mobile_access = tinyDb.getString("mobile_access");

        setupViewPager(viewpager);
        tabLayout.setupWithViewPager(viewpager);

        setuptabicon();

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        view1.setBackgroundResource(R.color.white);
                        view2.setBackgroundResource(R.color.blue);
                        view3.setBackgroundResource(R.color.blue);
                        setTitle("Sales Target");
                        break;
                    case 1:
                        view1.setBackgroundResource(R.color.blue);
                        view2.setBackgroundResource(R.color.white);
                        view3.setBackgroundResource(R.color.blue);
                        setTitle("Absensi");
                        break;
                    default:
                        view1.setBackgroundResource(R.color.blue);
                        view2.setBackgroundResource(R.color.blue);
                        view3.setBackgroundResource(R.color.white);
                        setTitle("Rekap Absensi");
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
     * The cast must match the activity hosting this fragment, the same rule the hosts use to
     * start: Promoter is in MainActivity, everyone else in MainNonPromotor.
     */
    private void setTitle(String name) {
        if (mobile_access.equals("Promoter")) {
            ((MainActivity) getActivity()).title.setText(name);
        } else {
            ((MainNonPromotor) getActivity()).title.setText(name);
        }
    }

    private void setuptabicon(){
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);

        // The selected tab is opaque white, the others the same white at alpha 0xaf.
        tabLayout.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(1).getIcon().setColorFilter(Color.parseColor("#afffffff"), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(2).getIcon().setColorFilter(Color.parseColor("#afffffff"), PorterDuff.Mode.SRC_IN);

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
        // Child fragment manager, so the pages live and die with this fragment.
        adapterpager = new ViewPagerAdapter(getChildFragmentManager());

        // Empty titles, so the tabs show only the icons.
        adapterpager.addFragment(new Home(), "");
        adapterpager.addFragment(new Absensi(), "");
        if (mobile_access.equals("Promoter")) {
            adapterpager.addFragment(new Rekap(), "");
        } else {
            adapterpager.addFragment(new RekapSPV(), "");
        }

        viewpager.setAdapter(adapterpager);
    }
}
