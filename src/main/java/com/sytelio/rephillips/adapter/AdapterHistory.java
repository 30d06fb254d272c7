/*
 * Shows ModelHistory records as cards. Each card has a nested RecyclerView of detail lines, driven
 * by AdapterListHistoryRetDistributor. The user can change one line's quantity or delete a line,
 * through PresenterUpdateHistory. Callbacks from the nested adapter store the chosen detail index,
 * card and quantity in shared fields. The card's edit button then reads those fields to build a
 * ModelUpdateRetDistributor, and a confirmation dialog hands it to the presenter. The presenter
 * reports back through the IteratorHistoryRetDistributor.view methods, which show or hide a
 * loading dialog and then patch the list or restart HistoryReport.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorHistoryRetDistributor;
import com.sytelio.rephillips.model.ModelHistory;
import com.sytelio.rephillips.model.ModelUpdateRetDistributor;
import com.sytelio.rephillips.presenter.PresenterUpdateHistory;
import com.sytelio.rephillips.view.activity.HistoryReport;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdapterHistory extends RecyclerView.Adapter<AdapterHistory.ViewHolder> implements IteratorHistoryRetDistributor.view {

    Context context;
    List<ModelHistory> list;
    /**
     * qty is the last quantity text from a nested callback. mode is compared as "1" or "2" and
     * parsed as an int in onSuccessDelete, so it must be numeric text.
     */
    String title, qty, mode;
    FloatingActionMenu fam;
    RealmHistoryRepair realmHistoryRepair;
    PresenterUpdateHistory presenter;
    /**
     * positions is the detail index from the last onMethodCallback, and qtyRow is the card it came
     * from. qtyRow starts at -1, so an edit does nothing until a callback has run.
     */
    int positions;
    int qtyRow = -1;
    /**
     * history and listDatas are shared by every row. listDatas is cleared before each build, and
     * history is read only when a dialog's confirm button is clicked.
     */
    ModelUpdateRetDistributor history;
    List<ModelUpdateRetDistributor.Data> listDatas;
    /**
     * Built once in the constructor and not cancelable, so it stays up until dismissLoading runs.
     */
    SweetAlertDialog loading = null;
    TinyDb tinyDb;

    public AdapterHistory(Context context, List<ModelHistory> list, String mode, String title) {
        this.context = context;
        this.list = list;
        // The presenter receives this adapter as its view, so its results come back to
        // onSuccessDelete, onSuccessEdit, onFailure and the loading methods.
        this.presenter = new PresenterUpdateHistory(context, this);
        this.listDatas = new ArrayList<>();
        this.realmHistoryRepair = new RealmHistoryRepair(context);
        this.mode = mode;
        this.title = title;
        this.tinyDb = new TinyDb(context);
        this.loading = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        this.loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        this.loading.setTitleText("Loading");
        this.loading.setCancelable(false);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeInsert)
        TextView timeInsert;
        @BindView(R.id.dateInsert)
        TextView dateInsert;
        @BindView(R.id.store)
        TextView store;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.famEdit)
        FloatingActionButton fabEdit;
        @BindView(R.id.placedestination)
        LinearLayout placedestination;
        @BindView(R.id.store_destination)
        TextView store_destination;
        @BindView(R.id.placeuser)
        LinearLayout placeuser;
        @BindView(R.id.promoter)
        TextView promoter;
        Unbinder unbinder = ButterKnife.bind(this, itemView);

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_repair_sellin, parent, false));
            // rv is already bound at this point, because the field initializer ran right after
            // super(...).
            RecyclerView.LayoutManager manager = new LinearLayoutManager(context);
            rv.setLayoutManager(manager);
            rv.setHasFixedSize(true);
            // fam is an adapter field, so each new holder replaces it. A row that starts an edit or
            // delete points it at its own menu.
            fam = (FloatingActionMenu) itemView.findViewById(R.id.fam);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMMM yyyy");
        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails, cal keeps the current time from getInstance, so the card shows
            // today's date.
            cal.setTime(sdfs.parse(list.get(position).getDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Supervisors see the user name and get no edit menu on the card.
        if (tinyDb.getString("mobile_access").equals("Supervisor")) {
            holder.placeuser.setVisibility(View.VISIBLE);
            holder.promoter.setText(list.get(position).getUser_name());
            holder.itemView.findViewById(R.id.fam).setVisibility(View.GONE);
        }
        if (mode.equals("1")||mode.equals("2")){
            holder.itemView.findViewById(R.id.fam).setVisibility(View.GONE);
        }

        holder.dateInsert.setText(sdf.format(cal.getTime()));
        // timeInsert shows the record's store id.
        holder.timeInsert.setText(list.get(position).getStore_id());
        holder.store.setText(list.get(position).getStore_name_1());
        holder.status.setText("Berhasil");
        holder.status.setTextColor(Color.GREEN);
        // The destination block is shown only when a destination name is present.
        if (list.get(position).getStore_destination_name_1() != null) {
            holder.placedestination.setVisibility(View.VISIBLE);
            holder.store_destination.setText(list.get(position).getStore_destination_name_1());
        }

        // Captures the card index so the nested callback can record which card the quantity
        // belongs to.
        final int rowPosition = position;
        AdapterListHistoryRetDistributor adapter = new AdapterListHistoryRetDistributor(context,
                list.get(position).getDetail(),
                new AdapterListHistoryRetDistributor.AdapterCallback() {
                    @Override
                    public void onMethodCallback(int position, String qty) {
                        positions = position;
                        qtyRow = rowPosition;
                        AdapterHistory.this.qty = qty;

                    }

                    @Override
                    public void onDeleteCallback(final int posisi) {
                        // fam is pointed at this card's menu so that dismissLoading closes the
                        // menu of the row being changed.
                        fam = (FloatingActionMenu) holder.itemView.findViewById(R.id.fam);
                        listDatas.clear();
                        // A delete sends a single Data entry holding only the product id of the
                        // chosen detail line.
                        listDatas.add(new ModelUpdateRetDistributor.Data(
                                list.get(position).getDetail().get(posisi).getProduct_id()));

                        history = new ModelUpdateRetDistributor(
                                list.get(position).getId(),
                                listDatas
                        );

                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Konfirmasi")
                                .setContentText("Anda yakin data ingin hapus?")
                                .setConfirmText("Ya")
                                .setCancelText("Tidak")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        // The card index and detail index go to the presenter,
                                        // which returns them to onSuccessDelete to find the line
                                        // to remove.
                                        presenter.deleteData(
                                                history,
                                                mode,
                                                position,
                                                posisi,
                                                list.get(position).getId()
                                        );
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                }).show();


                    }
                }, mode);
        holder.fabEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fam = (FloatingActionMenu) holder.itemView.findViewById(R.id.fam);
                listDatas.clear();
                // At most one entry is added: the detail at positions, and only if the last
                // quantity came from this card and is not empty. For example, after
                // onMethodCallback(2, "5") on card 1, pressing edit on card 1 adds the product of
                // detail 2 with quantity 5. Pressing edit on card 0 adds nothing. A quantity that
                // does not parse as an int is caught, and nothing is added.
                for (int i = 0; i < list.get(position).getDetail().size(); i++) {
                    try {
                        if (qtyRow == position && i == positions && !qty.isEmpty()) {
                            listDatas.add(new ModelUpdateRetDistributor.Data(
                                    list.get(position).getDetail().get(positions).getProduct_id(),
                                    Integer.parseInt(qty)
                            ));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With no changed line there is nothing to send, so no dialog opens.
                if (listDatas.isEmpty()) {
                    return;
                }
                history = new ModelUpdateRetDistributor(
                        list.get(position).getId(),
                        listDatas
                );

                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Konfirmasi")
                        .setContentText("Anda yakin data ingin diedit?")
                        .setConfirmText("Ya")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                presenter.editData(
                                        history,
                                        mode,
                                        position,
                                        positions,
                                        list.get(position).getId()
                                );
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();

            }
        });
        holder.rv.setAdapter(adapter);
        // A new nested adapter is built on every bind, so each card reflects its record's current
        // detail list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onSuccessDelete(int result, int position, int detailPosition) {
        // Modes 3 to 6 reload the whole report screen instead of updating the list in place
        if (Integer.parseInt(mode) > 2 && Integer.parseInt(mode) <= 6) {
            ((HistoryReport) context).finish();
            Intent i = new Intent(context, HistoryReport.class);
            Bundle b = new Bundle();
            b.putString("mode", mode);
            b.putString("title", title);
            i.putExtras(b);
            context.startActivity(i);
        } else {
            // Modes up to 2 remove the detail line in memory and redraw all cards.
            list.get(position).getDetail().remove(detailPosition);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccessEdit(int result, int position, int detailPosition) {
        Log.e("coba", list.get(position).getDetail().get(detailPosition).getProduct_name());
        // The new quantity is read from the shared qty field when this call runs. If another
        // quantity is entered before the result arrives, that later value is stored instead.
        list.get(position).getDetail().get(detailPosition).setQuantity(Integer.parseInt(qty));
        notifyDataSetChanged();
        Log.e("success","sukses masbro");
    }

    @Override
    public void onFailure(String report) {
        Log.e("error", report);
    }

    @Override
    public void showLoading() {
        // show is called on the single dialog built in the constructor.
        if (loading != null)
            loading.show();
    }

    @Override
    public void dismissLoading() {
        if (loading.isShowing() && loading != null)
            loading.dismiss();
        // fam points at the menu of the last holder created or the last row that started an edit
        // or delete, so that is the menu closed here.
        fam.close(true);
    }

}
