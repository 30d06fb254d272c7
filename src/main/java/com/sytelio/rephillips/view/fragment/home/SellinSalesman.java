/*
 * Shows a salesman's monthly target, actual sales and achievement percentages with a pie chart,
 * and keeps the last downloaded figures in TinyDb so they can be shown again later on the same
 * day. onCreateView sets up the header label and the chart style. It then shows the cached
 * figures, or, when the cached day differs from the session's today, hides them and offers the
 * download panel. Both click handlers send the presenter request. onsuccess, the view callback
 * handed to the presenter, formats the response, fills the views and writes each value back under
 * the keys onCreateView reads.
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
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Formatter;

public class SellinSalesman extends SimpleFragment implements IteratorAchievementSalesman.view {

    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.target)
    TextView target;
    @BindView(R.id.actual)
    TextView actual;
    @BindView(R.id.achievment)
    TextView achievement;
    @BindView(R.id.target_pf)
    TextView target_pf;
    @BindView(R.id.actual_pf)
    TextView actual_pf;
    @BindView(R.id.achievment_pf)
    TextView achievement_pf;
    @BindView(R.id.title_sales)
    TextView title_sales;

    @BindView(R.id.place)
    LinearLayout place;
    @BindView(R.id.unduh)
    LinearLayout unduh;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    PresenterAchievementSalesman presenter;
    private PieChart mChart;
    private SessionHelper helper;
    /**
     * Today's day value from SessionHelper, compared with and stored under the TinyDb key today to
     * decide whether the cached figures are current.
     */
    private int dates;
    TinyDb tinyDb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_target_salesman, container, false);
        ButterKnife.bind(this, rootView);
        Formatter mFormatter = new Formatter();

        Calendar c = Calendar.getInstance();
        Formatter fm = new Formatter();
        // %tB gives the calendar's full month name in the default locale, and String.valueOf reads
        // the formatter's accumulated text.
        String currentDate = String.valueOf(fm.format("%tB", c));
        tinyDb = new TinyDb(getActivity());
        helper = new SessionHelper(getActivity());
        dates = helper.getTodayDay();
        label.setText("Target Achievement " + currentDate + " " + c.get(Calendar.YEAR));
        presenter = new PresenterAchievementSalesman(getActivity(), this);
        mChart = new PieChart(getActivity());
        mChart = rootView.findViewById(R.id.PieChart);
        mChart.setDescription("");
        // With percent values on, each slice is drawn as its share of the total of the values
        // passed to generatePieData.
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
        // Places the legend outside the drawing area, with its entries stacked vertically above
        // the chart.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);

        // Cached figures are shown only when they were downloaded today
        if (tinyDb.getInt("today") != dates) {
            // No figures for today, so they are hidden, the download panel is shown and the
            // refresh button is hidden, which leaves onClickUnduh as the way to load data.
            place.setVisibility(View.GONE);
            unduh.setVisibility(View.VISIBLE);
            fab.hide();

        } else {
            place.setVisibility(View.VISIBLE);
            unduh.setVisibility(View.GONE);
            fab.show();
            // The keys at and gap hold the percentages onsuccess passed to the chart, so the chart
            // is rebuilt from the same inputs, and 0.0 is given as the default.
            mChart.setData(generatePieData((float) tinyDb.getDouble("at", 0.0), (float) tinyDb.getDouble("gap", 0.0)));
            // These are the strings onsuccess already formatted, so no currency formatting is
            // redone here.
            target.setText(tinyDb.getString("target"));
            target_pf.setText(tinyDb.getString("target_pf"));
            actual.setText(tinyDb.getString("actual"));
            actual_pf.setText(tinyDb.getString("actual_pf"));
            achievement.setText(tinyDb.getString("achievement"));
            achievement_pf.setText(tinyDb.getString("achievement_pf"));
        }
        return rootView;
    }

    /**
     * The download panel and the refresh button send the same presenter request.
     */
    @OnClick(R.id.unduh)
    protected void onClickUnduh() {
        presenter.getData(1);
    }

    @OnClick(R.id.fab)
    protected void onClickRefresh() {
        presenter.getData(1);
    }

    private SpannableString generateCenterText() {
        String totlepi = "";
        Formatter mFormatter = new Formatter();

        Calendar c = Calendar.getInstance();
        Formatter fm = new Formatter();
        String currentDate = String.valueOf(fm.format("%tB", c));

        SpannableString s = new SpannableString("ACH\n  " + totlepi);
        return s;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onsuccess(final ResponseAchievementSalesman obj) {
        // Swaps the download panel for the figures, the reverse of the stale-cache branch in
        // onCreateView.
        place.setVisibility(View.VISIBLE);
        unduh.setVisibility(View.GONE);
        fab.show();
        // Marks the cache as today's, which is the check onCreateView uses before it shows the
        // cached values.
        tinyDb.putInt("today", dates);
        // Ratio of actual to target, with a zero target giving 0 so there is no division by zero.
        double at = obj.getTarget_sales() == 0 ? 0 : obj.getActual_sales() / obj.getTarget_sales();
        double totalTrgt = obj.getTarget_sales();
        double totalAchiev = obj.getActual_sales();
        // This is floating-point division. Target 200 and actual 150 give gap 0.25 and mgap 25.
        // Actual above target makes mgap 0. A zero target gives achiev 0 and mgap 100.
        double gap = totalTrgt == 0 ? 1 : Math.max(0, (totalTrgt - totalAchiev) / totalTrgt);
        double mgap = 100 * gap;
        double achiev = 100 * at;

        // The same zero guard for the pf figures, and the division runs before the multiplication
        // by 100.
        double apf = obj.getTarget_sales_pf() == 0 ? 0 : 100 * (obj.getActual_sales_pf() / obj.getTarget_sales_pf());


        mChart.setData( generatePieData((float) achiev, (float) mgap));
        // Asks the chart to redraw so the new data appears.
        mChart.invalidate();

        // Keeps the default locale's currency pattern but takes the symbol, decimal and grouping
        // characters from dfs, so amounts show Rp. with dots between thousands and a comma before
        // decimals.
        DecimalFormat co = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        // #.## prints at most two decimals and drops trailing zeros, so 75.0 gives 75 and 66.6667
        // gives 66.67.
        DecimalFormat f = new DecimalFormat("#.##");

        dfs.setCurrencySymbol("Rp. ");
        dfs.setMonetaryDecimalSeparator(',');
        dfs.setGroupingSeparator('.');
        co.setDecimalFormatSymbols(dfs);
        target.setText(co.format(obj.getTarget_sales()));
        target_pf.setText(co.format(obj.getTarget_sales_pf()));
        actual.setText(co.format(obj.getActual_sales()));
        actual_pf.setText(co.format(obj.getActual_sales_pf()));
        achievement.setText(f.format(achiev) + " %");
        achievement_pf.setText(f.format(apf) + " %");

        // Stored under the exact keys onCreateView reads, so renaming a key on one side breaks the
        // cached display.
        tinyDb.putString("target", co.format(obj.getTarget_sales()));
        tinyDb.putString("target_pf", co.format(obj.getTarget_sales_pf()));
        tinyDb.putString("actual", co.format(obj.getActual_sales()));
        tinyDb.putString("actual_pf", co.format(obj.getActual_sales_pf()));
        tinyDb.putString("achievement", f.format(achiev) + " %");
        tinyDb.putString("achievement_pf", f.format(apf) + " %");
        // The percentages, not the ratios, are cached, which matches what generatePieData receives
        // a few lines above.
        tinyDb.putDouble("at", achiev);
        tinyDb.putDouble("gap", mgap);

    }
}
