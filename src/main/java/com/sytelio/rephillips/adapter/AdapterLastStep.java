/*
 * Shows a list of ModelProduct items as swipeable rows with a quantity counter, and reports every
 * quantity change to the owning screen through AdapterCallback. Each ViewHolder inflates
 * list_stock, binds its views with ButterKnife and wires its buttons once. The click handlers then
 * read and write the shared list by getAdapterPosition, so the callback receives and edits the
 * same list the adapter displays. Quantities are stored as strings and parsed on every click, so
 * each item's qty must be a decimal integer.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelProduct;

import java.util.List;

public class AdapterLastStep extends RecyclerView.Adapter<AdapterLastStep.ViewHolder> {

    /**
     * Held by reference, so changes the buttons make to items are visible to the caller. A caller
     * that changes the list must notify the adapter.
     */
    List<ModelProduct> list;
    Context context;
    private AdapterCallback mAdapterCallback;

    public AdapterLastStep(Context context, List<ModelProduct> list,AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;

    }

    @Override
    public AdapterLastStep.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterLastStep.ViewHolder holder, int position) {
        ModelProduct model = list.get(position);

        holder.nama_model.setText(model.getName());
        // The group line joins two fields with a dash; for example, group produk "A" and group "B"
        // show as "A-B".
        holder.group_product.setText(model.getGroup_produk()+"-"+model.getGroup());

        // Rows alternate backgrounds: odd positions get white, and even ones (0, 2, …) get
        // #d9eee9. Both branches set a color because holders are reused across positions.
        if(position % 2 == 1){
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        else{
            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));
        }

        // Set on every bind so that a reused row always shows the quantity controls, the current
        // quantity and the Edit label.
        holder.res.setVisibility(View.VISIBLE);
        holder.qty.setText(list.get(position).getQty());
        holder.add.setVisibility(View.VISIBLE);
        holder.text.setText("Edit");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.swipe_layout)
        SwipeRevealLayout place;
        @BindView(R.id.group_produk)
        TextView group_product;
        @BindView(R.id.nama_model)
        TextView nama_model;
        @BindView(R.id.increase)
        CardView increase;
        @BindView(R.id.decrease)
        CardView decrease;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.add)
        CardView add;
        @BindView(R.id.res)
        RelativeLayout res;
        @BindView(R.id.text)
        TextView text;
        /**
         * Scratch value shared by this row's click handlers. It is recomputed from the item on
         * each click, so it carries nothing between clicks.
         */
        int resultInt = 0;

        public ViewHolder(final ViewGroup parent) {

            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_stock, parent, false));

            unbinder = ButterKnife.bind(this,itemView);

            // Edit passes the whole list and the row's current position, so the callback resolves
            // the item at click time.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapterCallback.onEdit(list,getAdapterPosition());
                }
            });

            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The quantity is parsed from the item, incremented, written back as a string
                    // and then shown; for example, "3" becomes "4". A non-numeric qty throws
                    // NumberFormatException here.
                    resultInt = Integer.parseInt(list.get(getAdapterPosition()).getQty()) + 1;
                    list.get(getAdapterPosition()).setQty(String.valueOf(resultInt));
                    qty.setText(list.get(getAdapterPosition()).getQty());
                    // Every quantity change in this adapter passes false as isChecked.
                    mAdapterCallback.onSizeCallback(false, list, getAdapterPosition());

                }
            });

            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("cek",getAdapterPosition()+"posisi");

                    resultInt = Integer.parseInt(list.get(getAdapterPosition()).getQty());

                    // Quantities above 1 drop by one at once. At 1 the dialog below must be
                    // confirmed first, so the count never reaches 0 without confirmation.
                    if(resultInt > 1){
                        resultInt = Integer.parseInt(list.get(getAdapterPosition()).getQty()) - 1;
                        list.get(getAdapterPosition()).setQty(String.valueOf(resultInt));
                        qty.setText(list.get(getAdapterPosition()).getQty());

                        mAdapterCallback.onSizeCallback(false, list, getAdapterPosition());
                    }
                    else {
                        // Going below one asks for confirmation before removing the product
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Hapus Produk?")
                                .setContentText("Anda yakin ingin menghapus produk?")
                                .setConfirmText("Ya")
                                .setCancelText("Tidak")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();

                                        // The item is re-read at confirm time; from "1" this
                                        // stores "0" and shows it.
                                        resultInt = Integer.parseInt(list.get(getAdapterPosition()).getQty()) - 1;
                                        list.get(getAdapterPosition()).setQty(String.valueOf(resultInt));
                                        qty.setText(list.get(getAdapterPosition()).getQty());
                                        mAdapterCallback.onSizeCallback(false, list, getAdapterPosition());

                                        // onFinishCallback fires only if the list is empty once
                                        // onSizeCallback has returned.
                                        if(list.size() == 0){
                                            mAdapterCallback.onFinishCallback(true);
                                        }
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Cancel closes the dialog and leaves the quantity
                                        // unchanged.
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            });
        }
    }

    /**
     * Implemented by the screen that hosts the list. It receives quantity changes, edit requests
     * and the signal that no products remain.
     */
    public interface AdapterCallback {
        void onSizeCallback(boolean isChecked, List<ModelProduct> modelProduct, int position);
        void onEdit(List<ModelProduct> modelProduct, int position);
        void onFinishCallback(boolean isfinish);
    }
}
