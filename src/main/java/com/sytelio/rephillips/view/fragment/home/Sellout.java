/*
 * Shows the current month's sales achievement for the role stored under "mobile_access", as text
 * figures and a pie chart of the achieved share against the remaining gap. onCreateView binds the
 * views and asks the presenter for the time-gone percent. Then, for each role, it fills the views
 * from TinyDb when "todayOut" equals the day from SessionHelper. Otherwise it shows the download
 * button (Supervisor, Promoter) or fetches at once (DM, RSM, any other role). The presenter
 * answers through the IteratorAchievement.view callbacks: onsuccess computes the percentages,
 * writes both views and cache, and stamps "todayOut". The fab and the download button start a new
 * fetch with argument 2.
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
import com.sytelio.rephillips.iterator.IteratorAchievement;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAchievDetail;
import com.sytelio.rephillips.model.ResponseAchievement;
import com.sytelio.rephillips.presenter.PresenterAchievement;
import com.sytelio.rephillips.view.fragment.SimpleFragment;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;

/**
 * Home fragment showing this month's sales achievement. The figures are cached in TinyDb together
 * with the day they were fetched ("todayOut"). A screen opened again on the same day is filled from
 * the cache instead of calling the presenter.
 */
public class Sellout extends SimpleFragment implements IteratorAchievement.view {

    /**
     * Chart taken from the inflated layout and set up in onCreateView; both the cache path and
     * onsuccess feed it through generatePieData with the achieved and gap percentages.
     */
    private PieChart mChart;

    @BindView(R.id.work)
    LinearLayout work;

    @BindView(R.id.place)
    LinearLayout place;

    @BindView(R.id.unduh)
    LinearLayout unduh;

    /**
     * The download button is visible only while the cache is stale. Supervisor fetches through
     * getDataBySpv and Promoter through getData; other roles get no call here, since they fetch on
     * open.
     */
    @OnClick(R.id.unduh)
    protected void onClickUnduh() {
        if(tinyDb.getString("mobile_access").equals("Supervisor")) {
            presenter.getDataBySpv(2);
        } else if(tinyDb.getString("mobile_access").equals("Promoter")) {
            presenter.getData(2);
        }
    }

    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Refetches whatever "todayOut" holds, using the same role-to-call mapping as onCreateView;
     * any unmatched role falls to the national call. The answer lands in onsuccess, which
     * overwrites the cache.
     */
    @OnClick(R.id.fab)
    protected void onClickRefresh() {

        if(tinyDb.getString("mobile_access").equals("Supervisor")) {
            presenter.getDataBySpv(2);
        } else if(tinyDb.getString("mobile_access").equals("Promoter")) {
            presenter.getData(2);
        } else if (tinyDb.getString("mobile_access").equals("DM")) {
            presenter.getDataByDm(2);
        } else if (tinyDb.getString("mobile_access").equals("RSM")){
            presenter.getDataByRegion(2);
        } else {
            presenter.getDataByNational(2);
        }
    }

