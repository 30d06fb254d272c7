/*
 * Fragment that shows a sales target-versus-actual summary with a pie chart, choosing its data
 * source from the role stored in TinyDb under "mobile_access". On creation it either refills the
 * views from values that onsuccess cached in TinyDb for the current day, or asks
 * PresenterAchievement for fresh data. Supervisor and Promoter wait for a tap on unduh; the other
 * roles request at once. The presenter answers through onsuccess, which computes achievement, gap,
 * required-per-day and projected percentages, shows them, and stores both formatted text and raw
 * chart values with a "today" marker so a later creation on the same day reads the cache. The fab
 * requests fresh data for any role, and a separate time-gone percentage arrives through
 * onGetTimeGone.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;

/**
 * Acts as the view half of IteratorAchievement, so PresenterAchievement delivers its results
 * through the callback methods below.
 */
public class Sellin extends SimpleFragment implements IteratorAchievement.view {
    PresenterAchievement presenter;
    /**
     * Holds the user's role under "mobile_access", the "today" marker and every cached display
     * value read in onCreateView and written in onsuccess.
     */
    TinyDb tinyDb;
    private SessionHelper helper;
    /**
     * place holds the figure section, and it is toggled against unduh, which starts a Supervisor
     * or Promoter request.
     */
    @BindView(R.id.place) LinearLayout place;
    @BindView(R.id.place1) LinearLayout place1;
    @BindView(R.id.place2) LinearLayout place2;
    @BindView(R.id.place3) LinearLayout place3;
    @BindView(R.id.place4) LinearLayout place4;
    @BindView(R.id.unduh) LinearLayout unduh;
    @BindView(R.id.work) LinearLayout work;
    @BindView(R.id.actual) TextView actual;
    @BindView(R.id.actual2) TextView actual2;
    @BindView(R.id.achievment) TextView achievement;
    @BindView(R.id.lack) TextView lack;
    @BindView(R.id.target) TextView target;
    @BindView(R.id.targetperday) TextView targetperday;
    @BindView(R.id.workdays) TextView workdays;
    @BindView(R.id.bec) TextView bec;
    @BindView(R.id.timegone) TextView timegone;
    @BindView(R.id.label) TextView label;
    @BindView(R.id.targetpf) TextView targetpf;
    @BindView(R.id.achievpf) TextView achievpf;
    @BindView(R.id.actualpf) TextView actualpf;
    @BindView(R.id.fab) FloatingActionButton fab;
    /**
     * Captured once in onCreateView from SessionHelper, then compared with the stored "today"
     * value and written into it by onsuccess, so both sides of the cache check use the same value.
     */
    private int dates;
    private PieChart mChart;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sellin_home, container ,false);
        // Binding must happen before any @BindView field is touched below, or those fields are
        // still null.
        ButterKnife.bind(this, view);
        // Passing this fragment as the view makes the presenter's results come back to onsuccess
        // and onGetTimeGone here.
        presenter = new PresenterAchievement(getActivity(),this);
        tinyDb = new TinyDb(getActivity());
        helper = new SessionHelper(getActivity());
        dates = helper.getTodayDay();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        String dateofAct = df.format(date);
        // Takes the first two characters of the dd-MM-yyyy text, which are the day of month; for
        // example "07" parses to 7 for getTimeGone.
        String yearFetch = dateofAct.substring(0, 2);

        presenter.getTimeGone(Integer.parseInt(yearFetch));
        Formatter fmt1 = new Formatter();
        Calendar cal1 = Calendar.getInstance();
        Formatter fmt2 = new Formatter();
        // %tB writes the full month name in the default locale, so the label reads the month name
        // followed by the four-digit year.
        fmt2.format("%tB", cal1);
        label.setText("Target Achievement "+fmt2+ " "+cal1.get(Calendar.YEAR));

