/*
 * Shows a table of weekly target, actual and achievement percentage for weeks one to five, with
 * data fetched through PresenterAchievement. onCreateView binds the views and creates the
 * presenter with this fragment as its callback view. Only when the stored mobile_access value is
 * "Promoter" does it ask the presenter for data. Results come back through onsuccess, which
 * formats every cell itself, or through onFailure. The other IteratorAchievement.view callbacks do
 * nothing here.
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

public class DetailTargetIn extends Fragment implements IteratorAchievement.view{

    /**
     * A new presenter and TinyDb are created on each onCreateView.
     */
    PresenterAchievement presenter;
    TinyDb tinyDb;

    /**
     * Each of the three rows has one cell per week: targetw*, actualw* and achievmentw*.
     */
    @BindView(R.id.targetw1)
    TextView week1 ;
    @BindView(R.id.targetw2)
    TextView week2 ;
    @BindView(R.id.targetw3)
    TextView week3 ;
    @BindView(R.id.targetw4)
    TextView week4 ;
    @BindView(R.id.targetw5)
    TextView week5 ;
    @BindView(R.id.actualw1)
    TextView actualw1 ;
    @BindView(R.id.actualw2)
    TextView actualw2 ;
    @BindView(R.id.actualw3)
    TextView actualw3 ;
    @BindView(R.id.actualw4)
    TextView actualw4 ;
    @BindView(R.id.actualw5)
    TextView actualw5 ;
    @BindView(R.id.achievmentw1)
    TextView achievmentw1 ;
    @BindView(R.id.achievmentw2)
    TextView achievmentw2 ;
    @BindView(R.id.achievmentw3)
    TextView achievmentw3 ;
    @BindView(R.id.achievmentw4)
    TextView achievmentw4 ;
    @BindView(R.id.achievmentw5)
    TextView achievmentw5 ;
    @BindView(R.id.place)
    LinearLayout place;

    @BindView(R.id.empty)
    ImageView empty;

    public DetailTargetIn() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detail_target, container, false);
        ButterKnife.bind(this, rootView);

        // Passing this gives the presenter the callbacks below, through which results and failures
        // arrive.
        presenter = new PresenterAchievement(getActivity(),this);

        tinyDb = new TinyDb(getActivity());
        // For any other access value no request is made, so the cells keep their layout defaults.
        if (tinyDb.getString("mobile_access").equals("Promoter")){
            presenter.getData(1);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onsuccess(ResponseAchievement achievement) {
        // A zero overall target swaps the table for the empty image. The cells below are still
        // filled even though they are hidden.
        if (achievement.getTarget() == 0){
            place.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            
        }
        // Percentages keep at most two decimals and drop trailing zeros: 66.666... gets two
        // decimals, while 50.0 is shown with none.
        DecimalFormat df1 = new DecimalFormat("#.##");

        // The currency pattern comes from the default locale, but its symbols are replaced:
        // amounts use the "Rp. " sign, '.' between thousands and ',' before decimals. The digit
        // count and sign position still follow the locale.
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setCurrencySymbol("Rp. ");
        symbols.setMonetaryDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);

        week1.setText(formatter.format(achievement.getTarget_week1()));
        week2.setText(formatter.format(achievement.getTarget_week2()));
        week3.setText(formatter.format(achievement.getTarget_week3()));
        week4.setText(formatter.format(achievement.getTarget_week4()));
        week5.setText(formatter.format(achievement.getTarget_week5()));

        actualw1.setText(formatter.format(achievement.getActual_week1()));
        actualw2.setText(formatter.format(achievement.getActual_week2()));
        actualw3.setText(formatter.format(achievement.getActual_week3()));
        actualw4.setText(formatter.format(achievement.getActual_week4()));
        actualw5.setText(formatter.format(achievement.getActual_week5()));


        // Each week's achievement is actual divided by target, times 100. It is forced to 0 when
        // that week's target is 0, so a week without a target shows "0 %" instead of dividing by
        // zero.
        double divACW1 = achievement.getTarget_week1() == 0 ? 0 : achievement.getActual_week1()/achievement.getTarget_week1()*100;
        double divACW2 = achievement.getTarget_week2() == 0 ? 0 : achievement.getActual_week2()/achievement.getTarget_week2()*100;
        double divACW3 = achievement.getTarget_week3() == 0 ? 0 : achievement.getActual_week3()/achievement.getTarget_week3()*100;
        double divACW4 = achievement.getTarget_week4() == 0 ? 0 : achievement.getActual_week4()/achievement.getTarget_week4()*100;
        double divACW5 = achievement.getTarget_week5() == 0 ? 0 : achievement.getActual_week5()/achievement.getTarget_week5()*100;

        achievmentw1.setText(df1.format(divACW1)+" %");
        achievmentw2.setText(df1.format(divACW2)+" %");
        achievmentw3.setText(df1.format(divACW3)+" %");
        achievmentw4.setText(df1.format(divACW4)+" %");
        achievmentw5.setText(df1.format(divACW5)+" %");
    }

    /**
     * This callback, the detail and time callbacks and both loading hooks have no effect on this
     * screen.
     */
    @Override
    public void onGetSuccess(List<ModelAbsenDM> modelText) {

    }

    @Override
    public void onGetTimeGone(int time) {

    }

    @Override
    public void onGetDetail(List<ModelAchievDetail> modelDetail) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFailure(String message) {
        // getActivity() is null while the fragment is not attached, and the toast needs a context.
        // A failure reported at that point is dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
