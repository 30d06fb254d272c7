/*
 * Shows the promo history stored on the device and lets the user delete all of it. setAdapter
 * reads the stored entries through RealmHistoryRepair.showHistoryPromo, switches between the list
 * and the no-result image, and builds a new adapter. It runs once on creation and again after a
 * delete, so the screen always reflects what is stored. A short tap on the floating button only
 * shows a hint. Deleting takes a long press followed by a confirm.
 */
package com.sytelio.rephillips.view.fragment.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterPromoRepair;
import com.sytelio.rephillips.dbhelper.HistoryRepairPromo;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;

import java.util.ArrayList;
import java.util.List;

public class Promo extends Fragment {

    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.noresult)
    ImageView noresult;
    LinearLayoutManager llm;
    AdapterPromoRepair adapter;
    List<HistoryRepairPromo> list;
    /**
     * Used by setAdapter to read the history and by the delete listener to remove it.
     */
    RealmHistoryRepair realmHistoryRepair;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_promo, container, false);
        ButterKnife.bind(this, v);
        // Replaced by setAdapter right away; this only gives the field a value before the first
        // read.
        list = new ArrayList<>();
        llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);
        realmHistoryRepair = new RealmHistoryRepair(getContext());
        // Must run after bind and after the store helper exists, because it reads noresult, fab
        // and realmHistoryRepair.
        setAdapter();
        // Long press on the button asks before clearing the promo history
        fab.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Delete History")
                        .setContentText("Anda yakin akan menghapus history Promo?")
                        .setConfirmText("Ya")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // This removes the stored promo history.
                                realmHistoryRepair.deletePromo();
                                // Reads the store again after the delete, so an emptied history
                                // hides the button and shows the placeholder.
                                setAdapter();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .show();
                return false;
            }
        });
        return v;
    }
    public void setAdapter(){
        // Replaces the field with what is stored now; earlier contents are dropped.
        list = realmHistoryRepair.showHistoryPromo();
        // Empty history: show the placeholder and hide the button, since there is nothing left to
        // delete.
        if (list.size()==0){
            noresult.setVisibility(View.VISIBLE);
            fab.hide();
        }else {
            noresult.setVisibility(View.GONE);
            fab.show();
        }
        // A new adapter is built on every call instead of updating the old one.
        adapter = new AdapterPromoRepair(getActivity(),list);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * A short tap only shows a hint to press and hold; it never deletes anything.
     */
    @OnClick(R.id.fab)
    protected void onClickFab(){
        Toast.makeText(getActivity(), "Tekan dan tahan untuk menghapus history!", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
