/*
 * Shows a salesman's active-outlet achievement for the month as a pie chart with target, actual
 * and percent text. onCreateView sets up the chart and then picks one of two screens. If TinyDb
 * says data was fetched on today's day, it rebuilds the screen from the cached ...ao keys.
 * Otherwise it shows only the download panel. Tapping that panel or the refresh button asks
 * PresenterAchievementSalesman for data. The presenter answers through onsuccess, which computes
 * the slices, fills the views and writes those keys and the day marker for the next onCreateView.
 */
package com.sytelio.rephillips.view.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAchievementSalesman;
import com.sytelio.rephillips.model.ResponseAchievementSalesman;
import com.sytelio.rephillips.presenter.PresenterAchievementSalesman;
import com.sytelio.rephillips.view.fragment.SimpleFragment;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Formatter;

public class AOSalesman extends SimpleFragment implements IteratorAchievementSalesman.view{
    public AOSalesman() {
        // Required empty public constructor
    }

    @BindView(R.id.label) TextView label;
    @BindView(R.id.target)
    TextView target;
    @BindView(R.id.actual)
    TextView actual;
    @BindView(R.id.achievment)
    TextView achievement;
    @BindView(R.id.place1) LinearLayout place1;
    @BindView(R.id.place2) LinearLayout place2;
    @BindView(R.id.place3) LinearLayout place3;
    @BindView(R.id.title_sales) TextView title_sales;
    @BindView(R.id.place) LinearLayout place;
    @BindView(R.id.unduh) LinearLayout unduh;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Read once in onCreateView. onsuccess stores this value rather than re-reading the day, so a
     * fetch is filed under the day the view was created.
     */
    private int dates;
    /**
     * Built with this fragment as its view, so results come back through onsuccess and onFailure.
     */
    PresenterAchievementSalesman presenter;
    TinyDb tinyDb;
    private SessionHelper helper;

