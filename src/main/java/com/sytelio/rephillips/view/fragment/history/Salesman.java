/*
 * A fragment with two buttons that open HistoryReport. The sellin button sends mode "1" with title
 * "Sell In", and the stock button sends mode "7" with title "Stock", the same extras SalesHistory
 * sends for those buttons. The clicks are wired by ButterKnife.bind in onCreateView.
 */
package com.sytelio.rephillips.view.fragment.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.view.activity.HistoryReport;

public class Salesman extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salesman_history, container, false);
        // Needs the inflated view. Salesman_ViewBinding throws if either sellin or stock is
        // missing from fragment_salesman_history.
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.sellin)
    protected void onSellIn()
    {
        Intent intent = new Intent(getActivity(), HistoryReport.class);
        Bundle bundle = new Bundle();
        // Mode is passed as the string "1"; SellIn asks PresenterHistory for the same code as an
        // int.
        bundle.putString("mode", "1");
        bundle.putString("title", "Sell In");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // Bound to the stock button; opens the stock history
    @OnClick(R.id.stock)
    protected void onSellOut()
    {
        Intent intent = new Intent(getActivity(), HistoryReport.class);
        Bundle bundle = new Bundle();
        // Mode "7" is the code that Stock passes to PresenterHistory.getData.
        bundle.putString("mode", "7");
        bundle.putString("title", "Stock");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
