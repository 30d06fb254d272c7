/*
 * Shows the current month's effective-call achievement as a pie chart with target, actual and
 * achievement text, and keeps the last result in TinyDb for one day. onCreateView builds the
 * chart, then compares the stored "todayEC" stamp with today's day: on a match it redraws the
 * cached values, otherwise it hides the result panel and shows the unduh panel. Tapping unduh or
 * the fab asks the presenter for data, and the presenter answers through onsuccess. onsuccess
 * computes the achievement and gap percentages, shows them, and writes them back under the same
 * keys onCreateView reads.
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

public class ECSalesman extends SimpleFragment implements IteratorAchievementSalesman.view{

    private PieChart mChart;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.target)
    TextView target;
    @BindView(R.id.actual)
    TextView actual;
    @BindView(R.id.achievment)
    TextView achievement;
    @BindView(R.id.place1)
    LinearLayout place1;
    @BindView(R.id.place2)
    LinearLayout place2;
    @BindView(R.id.place3)
    LinearLayout place3;
    @BindView(R.id.title_sales)
    TextView title_sales;
    @BindView(R.id.place)
    LinearLayout place;
    @BindView(R.id.unduh)
    LinearLayout unduh;
    PresenterAchievementSalesman presenter;
    TinyDb tinyDb;
    private int dates;
    private SessionHelper helper;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Both this handler and the fab one send the same request to the presenter; results arrive
     * only through onsuccess.
     */
    @OnClick(R.id.unduh)
    protected void onClickUnduh(){
        presenter.getData(4);
    }
    @OnClick(R.id.fab)
    protected void onClickRefresh(){
        presenter.getData(4);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_target_salesman, container, false);
        // Binding must come before any use of label, place, unduh, fab or the other bound fields
        // below, which stay null until then.
        ButterKnife.bind(this, view);
        Formatter fmt = new Formatter();
        Calendar cal = Calendar.getInstance();
        fmt = new Formatter();
        // %tB formats the full month name in the default locale, so the label reads "Target
        // Achievement <month> <year>".
        fmt.format("%tB", cal);
        label.setText("Target Achievement "+fmt+" "+cal.get(Calendar.YEAR));
        presenter = new PresenterAchievementSalesman(getActivity(),this);
        tinyDb = new TinyDb(getActivity());
        helper = new SessionHelper(getActivity());
        // The day stamp read here is what onsuccess stores under "todayEC". It must be set before
        // the cache check below.
        dates = helper.getTodayDay();
        mChart = new PieChart(getActivity());
        mChart = (PieChart) view.findViewById(R.id.PieChart);
        mChart.setDescription("");
        // With percent values on, each slice shows its share of ach plus gap rather than the raw
        // numbers.
        mChart.setUsePercentValues(true);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setCenterText(generateCenterText());
        mChart.setCenterTextSize(7f);
        mChart.setHoleRadius(45f);
        mChart.setTransparentCircleRadius(50f);
        mChart.setCenterTextColor(Color.parseColor("#000000"));
        mChart.setEntryLabelColor(Color.parseColor("#000000"));
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);
        // The three place containers are hidden here and are not shown again anywhere in this
        // class.
        place1.setVisibility(View.GONE);
        place2.setVisibility(View.GONE);
        place3.setVisibility(View.GONE);
        title_sales.setText("% EC");
        // Cached values are shown only when they were downloaded today
        if (tinyDb.getInt("todayEC") != dates) {
            place.setVisibility(View.GONE);
            unduh.setVisibility(View.VISIBLE);
            fab.hide();
        }
        else {
            place.setVisibility(View.VISIBLE);
            unduh.setVisibility(View.GONE);
            fab.show();
            // Missing keys fall back to 0, so an empty cache draws a chart with both values at
            // zero.
            mChart.setData(generatePieData((float) tinyDb.getDouble("atec", 0), (float) tinyDb.getDouble("gapec", 0)));
            target.setText(tinyDb.getString("targetec"));
            actual.setText(tinyDb.getString("actualec"));
            achievement.setText(tinyDb.getString("achievementec"));
        }

        return  view;
    }

    /**
     * Only the fixed "ACH" text reaches the chart centre; the formatted month is not placed in the
     * returned string.
     */
    private SpannableString generateCenterText() {
        Formatter fmt = new Formatter();
        Calendar cal = Calendar.getInstance();
        fmt = new Formatter();
        fmt.format("%tB", cal);
        SpannableString s = new SpannableString("ACH\n  ");

        return s;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onsuccess(ResponseAchievementSalesman response) {
        // Switches from the unduh panel to the result panel, the same state the cache branch in
        // onCreateView sets.
        place.setVisibility(View.VISIBLE);
        unduh.setVisibility(View.GONE);
        fab.show();
        // Stamping today's day lets the next onCreateView today take the cached branch instead of
        // asking for a download.
        tinyDb.putInt("todayEC", dates);
        // The gap is clamped at zero when actual exceeds target, and a zero target gives 0 for
        // both values instead of dividing by zero. With floating-point getters, target 200 and
        // actual 150 give gap 25 and ach 75; actual 250 gives gap 0 and ach 125.
        double gap = response.getTarget_effective_call() == 0 ? 0 : Math.max(0, ((response.getTarget_effective_call()-response.getActual_effective_call())/response.getTarget_effective_call())*100);
        double ach = response.getTarget_effective_call() == 0 ? 0 : (response.getActual_effective_call()/response.getTarget_effective_call())*100;
        mChart.setData(generatePieData((float) ach, (float) gap));
        // Forces a redraw, since new data is set on a chart that is already on screen.
        mChart.invalidate();
        DecimalFormat df = new DecimalFormat("#.##");
        target.setText(""+response.getTarget_effective_call());
        actual.setText(""+response.getActual_effective_call());
        // "#.##" keeps at most two decimals and drops trailing zeros, so 75.456 shows as "75.46 %"
        // and 75.0 as "75 %".
        achievement.setText(""+df.format(ach)+" %");
        // These five keys must match the ones read in onCreateView, or the cached view shows empty
        // or zero values.
        tinyDb.putString("targetec", ""+response.getTarget_effective_call());
        tinyDb.putString("actualec",""+response.getActual_effective_call());
        tinyDb.putString("achievementec",""+df.format(ach)+" %");
        tinyDb.putDouble("atec",ach);
        tinyDb.putDouble("gapec", gap);
    }

    /**
     * Leaves every view untouched, so the panel showing before the request stays as it was.
     */
    @Override
    public void onFailure(String error) {

    }
}
