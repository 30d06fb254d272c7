/*
 * A fragment with nine buttons, each of which opens the HistoryReport activity with a string
 * "mode" from "1" to "9" and a matching "title" in the extras. ButterKnife.bind in onCreateView
 * connects the buttons to the handlers. Each handler builds a fresh Intent and Bundle, so no state
 * is shared between clicks. The mode codes line up with the ones other fragments here use: SellIn
 * asks PresenterHistory for mode 1 and Stock for mode 7.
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

public class SalesHistory extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing container still gives the layout root its layout params.
        View view = inflater.inflate(R.layout.fragment_sales, container, false);
        // Must follow inflation, because the click bindings are looked up in view. If any of the
        // nine button ids is missing from fragment_sales, the call throws.
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.sellin)
    protected void onSellIn()
    {
        Intent intent = new Intent(getActivity(), HistoryReport.class);
        Bundle bundle = new Bundle();
        // Both values travel as strings. The receiving activity gets "1" here, the same code that
        // SellIn passes to PresenterHistory as the int 1.
        bundle.putString("mode", "1");
        bundle.putString("title", "Sell In");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.sellout)
    protected void onSellOut()
    {
        Intent intent = new Intent(getActivity(), HistoryReport.class);
        Bundle bundle = new Bundle();
        // Mode "2" is the sell-out entry. Apart from mode and title, every handler in this class
        // is identical.
        bundle.putString("mode", "2");
        bundle.putString("title", "Sell Out");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.retdistributor)
    protected void onDistributor()
    {
        Intent intent = new Intent(getActivity(), HistoryReport.class);
        Bundle bundle = new Bundle();
        // Mode "3" is bound to the retdistributor button, whose handler name drops the "ret" part.
        bundle.putString("mode", "3");
        bundle.putString("title", "Return Distributor");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.retconsumer)
    protected void onConsumer()
    {
        Intent intent = new Intent(getActivity(), HistoryReport.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "4");
        bundle.putString("title", "Return Consument");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.freeproduct)
    protected void onFreeProduct()
    {
        Intent intent = new Intent(getActivity(), HistoryReport.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "5");
        bundle.putString("title", "Free Product");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.tbat)
    protected void onTbat()
    {
        Intent intent = new Intent(getActivity(), HistoryReport.class);
        Bundle bundle = new Bundle();
        // Mode "6" is sent for the tbat button.
        bundle.putString("mode", "6");
        bundle.putString("title", "TBAT");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.stock)
    protected void onStock()
    {
        Intent intent = new Intent(getActivity(), HistoryReport.class);
        Bundle bundle = new Bundle();
        // Mode "7" and title "Stock" are the same extras that Salesman sends, and the same mode
        // and title that Stock gives its AdapterHistory.
        bundle.putString("mode", "7");
        bundle.putString("title", "Stock");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.displayshare)
    protected void onDisplayShare()
    {
        Intent intent = new Intent(getActivity(), HistoryReport.class);
        Bundle bundle = new Bundle();
        // Mode "8" is for display share. Within this group, only Display Share and POSM have their
        // own callbacks on IteratorHistory.view.
        bundle.putString("mode", "8");
        bundle.putString("title", "Display Share");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.posm)
    protected void onPosm()
    {
        Intent intent = new Intent(getActivity(), HistoryReport.class);
        Bundle bundle = new Bundle();
        // Mode "9" is the last code, sent by the posm button.
        bundle.putString("mode", "9");
        bundle.putString("title", "POSM");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Only calls the base class. The Unbinder returned by ButterKnife.bind is not stored, so
        // nothing here calls SalesHistory_ViewBinding.unbind.
        super.onDestroy();
    }
}
