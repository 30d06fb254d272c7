/*
 * Hosts two tabbed pages in a ViewPager on the fragment_ise_reporting layout: SalesTargetIn titled
 * "Achievement" and DetailTargetIn titled "Detail (Week)". onCreateView binds the pager and the
 * tab strip, fills the pager through setupViewPager, and then links the tabs to it.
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

public class Achievement_Target_In extends Fragment {


    @BindView(R.id.viewPagerise)
    ViewPager viewpager;
    @BindView(R.id.tabise)
    TabLayout tab;

    private ViewPagerAdapter adapterpager;

    public Achievement_Target_In() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ise_reporting, container, false);
        ButterKnife.bind(this,rootView);

        // The adapter is attached before setupWithViewPager so the tabs can be built from its two
        // page titles.
        setupViewPager(viewpager);
        tab.setupWithViewPager(viewpager);



        return rootView;
    }



    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager nests the pages in this fragment's lifecycle. Each
        // onCreateView builds a new adapter with new page fragments.
        adapterpager = new ViewPagerAdapter(getChildFragmentManager());
        adapterpager.addFragment(new SalesTargetIn(), "Achievement");
        adapterpager.addFragment(new DetailTargetIn(), "Detail (Week)");

        viewPager.setAdapter(adapterpager);
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
