/*
 * Shows a menu of report actions under a session message taken from SessionHelper. Each button
 * first checks the check-in status, then opens SalesReport with a "mode" and "title" string pair,
 * or opens StoreList for the tbat button. Without check-in it shows a warning dialog asking the
 * user to check in first. The click methods are reached through the Butter Knife binding, so they
 * are protected rather than private.
 */
package com.sytelio.rephillips.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.view.activity.SalesReport;
import com.sytelio.rephillips.view.activity.StoreList;

public class SellOut extends Fragment{

    @BindView(R.id.message) TextView message;

    /**
     * Created in onCreateView; the click handlers use it, so clicks are only valid once the view
     * exists.
     */
    private SessionHelper helper;

    TinyDb tinyDb;
    String mobile_access;

    public SellOut() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sell_out, container, false);
        ButterKnife.bind(this, view);

        helper = new SessionHelper(getActivity());

        tinyDb = new TinyDb(getActivity());
        mobile_access = tinyDb.getString("mobile_access");

        // Set once at creation; the text is not refreshed if the session message changes while
        // this view is shown.
        message.setText(helper.getMessage());

        return  view;
    }

    /**
     * Mode "1" pairs with the title "Sell In"; the five report buttons differ only in this pair,
     * running from "1" to "5".
     */
    @OnClick(R.id.sellin)
    protected void onSellIn(){
        if(helper.getStatusCheckIn()) {
            // Both values travel as string extras, so the mode is the text "1", not an int.
            Bundle bundle = new Bundle();
            bundle.putString("mode", "1");
            bundle.putString("title", "Sell In");

            Intent intent = new Intent(getActivity(), SalesReport.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        else{
            // Nothing is launched; the user stays here until check-in status turns true.
            message("Message","Anda harus checkin terlebih dahulu!");
        }
    }

    /**
     * Shows a warning-type dialog that closes on user action; it is used only for the missing
     * check-in case.
     */
    private void message(String title, String message) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    @OnClick(R.id.sellout)
    protected void onSellOut(){
        if(helper.getStatusCheckIn()) {
            Bundle bundle = new Bundle();
            // Mode "2", title "Sell Out".
            bundle.putString("mode", "2");
            bundle.putString("title", "Sell Out");

            Intent intent = new Intent(getActivity(), SalesReport.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            message("Message","Anda harus checkin terlebih dahulu!");
        }
    }

    @OnClick(R.id.retdistributor)
    protected void onDistributor(){
        if(helper.getStatusCheckIn()) {
            Bundle bundle = new Bundle();
            // Mode "3", title "Return Distributor".
            bundle.putString("mode", "3");
            bundle.putString("title", "Return Distributor");

            Intent intent = new Intent(getActivity(), SalesReport.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            message("Message","Anda harus checkin terlebih dahulu!");
        }
    }

    @OnClick(R.id.retconsumer)
    protected void onConsumer(){
        if(helper.getStatusCheckIn()) {
            Bundle bundle = new Bundle();
            // Mode "4", title "Return Consument".
            bundle.putString("mode", "4");
            bundle.putString("title", "Return Consument");

            Intent intent = new Intent(getActivity(), SalesReport.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            message("Message","Anda harus checkin terlebih dahulu!");
        }
    }

    @OnClick(R.id.freeproduct)
    protected void onFreeProduct(){
        if(helper.getStatusCheckIn()) {
            Bundle bundle = new Bundle();
            // Mode "5", title "Free Product".
            bundle.putString("mode", "5");
            bundle.putString("title", "Free Product");

            Intent intent = new Intent(getActivity(), SalesReport.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            message("Message","Anda harus checkin terlebih dahulu!");
        }
    }

    @OnClick(R.id.tbat)
    protected void onTbat(){
        if(helper.getStatusCheckIn()) {
            // Unlike the report buttons, this passes no extras and opens the store list directly.
            startActivity(new Intent(getActivity(), StoreList.class));
        }else{
            message("Message","Anda harus checkin terlebih dahulu!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
