/*
 * Shows POSM history entries as rows, each holding a date, store id, store name, a fixed success
 * status and a nested AdapterISERepair list of the entry's details. When a detail's quantity is
 * edited in the nested list, its index and new quantity are recorded. The row's edit button then
 * builds a ModelUpdatePosm for all details and, after a confirm dialog, sends it through
 * PresenterHistoryPOSM; a delete in the nested list sends a one-detail ModelUpdatePosm the same
 * way. The presenter reports back through the IteratorHistoryPOSM.view methods here, which change
 * the local list, redraw it, and close the loading dialog and the menu held in fam. The
 * adapter-wide fields positions, qty, history, listDatas and fam are shared by all rows and
 * overwritten by each request.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.iterator.IteratorHistoryPOSM;
import com.sytelio.rephillips.model.ModelHistoryPosm;
import com.sytelio.rephillips.model.ModelUpdatePosm;
import com.sytelio.rephillips.presenter.PresenterHistoryPOSM;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdapterPosmRepair extends RecyclerView.Adapter<AdapterPosmRepair.ViewHolder> implements IteratorHistoryPOSM.view {
    Context context;
    List<ModelHistoryPosm> list;
    ModelUpdatePosm history;
    FloatingActionMenu fam;
    /**
     * qty and positions hold the quantity and detail index of the latest edit; onSuccessEdit
     * writes qty into the list.
     */
    String qty;

    int positions;

    /**
     * Built once in the constructor, then shown and hidden through showLoading and dismissLoading.
     */
    SweetAlertDialog loading = null;

    PresenterHistoryPOSM presenter;
    /**
     * listData is only set to an empty list in the constructor; each bind uses its own local list
     * of the same name instead.
     */
    List<ModelHistoryPosm.Detail> listData;
    /**
     * Cleared and refilled before each delete or edit; history is built around this same list.
     */
    List<ModelUpdatePosm.Data> listDatas;

    public AdapterPosmRepair(Context context, List<ModelHistoryPosm> list) {
        this.context = context;
        this.list = list;
        qty = "";

        // Passes this adapter as the presenter's view, so the presenter can report through
        // onSuccessDelete, onSuccessEdit, onFailure, showLoading and dismissLoading.
        presenter = new PresenterHistoryPOSM(context, this);
        listData = new ArrayList<>();
        listDatas = new ArrayList<>();
        loading = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        // Not cancelable, so the user can't close it while a request runs; dismissLoading closes
        // it.
        loading.setCancelable(false);
    }

    @Override
    public AdapterPosmRepair.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A date in yyyy-MM-dd form is shown as short weekday, two-digit day, full month name and
        // year, in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format1 = new SimpleDateFormat("EEE, dd MMMM yyyy");

        Calendar c = Calendar.getInstance();


        // If parsing fails, the stack trace is printed and c keeps the current time from
        // Calendar.getInstance, so the row shows today's date.
        try {
            c.setTime(format.parse(list.get(position).getDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.dateInsert.setText(format1.format(c.getTime()));
        // timeInsert is filled with the store id, not a time.
        holder.timeInsert.setText(list.get(position).getStore_id());
        holder.store.setText(list.get(position).getStore_name_1());
        // This row's own details, which its delete and edit callbacks read.
        final List<ModelHistoryPosm.Detail> listData = list.get(position).getDetail();
        // The last detail index and quantity reported by this row's own nested list.
        final int[] rowPosition = {0};
        final String[] rowQty = {""};
        // Every row shows the status "Berhasil" in green, whatever its data.
        holder.status.setText("Berhasil");
        holder.status.setTextColor(Color.GREEN);


        // A fresh nested adapter is built on every bind. Its callbacks write through one-element
        // arrays because locals captured by anonymous classes must be effectively final.
        // onMethodCallback stores the index and quantity both for this row and in the shared
        // fields.
        final AdapterISERepair adapterISERepair = new AdapterISERepair(context, list.get(position).getDetail(), new AdapterISERepair.AdapterCallback() {
            @Override
            public void onMethodCallback(int positionDetail, String qty) {
                positions = positionDetail;
                AdapterPosmRepair.this.qty = qty;
                rowPosition[0] = positionDetail;
                rowQty[0] = qty;
            }

            @Override
            public void onDeleteCallback(int positionDelete) {


                // posm_id must be numeric, or parseInt throws NumberFormatException. listDatas
                // carries only this request's entry.
                listDatas.clear();
                listDatas.add(new ModelUpdatePosm.Data(Integer.parseInt(listData.get(positionDelete).getPosm_id())));
                fam = (FloatingActionMenu) holder.itemView.findViewById(R.id.fam);

                // history takes the row's entry id and the single-detail listDatas.
                history = new ModelUpdatePosm(list.get(position).getId(), listDatas);

                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Konfirmasi")
                        .setContentText("Anda yakin data ingin dihapus?")
                        .setConfirmText("Ya")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The request is sent only on confirm; cancel just closes the
                                // dialog and leaves history built but unused.
                                sDialog.dismissWithAnimation();

                                // position is this row's bind position. positionDelete is the
                                // detail to remove.
                                presenter.deleteData(history, "9", position,positionDelete, list.get(position).getId());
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
        });

        holder.fabEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // One entry is added per detail, with its own posm_id and quantity; the detail at
                // positions takes qty. positions and qty are taken from this row, and nothing is
                // sent until this row's onMethodCallback has run.
                if (rowQty[0].isEmpty()) {
                    return;
                }
                positions = rowPosition[0];
                qty = rowQty[0];
                fam = (FloatingActionMenu) holder.itemView.findViewById(R.id.fam);
                listDatas.clear();
                // Example: three details with positions 1 and qty "5" give the entries (id0, q0),
                // (id1, 5), (id2, q2). Every posm_id and quantity goes through Integer.parseInt,
                // so a non-numeric value throws NumberFormatException.
                for (int i = 0; i < listData.size(); i++) {
                    listDatas.add(new ModelUpdatePosm.Data(Integer.parseInt(listData.get(i).getPosm_id()), Integer.parseInt(i == positions ? qty : listData.get(i).getQuantity())));
                }

                history = new ModelUpdatePosm(list.get(position).getId(), listDatas);
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Konfirmasi")
                        .setContentText("Anda yakin data ingin diedit?")
                        .setConfirmText("Ya")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();

                                // positions here is the shared field just copied from this row's
                                // recorded index.
                                presenter.editData(history, "9", position,positions, list.get(position).getId());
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
        });
        // Replacing the nested adapter on each bind makes a recycled holder show this row's
        // details rather than a previous row's.
        holder.rv.setAdapter(adapterISERepair);
        adapterISERepair.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onSuccessDelete(int layoutPosition,int listPosition ,int detailPosition) {
        // Removes the detail at detailPosition from the row at listPosition, then redraws every
        // row, which rebuilds each nested adapter; layoutPosition is not used.
        list.get(listPosition).getDetail().remove(detailPosition);
        notifyDataSetChanged();
        Log.e("success", "sukses masbro");
    }

    @Override
    public void onSuccessEdit(int layoutPosition,int listPosition ,int detailPosition) {
        // Writes the shared qty into the detail; the edit button's click set qty from this row
        // before sending. layoutPosition is not used.
        list.get(listPosition).getDetail().get(detailPosition).setQuantity(qty);
        notifyDataSetChanged();
        Log.e("success", "sukses masbro");
    }

    @Override
    public void onFailure(String message) {
        // Failures are only logged, and the list is left unchanged.
        Log.e("error", message);
    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        // The isShowing check avoids dismissing a dialog that is already closed.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }

        // fam is set when a holder is created and when a row starts an edit or delete. It points
        // to the menu of that row.
        fam.close(true);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateInsert)
        TextView dateInsert;
        @BindView(R.id.timeInsert)
        TextView timeInsert;
        @BindView(R.id.store)
        TextView store;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.famEdit)
        FloatingActionButton fabEdit;

        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            // Inflates list_repair_posm unattached and binds the fields. It then gives the nested
            // list a vertical LinearLayoutManager; setHasFixedSize tells the nested list that its
            // own size won't change with its content.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_repair_posm, parent, false));
            unbinder = ButterKnife.bind(this, itemView);

            LinearLayoutManager manager = new LinearLayoutManager(context);
            rv.setLayoutManager(manager);
            rv.setHasFixedSize(true);

            fam = (FloatingActionMenu) itemView.findViewById(R.id.fam);

        }


    }


}
