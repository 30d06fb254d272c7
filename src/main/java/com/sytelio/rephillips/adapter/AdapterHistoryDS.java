/*
 * Shows the saved display-share history as a list of store rows, each with a nested list of
 * details driven by a new AdapterListDSRepair. The nested adapter's callbacks write edited philips
 * and all values back into that row's details. The row's edit button and the nested delete
 * callback each rebuild the shared request, ask for confirmation and hand the request to
 * PresenterHistoryDS. This adapter is passed to the presenter as its view, and the view methods
 * below show and hide one shared loading dialog and refresh the list on success.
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
import com.sytelio.rephillips.iterator.IteratorHistoryDS;
import com.sytelio.rephillips.model.HistoryDisplayShare;
import com.sytelio.rephillips.model.ModelUpdateDS;
import com.sytelio.rephillips.presenter.PresenterHistoryDS;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdapterHistoryDS extends RecyclerView.Adapter<AdapterHistoryDS.ViewHolder> implements IteratorHistoryDS.view {

    Context context;
    List<HistoryDisplayShare> list;
    List<HistoryDisplayShare.Detail> listData;
    /**
     * Shared by all rows: the request items of the last edit or delete that was started, rebuilt
     * from scratch each time.
     */
    List<ModelUpdateDS.Data> listDatas;
    /**
     * The request built from listDatas; a dialog's Ya handler sends whatever this holds at the
     * moment Ya is pressed.
     */
    ModelUpdateDS history;
    SweetAlertDialog loading = null;
    PresenterHistoryDS presenter;
    FloatingActionMenu fam;
    /**
     * These hold the latest values reported by the nested adapter's callbacks; each reported value
     * is also kept in its own detail, which fabEdit sends.
     */
    int positions, philips, all;

    public AdapterHistoryDS(Context context, List<HistoryDisplayShare> list) {
        this.context = context;
        this.list = list;
        presenter = new PresenterHistoryDS(context, this);
        listData = new ArrayList<>();
        listDatas = new ArrayList<>();
        // One non-cancelable progress dialog is made up front and reused for every request.
        loading = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The stored date is parsed as yyyy-MM-dd and shown as weekday, day, full month name and
        // year in the default locale; if parsing fails, cal keeps the current time, so today's
        // date is shown.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); //format waktu
        SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, dd MMMM yyyy");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(list.get(position).getDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.dateInsert.setText(outputFormat.format(cal.getTime()));
        // The view named timeInsert shows the store id, not a time.
        holder.timeInsert.setText(list.get(position).getStore_id());
        holder.store.setText(list.get(position).getStore_name_1());
        // This row's own details, which its delete and edit callbacks read.
        final List<HistoryDisplayShare.Detail> listData = list.get(position).getDetail();
        // Every row is marked Berhasil in green; nothing in this method varies the status.
        holder.status.setText("Berhasil");
        holder.status.setTextColor(Color.GREEN);

        // A fresh nested adapter is built on each bind, so its callbacks close over this row's
        // position and details.
        final AdapterListDSRepair adapter = new AdapterListDSRepair(context, listData, new AdapterListDSRepair.AdapterCallback() {
                    @Override
                    public void onMethodCallback(int positions) {
                        // Only the last reported value is kept; fabEdit passes it to editData as
                        // the detail position.
                        AdapterHistoryDS.this.positions = positions;
                    }

                    @Override
                    public void onPhilipsCallback(int position, int philips) {
                        AdapterHistoryDS.this.philips = philips;
                        listData.get(position).setPhilips(String.valueOf(philips));
                        Log.e("philips",String.valueOf(AdapterHistoryDS.this.philips));
                    }

                    @Override
                    public void onAllCallback(int position, int all) {
                        AdapterHistoryDS.this.all = all;
                        listData.get(position).setAll(String.valueOf(all));
                        Log.e("all",String.valueOf(AdapterHistoryDS.this.all));
                    }

                    @Override
                    public void onDeleteCallback(final int posisi) {
                        fam = (FloatingActionMenu) holder.itemView.findViewById(R.id.fam);
                        listDatas.clear();
                        // The delete request carries one item: the category id of the chosen
                        // detail, with no philips or all values. A category id that is not a whole
                        // number makes parseInt throw NumberFormatException before the dialog
                        // opens.
                        listDatas.add(new ModelUpdateDS.Data(Integer.parseInt(listData.get(posisi).getCategory_id())));
                        history = new ModelUpdateDS(list.get(position).getId(),listDatas);
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Konfirmasi")
                                .setContentText("Anda yakin data ingin dihapus?")
                                .setConfirmText("Ya")
                                .setCancelText("Tidak")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        // Row position and detail index are passed along;
                                        // onSuccessDelete takes the same pair to remove the detail
                                        // locally.
                                        presenter.deleteData(history, "8",position,posisi,list.get(position).getId());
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
                }
        );
        holder.fabEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fam = (FloatingActionMenu) holder.itemView.findViewById(R.id.fam);
                // Every detail of the row is sent with its own philips and all values.
                listDatas.clear();
                // Example: a row whose details have category ids 3 and 5 yields two Data items in
                // that order, each with its current philips and all parsed from their strings; a
                // blank or non-numeric value throws NumberFormatException.
                for (int i=0;i<listData.size();i++){
                    listDatas.add(new ModelUpdateDS.Data(Integer.parseInt(listData.get(i).getCategory_id()),
                            Integer.parseInt(listData.get(i).getPhilips()),Integer.parseInt(listData.get(i).getAll())));
                }
                history = new ModelUpdateDS(list.get(position).getId(),listDatas);
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Konfirmasi")
                        .setContentText("Anda yakin data ingin diedit?")
                        .setConfirmText("Ya")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // The detail index here is the shared positions field, the last
                                // value any nested adapter reported, not an index chosen by this
                                // button.
                                presenter.editData(history, "8",position,AdapterHistoryDS.this.positions,list.get(position).getId());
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
        // The nested adapter is swapped in and refreshed on every bind, replacing whatever adapter
        // a recycled holder had.
        holder.rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onSuccessDelete(int code, int position,int detailPosition) {
        // Removes the detail from that row's details, then redraws every row, which rebinds them
        // and builds new nested adapters from the shortened list.
        list.get(position).getDetail().remove(detailPosition);
        notifyDataSetChanged();
        Log.e("success", "sukses masbro");
    }

    @Override
    public void onSuccessEdit(int code, int position,int detailPosition) {
        // The details already hold the values that were sent, so the row shows them without a
        // reload.
        notifyDataSetChanged();
        Log.e("success", "sukses masbro");
    }

    @Override
    public void onFailure(String code) {
        // Failures are only logged under the tag error; nothing is shown to the user and the list
        // stays as it is.
        Log.e("error", code);
    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        // isShowing guards dismiss, so calling this when the dialog is not shown leaves it alone;
        // the menu is closed either way.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // fam is set when a holder is created and when a row starts an edit or delete. It points
        // to the menu of that row.
        fam.close(true);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Unbinder unbinder;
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
        @BindView(R.id.famHapus)
        FloatingActionButton fabHapus;

        public ViewHolder(ViewGroup vg) {
            // Inflated with attachToRoot false because RecyclerView adds the row to the parent
            // itself.
            super(LayoutInflater.from(vg.getContext()).inflate(R.layout.list_repair_sellin, vg, false));
            // ButterKnife.bind fills the annotated fields through
            // AdapterHistoryDS$ViewHolder_ViewBinding; the views used below are only set after
            // this line.
            unbinder = ButterKnife.bind(this, itemView);

            // The holder is an inner class, so it uses the adapter's context; each row gets its
            // own vertical layout manager for its nested list.
            LinearLayoutManager llm = new LinearLayoutManager(context);
            rv.setLayoutManager(llm);
            // Tells RecyclerView that changes to the nested list's items do not change the nested
            // list's own size.
            rv.setHasFixedSize(true);
            fam = (FloatingActionMenu) itemView.findViewById(R.id.fam);
        }


    }

}