    private PieChart mChart;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_target_salesman, container, false);
        ButterKnife.bind(this, myView);
        Formatter fmt = new Formatter();
        Calendar cal = Calendar.getInstance();
        Formatter fmt2 = new Formatter();
        fmt2 = fmt.format("%tB", cal);
        // %tB gives the current month's full name in the default locale, so the heading reads
        // "Target Achievement <month> <year>".
        label.setText("Target Achievement "+fmt2+" "+ cal.get (Calendar.YEAR));

        presenter = new PresenterAchievementSalesman(getActivity(),this);
        tinyDb = new TinyDb(getActivity());
        helper = new SessionHelper(getActivity());
        dates = helper.getTodayDay();

        mChart = new PieChart(getActivity());
        // The chart used from here on is the one in the inflated layout, and every setting below
        // applies to it.
        mChart = (PieChart) myView.findViewById(R.id.PieChart);

        mChart.setDescription ( "" );
        // With percent values on, each slice is labelled by its share of the slices' sum. act and
        // gap therefore read as themselves only while they add to 100. For example, target 40 and
        // actual 50 give act 125 and gap 0, so act's share is 100%.
        mChart.setUsePercentValues ( true );
        mChart.animateY ( 1400, Easing.EasingOption.EaseInOutQuad );

        // enable dragging of pie
        mChart.setRotationEnabled ( true );

        // enable highlight of onTab
        mChart.setHighlightPerTapEnabled ( true );

        // set text in center
        mChart.setCenterText ( generateCenterText() );
        mChart.setCenterTextSize ( 7 );
        // set hole size and transparent circle sizes
        mChart.setHoleRadius ( 45f );
        mChart.setTransparentCircleRadius ( 50f );

        mChart.setCenterTextColor ( Color.parseColor ( "#000000" ) );
        mChart.setEntryLabelColor ( Color.parseColor ( "#000000" ) );

        // display the legend of the chart
        Legend l = mChart.getLegend ();
        l.setVerticalAlignment ( Legend.LegendVerticalAlignment.TOP );
        l.setHorizontalAlignment ( Legend.LegendHorizontalAlignment.RIGHT );
        l.setOrientation ( Legend.LegendOrientation.VERTICAL );
        l.setDrawInside ( false );
        l.setPosition ( Legend.LegendPosition.ABOVE_CHART_CENTER );

        // This tab uses only the main panel, so place1 to place3 stay hidden whichever branch runs
        // below.
        place1.setVisibility(View.GONE);
        place2.setVisibility(View.GONE);
        place3.setVisibility(View.GONE);
        title_sales.setText("% AO");
        // "todayAO" holds the day of this tab's last successful fetch. Until it equals today's day,
        // only the download panel shows and the refresh button stays hidden.
        if (tinyDb.getInt("todayAO") != dates){
            place.setVisibility(View.GONE);
            unduh.setVisibility(View.VISIBLE);
            fab.hide();
        } else {
            place.setVisibility(View.VISIBLE);
            unduh.setVisibility(View.GONE);
            fab.show();

            // Rebuilds the chart from the values onsuccess stored, without a new request. 0.0 is
            // used if a key is missing.
            double act = tinyDb.getDouble ("atao",0.0);
            double gap = tinyDb.getDouble ("gapao",0.0);

            mChart.setData ( generatePieData ( (float)act, (float) gap ) );

            target.setText(tinyDb.getString("targetao"));
            actual.setText(tinyDb.getString("actualao"));
            achievement.setText(tinyDb.getString("achievementao"));
        }
        return myView;
    }

    @OnClick(R.id.unduh) protected void onClickUnduh(){
        // Same call as the refresh button. CallSalesman uses the same layout and presenter but
        // passes 2.
        presenter.getData (3);
    }

    @OnClick (R.id.fab) protected void onClickRefresh(){
        presenter.getData (3);
    }

    private SpannableString generateCenterText() {
        Formatter fms = new Formatter();
        Calendar cal = Calendar.getInstance();
        fms = fms.format("%tB", cal);
        SpannableString s = new SpannableString( "ACH\n  ");
        return s;
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onsuccess(ResponseAchievementSalesman data) {
        // Matches the screen to what onCreateView would show on a later visit the same day.
        place.setVisibility(View.VISIBLE);
        unduh.setVisibility(View.GONE);
        fab.show();
        tinyDb.putInt("todayAO", dates);

        // Example: target 40, actual 30 gives gap (40-30)/40*100 = 25 and act 30/40*100 = 75.
        // Actual above target gives act over 100 and a gap of 0. A zero target shows as act 0 and
        // gap 100.
        double cols = data.getTarget_active_outlet () - data.getActual_active_outlet ();
        // The zero check must come first: in double arithmetic a zero target gives infinity or
        // NaN. Math.max keeps the gap slice from going negative.
        double gap = data.getTarget_active_outlet () == 0 ? 100 : Math.max(0, ( cols / data.getTarget_active_outlet ()  ) * 100);

        double top = data.getActual_active_outlet ();
        double act = data.getTarget_active_outlet () == 0 ? 0 : ( top / data.getTarget_active_outlet () )* 100;

        mChart.setData(generatePieData((float) act, (float)gap));
        mChart.invalidate();

        // #.## keeps at most two decimals and drops trailing zeros, so 66.666... prints as 66.67
        // and 75.0 as 75. The same string goes to the screen and to the cache.
        DecimalFormat df = new DecimalFormat("#.##");
        target.setText(data.getTarget_active_outlet()+"");
        actual.setText(data.getActual_active_outlet()+"");
        achievement.setText(df.format (act) +" %");

        tinyDb.putString("targetao", data.getTarget_active_outlet()+"");
        tinyDb.putString("actualao", data.getActual_active_outlet()+"");
        tinyDb.putString("achievementao", df.format (act) +" %");
        tinyDb.putDouble("atao", act);
        tinyDb.putDouble("gapao", gap);
    }

    /**
     * Nothing is shown or stored on failure, so the day marker, the cached values and the current
     * panel all keep their previous state.
     */
    @Override
    public void onFailure(String message) {

    }
}
