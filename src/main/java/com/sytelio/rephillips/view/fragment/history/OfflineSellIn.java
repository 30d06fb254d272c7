/*
 * Lists sell-in transactions saved on the device and lets the user upload one of them to the
 * server. onCreateView reads them through RealmHistoryRepair.showSellin, copies each one with its
 * product lines into a ModelOffline, and gives the list to AdapterOfflineTransaction; if there are
 * none, it shows the empty image instead. The adapter calls onUpload with a position, which builds
 * a ModelSales, and after the user confirms, PresenterSalesReport.onSalesReportDate sends it. The
 * presenter gets this fragment as its view and answers through showLoading, dismissLoading,
 * onFailurePost and onSuccess. onSuccess relies on the transaction id that onUpload saved.
 */
package com.sytelio.rephillips.view.fragment.history;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.IntentCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterOfflineTransaction;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorSalesReport;
import com.sytelio.rephillips.model.ModelOffline;
import com.sytelio.rephillips.model.ModelPartner;
import com.sytelio.rephillips.model.ModelSales;
import com.sytelio.rephillips.presenter.PresenterSalesReport;
import com.sytelio.rephillips.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class OfflineSellIn extends Fragment implements AdapterOfflineTransaction.AdapterCallback, IteratorSalesReport.view {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty)
    ImageView empty;
    AdapterOfflineTransaction adapterOffline;
    PresenterSalesReport presenter;
    RealmHistoryRepair realm;
    LinearLayoutManager llm;
    TinyDb tinyDb;
    /**
     * One ModelOffline per stored transaction, in the order showSellin returns them; the adapter
     * is built over this same list.
     */
    List<ModelOffline> list;
    List<ModelOffline.Data> listdata;
    /**
     * Product id and quantity pairs for the transaction being uploaded; onUpload clears and
     * refills it, so it only holds the latest pick.
     */
    List<ModelSales.Data> data;
    /**
     * Built in onUpload and read later by the confirm listener, so a second onUpload before
     * confirming replaces what gets sent.
     */
    private ModelSales model;
    /**
     * Built once in onCreateView and null until then, which is the case showLoading and
     * dismissLoading check for.
     */
    SweetAlertDialog loading = null;
    private String mode="";
    /**
     * Local id of the transaction last passed to onUpload; onSuccess deletes by this id, so
     * onUpload must run before a success arrives.
     */
    private int idTransaksi = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sell_in, container, false);
        // Fills rv and empty from the inflated layout; every use of them below needs this first.
        ButterKnife.bind(this, v);
        tinyDb = new TinyDb(getActivity());
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        // Not cancelable, so the progress dialog stays until dismissLoading closes it.
        loading.setCancelable(false);
        llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);
        realm = new RealmHistoryRepair(getActivity());
        list = new ArrayList<>();
        listdata = new ArrayList<>();
        data = new ArrayList<>();
        presenter = new PresenterSalesReport(getActivity(), this);
        // Copy the locally stored sell-in transactions into view models
        if (realm.showSellin().size()>0){
            // Each pass reads the store again through showSellin; i picks the transaction and a
            // picks its product line.
            for (int i = 0;i<realm.showSellin().size();i++){
                // A fresh list per transaction, so each ModelOffline keeps its own product lines
                // instead of all sharing one.
                listdata = new ArrayList<>();
                for (int a = 0;a<realm.showSellin().get(i).getData().size();a++){
                    listdata.add(new ModelOffline.Data(realm.showSellin().get(i).getData().get(a).getProduct_id(),realm.showSellin().get(i).getData().get(a).getQuantity(),
                                                        realm.showSellin().get(i).getData().get(a).getGroupname(),realm.showSellin().get(i).getData().get(a).getCategory_name()
                                                        ,realm.showSellin().get(i).getData().get(a).getProduct_name()));
                }
                // Header fields are copied in the order id, store id, year, date, day, mode and
                // store name, followed by the lines built above.
                list.add(new ModelOffline(realm.showSellin().get(i).getId(),realm.showSellin().get(i).getStore_id(),realm.showSellin().get(i).getYear(),realm.showSellin().get(i).getDate(),
                        realm.showSellin().get(i).getDay(),realm.showSellin().get(i).getMode(),realm.showSellin().get(i).getStorename(), listdata));

            }
            // At least one transaction: hide the placeholder and show the list. The adapter gets
            // this fragment as its callback, which is how onUpload is reached.
            empty.setVisibility(View.GONE);
            adapterOffline = new AdapterOfflineTransaction(getActivity(),list, this);
            rv.setAdapter(adapterOffline);
            adapterOffline.notifyDataSetChanged();
        }else {
            // No stored transactions: only the placeholder shows and no adapter is set on rv.
            empty.setVisibility(View.VISIBLE);
        }
        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUpload(int pos, List<ModelOffline> list) {
        data.clear();
        idTransaksi = list.get(pos).getId();
        mode = String.valueOf(list.get(pos).getMode());
        for (int a = 0;a<list.get(pos).getData().size();a++){
            data.add(new ModelSales.Data(list.get(pos).getData().get(a).getProduct_id(),list.get(pos).getData().get(a).getQuantity()));
        }
        // The date string is the year, date and day values joined by hyphens in that order; the
        // store id and product lines complete the payload.
        model = new ModelSales(list.get(pos).getStore_id(),list.get(pos).getYear()+"-"+list.get(pos).getDate()+"-"+list.get(pos).getDay(),data);
        // Nothing is sent until the user confirms; cancelling only closes the dialog and leaves
        // the stored transaction in place.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Konfirmasi")
                .setContentText("Anda yakin akan upload data ke server?")
                .setConfirmText("Ya")
                .setCancelText("Tidak")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // Sends the model built above; the result comes back through onSuccess or
                        // onFailurePost.
                        presenter.onSalesReportDate(model);
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showLoading() {
        // The null check covers calls made before onCreateView has built the dialog.
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loading != null) {
            // Dismisses only a showing dialog, so a call with nothing open does nothing.
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }
    }

    @Override
    public void onFailurePost(String failed) {
        // Shows the presenter's failure text as given; the local transaction is not deleted and
        // stays in the list.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Error")
                .setContentText(failed)
                .show();
    }

    @Override
    public void onSuccess(String success, int code) {
        // One pending offline transaction fewer; drop the uploaded one locally
        int toDayTotal = tinyDb.getInt("today");
        // Example: a stored 3 becomes 2, and a stored 0 becomes -1, because no lower bound is
        // applied.
        int total = toDayTotal-1;
        tinyDb.putInt("today",total);
        // Deletes by the id that onUpload saved, not by list position.
        realm.deleteTransactionById(idTransaksi);
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Success")
                .setContentText(success+" Silahkan Periksa pada history anda!")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // The list is not refreshed here. makeRestartActivityTask clears the task
                        // and starts MainActivity again, so the user leaves this screen.
                        Intent mStartActivity = Intent.makeRestartActivityTask(new Intent(getActivity(), MainActivity.class).getComponent());
                        startActivity(mStartActivity);
                    }
                })
                .show();
    }

    /**
     * Required by the view interface; this screen has no use for partner data.
     */
    @Override
    public void onGetPartner(List<ModelPartner> partner) {

    }
}
