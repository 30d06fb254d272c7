/*
 * Menu fragment whose seven buttons each open the HistoryPromoter activity with a mode code and a
 * display title. Clicks reach these methods through the ButterKnife binding set up in
 * onCreateView. Each handler builds a Bundle with the string extras "mode" and "title" and starts
 * the activity from the hosting activity.
 */
package com.sytelio.rephillips.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.view.activity.HistoryPromoter;

public class HistoryBySpv extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_spv, container, false);
        // Binding after inflation attaches the click handlers below to the seven buttons in this
        // layout.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Mode codes run from "1" to "7" across the handlers, in this order: sell in, sell out, return
     * distributor, return consumer, free product, TBAT, SOH. The codes are strings, not ints, so
     * the receiver must read them with getString.
     */
    @OnClick(R.id.sellin)
    protected void onSellIn() {
        Intent intent = new Intent(getActivity(), HistoryPromoter.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "1");
        bundle.putString("title", "Sell In");
        // putExtras copies the bundle's entries into the intent, so the bundle is not used after
        // this call.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.sellout)
    protected void onSellOut() {
        Intent intent = new Intent(getActivity(), HistoryPromoter.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "2");
        bundle.putString("title", "Sell Out");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.retdistributor)
    protected void onDistributor() {
        Intent intent = new Intent(getActivity(), HistoryPromoter.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "3");
        bundle.putString("title", "Return Distributor");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.retconsumer)
    protected void onConsumer() {
        Intent intent = new Intent(getActivity(), HistoryPromoter.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "4");
        bundle.putString("title", "Return Consument");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.freeproduct)
    protected void onFreeProduct() {
        Intent intent = new Intent(getActivity(), HistoryPromoter.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "5");
        bundle.putString("title", "Free Product");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.tbat)
    protected void onTbat() {
        Intent intent = new Intent(getActivity(), HistoryPromoter.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "6");
        bundle.putString("title", "TBAT");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * For example, tapping soh sends mode "7" with the title "SOH".
     */
    @OnClick(R.id.soh)
    protected void onSoh() {
        Intent intent = new Intent(getActivity(), HistoryPromoter.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "7");
        bundle.putString("title", "SOH");
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
