/*
 * Shows five weeks of targets, actual amounts and achievement percentages. When the view is
 * created it asks PresenterAchievement for data, but only if the stored "mobile_access" value is
 * "Promoter". The presenter answers through the IteratorAchievement.view callbacks, and only
 * onsuccess and onFailure act on them. onsuccess formats the amounts as rupiah and derives each
 * week's percentage, so the views must be bound before the presenter replies.
 */
package com.sytelio.rephillips.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAchievement;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAchievDetail;
import com.sytelio.rephillips.model.ResponseAchievement;
import com.sytelio.rephillips.presenter.PresenterAchievement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class DetailTargetOut extends Fragment implements IteratorAchievement.view {
    /**
     * Created in onCreateView with this fragment as its view, so its results come back through the
     * callbacks below.
     */
    PresenterAchievement presenter;

    @BindView(R.id.targetw1)
    TextView week1;
    @BindView(R.id.targetw2)
    TextView week2;
    @BindView(R.id.targetw3)
    TextView week3;
    @BindView(R.id.targetw4)
    TextView week4;
    @BindView(R.id.targetw5)
    TextView week5;
    @BindView(R.id.actualw1)
    TextView actualw1;
    @BindView(R.id.actualw2)
    TextView actualw2;
    @BindView(R.id.actualw3)
    TextView actualw3;
    @BindView(R.id.actualw4)
    TextView actualw4;
    @BindView(R.id.actualw5)
    TextView actualw5;

    @BindView(R.id.achievmentw1)
    TextView achievmentw1;
    @BindView(R.id.achievmentw2)
    TextView achievmentw2;
    @BindView(R.id.achievmentw3)
    TextView achievmentw3;
    @BindView(R.id.achievmentw4)
    TextView achievmentw4;
    @BindView(R.id.achievmentw5)
    TextView achievmentw5;
    @BindView(R.id.place)
    LinearLayout place;
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * Read in onCreateView only, for the stored "mobile_access" value that decides whether any
     * data is requested.
     */
    TinyDb tinyDb;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_target, container, false);
        ButterKnife.bind(this, view);
        presenter = new PresenterAchievement(getActivity(), this);
        tinyDb = new TinyDb(getActivity());
        // For any other value no request is made, so the views keep whatever the layout gives
        // them.
        if (tinyDb.getString("mobile_access").equals("Promoter"))
            presenter.getData(2);

        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onFailure(String message) {
        // The answer can arrive after the fragment has left its activity, when getActivity()
        // returns null and there is no context for a Toast.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetSuccess(List<ModelAbsenDM> data) {

    }

    @Override
    public void onGetDetail(List<ModelAchievDetail> data) {
    }

    @Override
    public void onGetTimeGone(int count) {

    }

    @Override
    public void onsuccess(ResponseAchievement data) {
        // A total target of zero swaps the detail layout for the empty image, but the weekly texts
        // below are still filled in.
        if (data.getTarget() == 0.0) {
            place.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
        // Percentages keep at most two fraction digits and drop trailing zeros, so 66.666… prints
        // as "66.67" and 75.0 as "75". The decimal mark comes from the default locale.
        DecimalFormat format = new DecimalFormat("#.##");
        // Takes the currency pattern of the device's default locale and replaces only its symbols.
        // With a pattern of symbol, grouping and two decimals, 1234567.5 prints as "Rp.
        // 1.234.567,50".
        DecimalFormat formatter = (DecimalFormat)DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols formatRp = new DecimalFormatSymbols();

        formatRp.setCurrencySymbol("Rp. ");
        formatRp.setMonetaryDecimalSeparator(',');
        formatRp.setGroupingSeparator('.');

        formatter.setDecimalFormatSymbols(formatRp);

        week1.setText(formatter.format(data.getTarget_week1()));
        week2.setText(formatter.format(data.getTarget_week2()));
        week3.setText(formatter.format(data.getTarget_week3()));
        week4.setText(formatter.format(data.getTarget_week4()));
        week5.setText(formatter.format(data.getTarget_week5()));

        actualw1.setText(formatter.format(data.getActual_week1()));
        actualw2.setText(formatter.format(data.getActual_week2()));
        actualw3.setText(formatter.format(data.getActual_week3()));
        actualw4.setText(formatter.format(data.getActual_week4()));
        actualw5.setText(formatter.format(data.getActual_week5()));

        // The result is a percentage, e.g. actual 750 against target 1000 gives 75. A zero week
        // target gives 0 rather than the Infinity or NaN of the double division.
        double percent1 = data.getTarget_week1() == 0 ? 0 : (data.getActual_week1() / data.getTarget_week1()) * 100;
        double percent2 = data.getTarget_week2() == 0 ? 0 : data.getActual_week2() / data.getTarget_week2() * 100;
        double percent3 = data.getTarget_week3() == 0 ? 0 : data.getActual_week3() / data.getTarget_week3() * 100;
        double percent4 = data.getTarget_week4() == 0 ? 0 : data.getActual_week4() / data.getTarget_week4() * 100;
        double percent5 = data.getTarget_week5() == 0 ? 0 : data.getActual_week5() / data.getTarget_week5() * 100;

        // The sign is appended as text rather than through a percent pattern, because the values
        // are already scaled by 100.
        achievmentw1.setText(format.format(percent1) + " %");
        achievmentw2.setText(format.format(percent2) + " %");
        achievmentw3.setText(format.format(percent3) + " %");
        achievmentw4.setText(format.format(percent4) + " %");
        achievmentw5.setText(format.format(percent5) + " %");

    }
}