    @BindView(R.id.place1)
    LinearLayout place1;
    @BindView(R.id.place2)
    LinearLayout place2;
    @BindView(R.id.place3)
    LinearLayout place3;
    @BindView(R.id.place4)
    LinearLayout place4;

    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.workdays)
    TextView workdays;
    @BindView(R.id.target)
    TextView target;
    @BindView(R.id.actual)
    TextView actual;
    @BindView(R.id.actual2)
    TextView actual2;
    @BindView(R.id.achievment)
    TextView achievement;
    @BindView(R.id.lack)
    TextView lack;
    @BindView(R.id.targetperday)
    TextView targetperday;
    @BindView(R.id.targetpf)
    TextView targetpf;
    @BindView(R.id.actualpf)
    TextView actualpf;
    @BindView(R.id.achievpf)
    TextView achievpf;

    @BindView(R.id.timegone)
    TextView timegone;
    @BindView(R.id.bec)
    TextView bec;

    /**
     * Created in onCreateView with this fragment as its view, so it exists before any fetch or
     * click handler uses it.
     */
    PresenterAchievement presenter;

    /**
     * Holds the role under "mobile_access" and the cached figures; onsuccess writes the same keys
     * that onCreateView reads back, so renaming a key on one side breaks the cache.
     */
    TinyDb tinyDb;
    private SessionHelper helper;
    /**
     * Day value from SessionHelper. It is compared with the stored "todayOut" to decide whether the
     * cached figures are still current.
     */
    private int dates;

    double aa;
    double bb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sellout_home, container, false);
        // Every @BindView field stays null until this bind runs, so it must precede all view
        // access below.
        ButterKnife.bind(this, view);

        presenter = new PresenterAchievement(getActivity(), this);

        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        dateFormat.format(date);
        // The formatted string begins with the two-digit day of month, so substring(0,2) yields
        // it: a string starting "07-" gives 7.
        int day = Integer.parseInt(dateFormat.format(date).substring(0,2));

        // Requested before the role checks so the time-gone label is filled for every role; the
        // value comes back in onGetTimeGone.
        presenter.getTimeGone(day);

        tinyDb = new TinyDb(getActivity());
        helper = new SessionHelper(getActivity());

        // Read before the role branches below, which compare it with the stored "todayOut".
        dates = helper.getTodayDay();

        final Formatter fmt = new Formatter();
        final Calendar cal = Calendar.getInstance();
        final Formatter month = new Formatter().format("%tB", cal);



        // %tB gives the full month name in the default locale; concatenation inserts the
        // Formatter's toString, which is the formatted text.
        label.setText("Target Achievement "+month+" "+cal.get(Calendar.YEAR));

        mChart = new PieChart(getActivity());
        mChart = view.findViewById(R.id.PieChart);

        mChart.setDescription("");
        // Slice values are drawn as percentages of their total.
        mChart.setUsePercentValues(true);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setCenterText(generateCenterText());
        mChart.setCenterTextSize(7);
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


        // DM, RSM and REM hide the work-days block and the first place row; other roles keep them.
        if(tinyDb.getString("mobile_access").equals("DM") || tinyDb.getString("mobile_access").equals("RSM") || tinyDb.getString("mobile_access").equals("REM")) {
            work.setVisibility(View.GONE);
            place1.setVisibility(View.GONE);
        }

        // Supervisor and Promoter fetch only on a tap. With a stale cache, the data panel and the
        // refresh fab are hidden and the download button is shown instead.
        if(tinyDb.getString("mobile_access").equals("Supervisor")){
            if(tinyDb.getInt("todayOut")==dates){

                place.setVisibility(View.VISIBLE);
                unduh.setVisibility(View.GONE);
                fab.show();
                workdays.setText(tinyDb.getInt("workdays") + " Hari");
                bec.setText(tinyDb.getString("bec"));
                // The pie is rebuilt from the cached percentages "at" and "gap", with 0 passed as
                // the fallback value.
                mChart.setData(generatePieData((float)tinyDb.getDouble("at",0),(float)tinyDb.getDouble("gap",0)));

                target.setText(tinyDb.getString("target"));
                actual.setText(tinyDb.getString("actual"));
                // actual2 and achievement both show the same cached achievement percentage.
                actual2.setText(tinyDb.getString("achievement"));
                achievement.setText(tinyDb.getString("achievement"));
                lack.setText(tinyDb.getString("lack"));
                targetperday.setText(tinyDb.getString("targetperday"));
                targetpf.setText(tinyDb.getString("targetpf"));
                actualpf.setText(tinyDb.getString("actualpf"));
                achievpf.setText(tinyDb.getString("achievpf"));

            } else {

                place.setVisibility(View.GONE);
                unduh.setVisibility(View.VISIBLE);
                fab.hide();

            }
        } else if(tinyDb.getString("mobile_access").equals("Promoter")){

            // Same cache rule as the Supervisor branch, written with the test inverted.
            if(tinyDb.getInt("todayOut")!=dates){

                place.setVisibility(View.GONE);
                unduh.setVisibility(View.VISIBLE);
                fab.hide();

            } else {

                place.setVisibility(View.VISIBLE);
                unduh.setVisibility(View.GONE);
                fab.show();
                workdays.setText(tinyDb.getInt("workdays") + " Hari");
                bec.setText(tinyDb.getString("bec"));

                mChart.setData(generatePieData((float)tinyDb.getDouble("at",0),(float)tinyDb.getDouble("gap",0)));

                target.setText(tinyDb.getString("target"));
                actual.setText(tinyDb.getString("actual"));
                actual2.setText(tinyDb.getString("achievement"));
                achievement.setText(tinyDb.getString("achievement"));
                lack.setText(tinyDb.getString("lack"));
                targetperday.setText(tinyDb.getString("targetperday"));
                targetpf.setText(tinyDb.getString("targetpf"));
                actualpf.setText(tinyDb.getString("actualpf"));
                achievpf.setText(tinyDb.getString("achievpf"));

            }

        } else if(tinyDb.getString("mobile_access").equals("DM")){

            // DM, RSM and any other role never wait for the download button. On a cache hit the
            // views are filled from TinyDb; otherwise the panel is shown and the matching
            // presenter call fetches right away.
            if(tinyDb.getInt("todayOut")==dates){

                workdays.setText(tinyDb.getInt("workdays") + " Hari");
                bec.setText(tinyDb.getString("bec"));
                mChart.setData(generatePieData((float)tinyDb.getDouble("at",0),(float)tinyDb.getDouble("gap",0)));

                target.setText(tinyDb.getString("target"));
                actual.setText(tinyDb.getString("actual"));
                actual2.setText(tinyDb.getString("achievement"));
                achievement.setText(tinyDb.getString("achievement"));
                lack.setText(tinyDb.getString("lack"));
                targetperday.setText(tinyDb.getString("targetperday"));
                targetpf.setText(tinyDb.getString("targetpf"));
                actualpf.setText(tinyDb.getString("actualpf"));
                achievpf.setText(tinyDb.getString("achievpf"));

            } else {

                place.setVisibility(View.VISIBLE);
                unduh.setVisibility(View.GONE);
                fab.show();

                // Same call that onClickRefresh uses for DM.
                presenter.getDataByDm(2);

            }
        } else if(tinyDb.getString("mobile_access").equals("RSM")){

            if(tinyDb.getInt("todayOut")==dates){

                workdays.setText(tinyDb.getInt("workdays") + " Hari");
                bec.setText(tinyDb.getString("bec"));
                mChart.setData(generatePieData((float)tinyDb.getDouble("at",0),(float)tinyDb.getDouble("gap",0)));

                target.setText(tinyDb.getString("target"));
                actual.setText(tinyDb.getString("actual"));
                actual2.setText(tinyDb.getString("achievement"));
                achievement.setText(tinyDb.getString("achievement"));
                lack.setText(tinyDb.getString("lack"));
                targetperday.setText(tinyDb.getString("targetperday"));
                targetpf.setText(tinyDb.getString("targetpf"));
                actualpf.setText(tinyDb.getString("actualpf"));
                achievpf.setText(tinyDb.getString("achievpf"));

            } else {

                place.setVisibility(View.VISIBLE);
                unduh.setVisibility(View.GONE);
                fab.show();

                presenter.getDataByRegion(2);

            }

        } else {

            // Any role value not matched above, REM included, takes the national figures.
            if(tinyDb.getInt("todayOut")==dates){

                workdays.setText(tinyDb.getInt("workdays") + " Hari");
                bec.setText(tinyDb.getString("bec"));
                mChart.setData(generatePieData((float)tinyDb.getDouble("at",0),(float)tinyDb.getDouble("gap",0)));

                target.setText(tinyDb.getString("target"));
                actual.setText(tinyDb.getString("actual"));
                actual2.setText(tinyDb.getString("achievement"));
                achievement.setText(tinyDb.getString("achievement"));
                lack.setText(tinyDb.getString("lack"));
                targetperday.setText(tinyDb.getString("targetperday"));
                targetpf.setText(tinyDb.getString("targetpf"));
                actualpf.setText(tinyDb.getString("actualpf"));
                achievpf.setText(tinyDb.getString("achievpf"));

            } else {

                place.setVisibility(View.VISIBLE);
                unduh.setVisibility(View.GONE);
                fab.show();

                presenter.getDataByNational(2);

            }

        }

        return view;

    }

    /**
     * Returns the fixed center label drawn in the pie's hole; onCreateView sets it once.
     */
    private SpannableString generateCenterText() {

        final Formatter fmt = new Formatter();
        final Calendar cal = Calendar.getInstance();
        final Formatter month = new Formatter().format("%tB", cal);

        SpannableString s = new SpannableString("ACH\n  ");

        return s;
    }

    /**
     * Shows the data panel and stamps "todayOut" with today's day value. It then computes the
     * figures and writes them to the views and to TinyDb. Promoter uses the personal target and
     * actual; every other role uses the total fields.
     */
    @Override
    public void onsuccess(ResponseAchievement responseAchievement) {

        place.setVisibility(View.VISIBLE);
        unduh.setVisibility(View.GONE);
        fab.show();

        // From here on, opening the screen again on the same day value reads TinyDb instead of
        // fetching.
        tinyDb.putInt("todayOut",dates);

        // tp is the amount still missing. gap is tp as a percent of target, floored at 0: target
        // 1000 and actual 400 give tp 600 and gap 60, while actual 1200 gives tp -200 and gap 0.
        double tp = responseAchievement.getTarget()-responseAchievement.getActual();
        double gap = Math.max(0, (tp / responseAchievement.getTarget()) * 100);
        // sales is the personal achievement percent (400 of 1000 gives 40); sales2 is the same
        // ratio over the total fields, used by non-Promoter roles.
        double sales = responseAchievement.getActual() / responseAchievement.getTarget() * 100;
        double sales2 = responseAchievement.getTotal_actual() /responseAchievement.getTotal_target() * 100;
        // pf divides the sum of the three pf actuals by the sum of the three pf targets; it is
        // shown only for Promoter, and other roles use overPf below.
        double pf = (responseAchievement.getActual_pf_da() + responseAchievement.getActual_pf_pc() + responseAchievement.getActual_pf_mcc())
                /(responseAchievement.getTarget_pf_da() + responseAchievement.getTarget_pf_pc() + responseAchievement.getTarget_pf_mcc()) * 100;
        double atp;
        double hasil;

        DecimalFormat df = new DecimalFormat("#.##");
        // Currency formatter for the default locale with its symbols replaced: "Rp. " as prefix,
        // '.' between thousands and ',' before decimals.
        DecimalFormat kursIndonesia = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols formatRp = new DecimalFormatSymbols();

        formatRp.setCurrencySymbol("Rp. ");
        formatRp.setMonetaryDecimalSeparator(',');
        formatRp.setGroupingSeparator('.');

        kursIndonesia.setDecimalFormatSymbols(formatRp);

        // Below 26 working days, atp spreads the remaining amount over the 26 - working_days days
        // left and hasil projects the percentage to day 26. At 26 or more, atp is the whole
        // remaining amount and hasil the achievement so far.
        if(responseAchievement.getWorking_days() < 26) {


            if (tinyDb.getString("mobile_access").equals("Promoter")) {
                if(responseAchievement.getTarget() > responseAchievement.getActual()) {
                    // Target 1,000,000, actual 400,000 and 20 working days give atp = 600,000 / 6
                    // = 100,000; the outer guard keeps the divisor above 0.
                    atp = (responseAchievement.getTarget() - responseAchievement.getActual()) / (26 - responseAchievement.getWorking_days());
                } else {
                    atp = 0;
                }
                // The projection sales + (26 - wd) * sales / wd equals sales * 26 / wd, so 30 %
                // after 10 days projects to 78 %. With 0 working days the division is skipped and
                // the raw percent is used.
                hasil = responseAchievement.getWorking_days() > 0 ? sales + ((26 - responseAchievement.getWorking_days()) * sales / responseAchievement.getWorking_days()) : sales;
            } else {
                if(responseAchievement.getTotal_target() > responseAchievement.getTotal_actual()) {
                    atp = (responseAchievement.getTotal_target() - responseAchievement.getTotal_actual()) / (26 - responseAchievement.getWorking_days());
                } else {
                    atp = 0;
                }
                hasil = responseAchievement.getWorking_days() > 0 ? sales2 + ((26 - responseAchievement.getWorking_days()) * sales2 / responseAchievement.getWorking_days()) : sales2;
            }
        } else {

            if(tinyDb.getString("mobile_access").equals("Promoter")) {
                if(responseAchievement.getTarget() > responseAchievement.getActual()) {
                atp = responseAchievement.getTarget() - responseAchievement.getActual();
                } else {
                    atp=0;
                }
                hasil = sales;
            } else {
                if(responseAchievement.getTotal_target() > responseAchievement.getTotal_actual()) {
                    atp = responseAchievement.getTotal_target() - responseAchievement.getTotal_actual();
                } else {
                    atp=0;
                }
                hasil = sales2;
            }
        }
        workdays.setText(responseAchievement.getWorking_days() + " Hari");
        bec.setText(df.format(hasil) + " %");
        // The projection and the working days are cached for every role; the other keys are
        // written per branch below.
        tinyDb.putString("bec",df.format(hasil) + " %");
        tinyDb.putInt("workdays",responseAchievement.getWorking_days());

        if(tinyDb.getString("mobile_access").equals("Promoter")) {
            // Promoter's chart uses the personal achievement and the floored gap.
            mChart.setData(generatePieData((float)sales,(float)gap));
            target.setText(kursIndonesia.format(responseAchievement.getTarget()));
            actual.setText(kursIndonesia.format(responseAchievement.getActual()));
            actual2.setText(df.format(sales) + " %");
            achievement.setText(df.format(sales) + " %");
            // lack shows tp as computed, so it goes negative once actual passes target; the cached
            // "lack" comes from the same difference.
            lack.setText(kursIndonesia.format(tp));
            targetperday.setText(kursIndonesia.format(atp));

            targetpf.setText(kursIndonesia.format(responseAchievement.getTarget_pf_da() + responseAchievement.getTarget_pf_pc() + responseAchievement.getTarget_pf_mcc()));
            actualpf.setText(kursIndonesia.format(responseAchievement.getActual_pf_da() + responseAchievement.getActual_pf_pc() + responseAchievement.getActual_pf_mcc()));
            achievpf.setText(df.format(pf) + " %");

            tinyDb.putDouble("at", sales);
            tinyDb.putDouble("gap", gap);
            tinyDb.putString("target", kursIndonesia.format(responseAchievement.getTarget()));
            tinyDb.putString("actual", kursIndonesia.format(responseAchievement.getActual()));
            tinyDb.putString("achievement", df.format(sales) + " %");
            tinyDb.putString("lack", kursIndonesia.format(responseAchievement.getTarget() - responseAchievement.getActual()));
            tinyDb.putString("targetperday", kursIndonesia.format(atp));
            tinyDb.putString("targetpf", kursIndonesia.format(responseAchievement.getTarget_pf_da() + responseAchievement.getTarget_pf_pc() + responseAchievement.getTarget_pf_mcc()));
            tinyDb.putString("actualpf", kursIndonesia.format(responseAchievement.getActual_pf_da() + responseAchievement.getActual_pf_pc() + responseAchievement.getActual_pf_mcc()));
            tinyDb.putString("achievpf", df.format(pf) + " %");
        } else {

            // overPf uses the total pf fields directly instead of adding three components as pf
            // does.
            double overPf =  responseAchievement.getTotal_pf_actual() /responseAchievement.getTotal_pf_target() * 100;
            // gap2 is floored at 0 like gap; the branch below recomputes the same value when the
            // target is not yet met.
            double gap2 = Math.max(0, ((responseAchievement.getTotal_target()-responseAchievement.getTotal_actual()) / responseAchievement.getTotal_target()) * 100);

            target.setText(kursIndonesia.format(responseAchievement.getTotal_target()));
            targetpf.setText(kursIndonesia.format(responseAchievement.getTotal_pf_target()));
            actual.setText(kursIndonesia.format(responseAchievement.getTotal_actual()));
            actual2.setText(df.format(sales2) + " %");
            actualpf.setText(kursIndonesia.format(responseAchievement.getTotal_pf_actual()));
            achievpf.setText(df.format(overPf) + " %");

            // When the total target is met, lack and target per day are shown and cached as 0, and
            // the chart gets gap2, which the Math.max above holds at 0.
            if(responseAchievement.getTotal_target() > responseAchievement.getTotal_actual()) {
                gap2 = ((responseAchievement.getTotal_target() - responseAchievement.getTotal_actual()) / responseAchievement.getTotal_target()) * 100;
                mChart.setData(generatePieData((float)sales2,(float)gap2));
                lack.setText(kursIndonesia.format(responseAchievement.getTotal_target() - responseAchievement.getTotal_actual()));
                targetperday.setText(kursIndonesia.format(atp));
                tinyDb.putString("lack", kursIndonesia.format(responseAchievement.getTotal_target() - responseAchievement.getTotal_actual()));
                tinyDb.putString("targetperday", kursIndonesia.format(atp));
            } else {
                mChart.setData(generatePieData((float)sales2,(float)gap2));
                lack.setText(kursIndonesia.format(0));
                targetperday.setText(kursIndonesia.format(0));
                tinyDb.putString("lack", kursIndonesia.format(0));
                tinyDb.putString("targetperday", kursIndonesia.format(0));
            }
            achievement.setText(df.format(sales2) + " %");

            tinyDb.putString("target", kursIndonesia.format(responseAchievement.getTotal_target()));
            tinyDb.putString("targetpf", kursIndonesia.format(responseAchievement.getTotal_pf_target()));
            tinyDb.putString("actual", kursIndonesia.format(responseAchievement.getTotal_actual()));
            tinyDb.putString("targetpf", kursIndonesia.format(responseAchievement.getTotal_pf_target()));
            tinyDb.putString("achievement", df.format(sales2) + " %");
            tinyDb.putString("actualpf", kursIndonesia.format(responseAchievement.getTotal_pf_actual()));
            tinyDb.putString("achievpf", df.format(overPf) + " %");

            // "at" and "gap" feed the pie on the next same-day open.
            tinyDb.putDouble("at", sales2);
            tinyDb.putDouble("gap", gap2);

        }
        // Redraws the chart so the data set above appears.
        mChart.invalidate();
    }

    /**
     * On failure nothing changes and "todayOut" is not written, so the next open treats the cache as
     * stale again.
     */
    @Override
    public void onFailure(String message) {

    }

    /**
     * The list passed here is ignored by this fragment.
     */
    @Override
    public void onGetSuccess(List<ModelAbsenDM> modelAbsenDM) {

    }

    /**
     * Answer to the getTimeGone call in onCreateView: 45 is shown as "45 %".
     */
    @Override
    public void onGetTimeGone(int time) {

        timegone.setText(time+" %");

    }

    /**
     * Both loading callbacks are empty, so no progress indicator appears during a fetch.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * The detail list passed here is ignored by this fragment.
     */
    @Override
    public void onGetDetail(List<ModelAchievDetail> message) {

    }
}