//for pie chart
        mChart = new PieChart(getActivity());
        // The chart used from here on is the one inflated from the layout, so the layout must
        // contain a PieChart with this id.
        mChart = (PieChart) view.findViewById(R.id.PieChart);
        mChart.setDescription("");
        // With percent values on, slices are shown as shares of their total; ach and gap add up to
        // 100 when the target is not yet met.
        mChart.setUsePercentValues(true);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // Center text is the fixed "ACH" span from generateCenterText, drawn small inside the
        // 45-radius hole.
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
         // Runs before the role branches and is independent of cache state, so DM, RSM and REM
         // never see the work and place1 sections.
         if(tinyDb.getString("mobile_access").equals("DM") || tinyDb.getString("mobile_access").equals("RSM") ||tinyDb.getString("mobile_access").equals("REM") ){
             work.setVisibility(View.GONE);
             place1.setVisibility(View.GONE);
         }
        // Supervisor and Promoter with a stale cache show unduh instead of figures and hide the
        // fab until a request succeeds; with a matching "today" they refill from TinyDb without a
        // network call.
        if(tinyDb.getString("mobile_access").equals("Supervisor")){
            if(tinyDb.getInt("today")!= dates){
                place.setVisibility(View.GONE);
                unduh.setVisibility(View.VISIBLE);
                fab.hide();
            } else {
                place.setVisibility(View.VISIBLE);
                unduh.setVisibility(View.GONE);
                fab.show();
                workdays.setText(tinyDb.getInt("workdays")+" Hari");
                bec.setText(tinyDb.getString("becIn"));
                // atIn and gapIn are stored as raw doubles so the pie slices can be rebuilt; a
                // missing key gives 0 for both.
                mChart.setData(generatePieData((float) tinyDb.getDouble("atIn",0),(float) tinyDb.getDouble("gapIn",0)));
                target.setText(tinyDb.getString("targetIn"));
                actual.setText(tinyDb.getString("actualIn"));
                // actual2 and achievement both show the achievement percentage, matching what
                // onsuccess writes.
                actual2.setText(tinyDb.getString("achievementIn"));
                achievement.setText(tinyDb.getString("achievementIn"));
                lack.setText(tinyDb.getString("lackIn"));
                targetperday.setText(tinyDb.getString("targetperdayIn"));
                targetpf.setText(tinyDb.getString("targetpfIn"));
                actualpf.setText(tinyDb.getString("actualpfIn"));
                achievpf.setText(tinyDb.getString("achievpfIn"));
            }
        }
        else if(tinyDb.getString("mobile_access").equals("Promoter")){

            if(tinyDb.getInt("today")!= dates){
                place.setVisibility(View.GONE);
                unduh.setVisibility(View.VISIBLE);
                fab.hide();
            } else {
                place.setVisibility(View.VISIBLE);
                unduh.setVisibility(View.GONE);
                fab.show();
                workdays.setText(tinyDb.getInt("workdays")+" Hari");
                bec.setText(tinyDb.getString("becIn"));
                mChart.setData(generatePieData((float) tinyDb.getDouble("atIn",0),(float) tinyDb.getDouble("gapIn",0)));
                target.setText(tinyDb.getString("targetIn"));
                actual.setText(tinyDb.getString("actualIn"));
                actual2.setText(tinyDb.getString("achievementIn"));
                achievement.setText(tinyDb.getString("achievementIn"));
                lack.setText(tinyDb.getString("lackIn"));
                targetperday.setText(tinyDb.getString("targetperdayIn"));
                targetpf.setText(tinyDb.getString("targetpfIn"));
                actualpf.setText(tinyDb.getString("actualpfIn"));
                achievpf.setText(tinyDb.getString("achievpfIn"));
            }
        }
        else if(tinyDb.getString("mobile_access").equals("DM")){
            if(tinyDb.getInt("today")!= dates){
                place.setVisibility(View.VISIBLE);
                unduh.setVisibility(View.GONE);
                fab.show();
                presenter.getDataByDm(1);
            } else {
                workdays.setText(tinyDb.getInt("workdays")+" Hari");
                bec.setText(tinyDb.getString("becIn"));
                mChart.setData(generatePieData((float) tinyDb.getDouble("atIn",0),(float) tinyDb.getDouble("gapIn",0)));
                target.setText(tinyDb.getString("targetIn"));
                actual.setText(tinyDb.getString("actualIn"));
                actual2.setText(tinyDb.getString("achievementIn"));
                achievement.setText(tinyDb.getString("achievementIn"));
                lack.setText(tinyDb.getString("lackIn"));
                targetperday.setText(tinyDb.getString("targetperdayIn"));
                targetpf.setText(tinyDb.getString("targetpfIn"));
                actualpf.setText(tinyDb.getString("actualpfIn"));
                achievpf.setText(tinyDb.getString("achievpfIn"));
            }
        } else if(tinyDb.getString("mobile_access").equals("RSM")){
            if(tinyDb.getInt("today")!= dates){
                presenter.getDataByRegion(1);
                place.setVisibility(View.VISIBLE);
                unduh.setVisibility(View.GONE);
                fab.show();
            } else {
                workdays.setText(tinyDb.getInt("workdays")+" Hari");
                bec.setText(tinyDb.getString("becIn"));
                mChart.setData(generatePieData((float) tinyDb.getDouble("atIn",0),(float) tinyDb.getDouble("gapIn",0)));
                target.setText(tinyDb.getString("targetIn"));
                actual.setText(tinyDb.getString("actualIn"));
                actual2.setText(tinyDb.getString("achievementIn"));
                achievement.setText(tinyDb.getString("achievementIn"));
                lack.setText(tinyDb.getString("lackIn"));
                targetperday.setText(tinyDb.getString("targetperdayIn"));
                targetpf.setText(tinyDb.getString("targetpfIn"));
                actualpf.setText(tinyDb.getString("actualpfIn"));
                achievpf.setText(tinyDb.getString("achievpfIn"));
            }
        }
        else {
            if(tinyDb.getInt("today")!= dates){
                presenter.getDataByNational(1);
                place.setVisibility(View.VISIBLE);
                unduh.setVisibility(View.GONE);
                fab.show();
            } else {
                workdays.setText(tinyDb.getInt("workdays")+" Hari");
                bec.setText(tinyDb.getString("becIn"));
                mChart.setData(generatePieData((float) tinyDb.getDouble("atIn",0),(float) tinyDb.getDouble("gapIn",0)));
                target.setText(tinyDb.getString("targetIn"));
                actual.setText(tinyDb.getString("actualIn"));
                actual2.setText(tinyDb.getString("achievementIn"));
                achievement.setText(tinyDb.getString("achievementIn"));
                lack.setText(tinyDb.getString("lackIn"));
                targetperday.setText(tinyDb.getString("targetperdayIn"));
                targetpf.setText(tinyDb.getString("targetpfIn"));
                actualpf.setText(tinyDb.getString("actualpfIn"));
                achievpf.setText(tinyDb.getString("achievpfIn"));
            }
        }
        return view;
    }

    /**
     * Only Supervisor and Promoter make a request here; any other role taps through with no
     * effect.
     */
    @OnClick(R.id.unduh)
    protected void onClickUnduh(){
        if(tinyDb.getString("mobile_access").equals("Supervisor")){
            presenter.getDataBySpv(1);
        } else  if(tinyDb.getString("mobile_access").equals("Promoter")){
            presenter.getData(1);
        }
    }

    /**
     * Maps each role to its presenter call with page argument 1; every result is handled by
     * onsuccess, which also refreshes the cache.
     */
    @OnClick(R.id.fab)
    protected void onClickRefresh(){
        //presenter operation
        if(tinyDb.getString("mobile_access").equals("Supervisor")){
            presenter.getDataBySpv(1);
        } else  if(tinyDb.getString("mobile_access").equals("Promoter")){
            presenter.getData(1);
        } else  if(tinyDb.getString("mobile_access").equals("DM")){
            presenter.getDataByDm(1);
        } else  if(tinyDb.getString("mobile_access").equals("RSM")){
            presenter.getDataByRegion(1);
        } else {
            presenter.getDataByNational(1);
        }

    }

    /**
     * Returns the fixed span "ACH" plus a line break and two spaces for the chart's center.
     */
    private SpannableString generateCenterText() {
        Formatter fmt1 = new Formatter();
        Calendar cal1 = Calendar.getInstance();

        Formatter fmt2 = new Formatter();
        fmt2.format("%tB",  cal1);

        SpannableString s = new SpannableString("ACH\n  ");
        return s;
    }

    /**
     * Computes every figure from one response, shows it and caches it; writing "today" first marks
     * the cache fresh for this day so onCreateView restores instead of refetching.
     */
    @Override
    public void onsuccess(ResponseAchievement responseAchievement) {
        place.setVisibility(View.VISIBLE);
        unduh.setVisibility(View.GONE);
        fab.show();
        tinyDb.putInt("today",dates);
        double becvalue, target_perday;
        double gap  =0;
        // gap is the unmet share of the target in percent, left at 0 once actual reaches the
        // target so no negative slice is drawn; target 200, actual 150 gives 50 / 200 * 100 = 25.
        if(responseAchievement.getTarget()>responseAchievement.getActual()){
            gap =((responseAchievement.getTarget()-responseAchievement.getActual())/responseAchievement.getTarget())*100;
        }
        // Own achievement in percent, used for Promoter; target 200 and actual 150 give 75, and it
        // goes above 100 when actual exceeds target.
        double ach = responseAchievement.getActual() /responseAchievement.getTarget()*100;
        // Same ratio over the total figures, used for every role except Promoter.
        double achievementTotal = responseAchievement.getTotal_actual()/responseAchievement.getTotal_target()*100;
        // Combined PF achievement over the three component pairs; actuals 30 + 20 + 10 against
        // targets 100 + 50 + 50 give 60 / 200 = 0.3, then 30 after the next line.
        double pf = (responseAchievement.getActual_pf_da() + responseAchievement.getActual_pf_pc() + responseAchievement.getActual_pf_mcc())/(responseAchievement.getTarget_pf_da()+ responseAchievement.getTarget_pf_pc() +responseAchievement.getTarget_pf_mcc());
        pf=pf*100;
        // Two decimals at most with trailing zeros dropped, so 97.50 prints as "97.5" and 100.00
        // as "100".
        DecimalFormat df = new DecimalFormat("#.##");

        // The currency formatter keeps the default locale's pattern but uses "Rp. " as symbol, "."
        // between thousands and "," before any decimals.
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getCurrencyInstance();

        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setCurrencySymbol("Rp. ");
        symbols.setMonetaryDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);
        // Below 26 working days the remaining gap is spread over the days left up to 26 and
        // achievement is projected forward; from 26 on, neither division is done, because 26 minus
        // the days would be zero or negative.
        if(responseAchievement.getWorking_days()<26){
            if(tinyDb.getString("mobile_access").equals("Promoter")) {
                if(responseAchievement.getTarget()>responseAchievement.getActual()) {
                    // Remaining own gap per day left; target 200, actual 150 after 20 days gives
                    // 50 / 6, about 8.33.
                    target_perday = (responseAchievement.getTarget() - responseAchievement.getActual())/(26-responseAchievement.getWorking_days());
                } else {
                    target_perday = 0;
                }
                // Equal to ach * 26 / working days. For example, 40% after 10 days projects to 40
                // * 16 / 10 + 40 = 104%. Zero working days projects the current achievement.
                becvalue = responseAchievement.getWorking_days() > 0 ? ach * (26 - responseAchievement.getWorking_days()) / responseAchievement.getWorking_days() : 0;
                becvalue =becvalue+ach;
            }else {
                if(responseAchievement.getTotal_target()>responseAchievement.getTotal_actual()) {
                    target_perday = (responseAchievement.getTotal_target() - responseAchievement.getTotal_actual())/(26-responseAchievement.getWorking_days());
                } else {
                    target_perday = 0;
                }
                // Same projection on the total figures; 50 percent after 13 days gives 50 * 13 /
                // 13 + 50 = 100.
                becvalue = responseAchievement.getWorking_days() > 0 ? achievementTotal * (26 - responseAchievement.getWorking_days()) / responseAchievement.getWorking_days() : 0;
                becvalue =becvalue+achievementTotal;
            }
        } else {
            if(tinyDb.getString("mobile_access").equals("Promoter")){
                // In this branch Promoter uses its own-target figures, as it does below day 26.
                if(responseAchievement.getTarget()>responseAchievement.getActual()) {
                    // At 26 days or more the whole remaining amount is shown as the per-day
                    // figure.
                    target_perday = (responseAchievement.getTarget() - responseAchievement.getActual());
                }else {
                    target_perday = 0;
                }
                // No projection at this stage: the shown percentage equals current achievement.
                becvalue=ach;
            } else {
                if(responseAchievement.getTotal_target()>responseAchievement.getTotal_actual()) {
                    target_perday = (responseAchievement.getTotal_target() - responseAchievement.getTotal_actual());
                }else {
                    target_perday = 0;
                }

                becvalue=achievementTotal;
            }

        }

        // Working days and the projection are shown and cached for every role before the
        // role-specific figures.
        workdays.setText(responseAchievement.getWorking_days()+" Hari");
        bec.setText(df.format(becvalue)+" %");
        tinyDb.putString("becIn",df.format(becvalue)+" %");
        tinyDb.putInt("workdays",responseAchievement.getWorking_days());

        // Promoter shows its own target and actual; all other roles show the total figures and
        // total PF values.
        if(tinyDb.getString("mobile_access").equals("Promoter")) {
            mChart.setData(generatePieData((float) ach,(float) gap));
            target.setText(formatter.format(responseAchievement.getTarget()));
            actual.setText(formatter.format(responseAchievement.getActual()));
            actual2.setText(df.format(ach)+" %");
            achievement.setText(df.format(ach)+" %");
            // lack and the per-day requirement are cached together so a restored view shows zeros
            // in both once the target is met.
            if(responseAchievement.getTarget()>responseAchievement.getActual()){
                lack.setText(formatter.format(responseAchievement.getTarget()-responseAchievement.getActual()));
                targetperday.setText(formatter.format(target_perday));
                tinyDb.putString("lackIn",formatter.format(responseAchievement.getTarget()-responseAchievement.getActual()));
                tinyDb.putString("targetperdayIn",formatter.format(target_perday));
            } else {
                lack.setText(formatter.format(0));
                targetperday.setText(formatter.format(0));
                tinyDb.putString("lackIn",formatter.format(0));
                tinyDb.putString("targetperdayIn",formatter.format(0));
            }
            // PF target and actual are sums of the three components, matching the pf ratio
            // computed above.
            targetpf.setText(formatter.format((responseAchievement.getTarget_pf_da() + responseAchievement.getTarget_pf_pc() + responseAchievement.getTarget_pf_mcc())));
            actualpf.setText(formatter.format((responseAchievement.getActual_pf_da() + responseAchievement.getActual_pf_pc() + responseAchievement.getActual_pf_mcc())));
            achievpf.setText(df.format(pf)+" %");
            // Raw percentages feed generatePieData on restore; the rest is cached as already
            // formatted text so the restored view matches this one exactly.
            tinyDb.putDouble("atIn",ach);
            tinyDb.putDouble("gapIn",gap);
            tinyDb.putString("targetIn", formatter.format(responseAchievement.getTarget()));
            tinyDb.putString("actualIn", formatter.format(responseAchievement.getActual()));
            tinyDb.putString("achievementIn",df.format(ach)+" %");
            tinyDb.putString("targetpfIn", formatter.format((responseAchievement.getTarget_pf_da() + responseAchievement.getTarget_pf_pc() + responseAchievement.getTarget_pf_mcc())));
            tinyDb.putString("actualpfIn", formatter.format((responseAchievement.getActual_pf_da() + responseAchievement.getActual_pf_pc() + responseAchievement.getActual_pf_mcc())));
            tinyDb.putString("achievpfIn",df.format(pf)+" %");

        } else {
            target.setText(formatter.format(responseAchievement.getTotal_target()));
            targetpf.setText(formatter.format((responseAchievement.getTotal_pf_target())));
            actual.setText(formatter.format(responseAchievement.getTotal_actual()));
            actualpf.setText(formatter.format((responseAchievement.getTotal_pf_actual())));
            // Non-Promoter PF achievement uses the total PF figures rather than the
            // three-component sums.
            double actualpfnya = responseAchievement.getTotal_pf_actual()/responseAchievement.getTotal_pf_target()*100;
            achievpf.setText(df.format(actualpfnya)+" %");
            double likuidasi;
            if(responseAchievement.getTotal_target()>responseAchievement.getTotal_actual()) {
                // Unmet share of the total target in percent; total target 400 and actual 300 give
                // 100 / 400 * 100 = 25, and achievementTotal is then 75.
                likuidasi = ((responseAchievement.getTotal_target()-responseAchievement.getTotal_actual())/responseAchievement.getTotal_target()) * 100;
                mChart.setData(generatePieData((float) achievementTotal,(float) likuidasi));
                lack.setText(formatter.format(responseAchievement.getTotal_target()-responseAchievement.getTotal_actual()));
                targetperday.setText(formatter.format(target_perday));
                tinyDb.putString("lackIn",formatter.format(responseAchievement.getTotal_target()-responseAchievement.getTotal_actual()));
                tinyDb.putString("targetperdayIn",formatter.format(target_perday));
            } else {
                likuidasi = 0;
                mChart.setData(generatePieData((float) achievementTotal, (float) likuidasi));
                lack.setText(formatter.format(0));
                targetperday.setText(formatter.format(0));
                tinyDb.putString("lackIn",formatter.format(0));
                tinyDb.putString("targetperdayIn",formatter.format(0));
            }
            actual2.setText(df.format(achievementTotal)+" %");
            achievement.setText(df.format(achievementTotal)+" %");
            tinyDb.putString("targetIn", formatter.format(responseAchievement.getTotal_target()));
            tinyDb.putString("targetpfIn", formatter.format((responseAchievement.getTotal_pf_target())));
            tinyDb.putString("actualIn", formatter.format(responseAchievement.getTotal_actual()));
            tinyDb.putString("targetpfIn", formatter.format((responseAchievement.getTotal_pf_target())));
            tinyDb.putString("achievementIn",df.format(achievementTotal)+" %");
            tinyDb.putString("actualpfIn", formatter.format((responseAchievement.getTotal_pf_actual())));
            tinyDb.putString("achievpfIn",df.format(actualpfnya)+" %");
            tinyDb.putDouble("atIn",achievementTotal);
            tinyDb.putDouble("gapIn",likuidasi);
        }
        // Redraws the chart so the data set above becomes visible without waiting for another
        // layout pass.
        mChart.invalidate();

    }

    @Override
    public void onGetSuccess(List<ModelAbsenDM> detail) {

    }

    @Override
    public void onGetDetail(List<ModelAchievDetail> achiev) {

    }

    /**
     * Shows the percentage requested with the day of month in onCreateView; 40 is shown as "40%".
     */
    @Override
    public void onGetTimeGone(int persen) {
        timegone.setText(persen+"%");

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
