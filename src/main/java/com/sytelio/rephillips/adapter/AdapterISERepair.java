/*
 * Shows the POSM items of a history entry as editable rows of group, name, quantity and an
 * optional photo. Quantity edits and delete taps are not applied here; they go out through
 * AdapterCallback with the row's position, and the callback's owner changes the data. Edit only
 * enables the quantity field, and the binding class wires the edit and hapus taps to the holder.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelHistoryPosm;

import java.util.List;

public class AdapterISERepair extends RecyclerView.Adapter<AdapterISERepair.ViewHolder> {

    Context context;
    List<ModelHistoryPosm.Detail> list;
    private AdapterCallback mAdapterCallback;

    public AdapterISERepair(Context context, List<ModelHistoryPosm.Detail> list, AdapterCallback mAdapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = mAdapterCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.group.setText(list.get(position).getGroup_name());
        holder.nama_model.setText(list.get(position).getPosm_name());
        holder.qty.setText(list.get(position).getQuantity());
        // A null photo hides the image view; any other value shows it and lets Glide load it. Both
        // branches set visibility, so a recycled holder does not keep the previous row's state.
        if(list.get(position).getPhoto()!=null){
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getPhoto())
                            .into(holder.image);
        }else {
            holder.image.setVisibility(View.GONE);
        }


        // Rows alternate colours: position 0 gets #d9eee9, position 1 white, position 2 #d9eee9
        // again.
        if (position % 2 == 1) {
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));
        }
        // The watcher is attached after the quantity text is set above, so that setText is not
        // reported through this watcher.
        holder.qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reports the position captured at bind time, together with the field's full
                // current text, after every change.
                mAdapterCallback.onMethodCallback(position, editable.toString());
            }
        });


    }

    @Override
    public int getItemCount() {
       return list.size();
    }

    /**
     * Implemented by the list's owner; qty arrives as the raw text of the field and may be empty.
     */
    public interface AdapterCallback {
        void onMethodCallback(int position, String qty);
        void onDeleteCallback(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.swipe_layout)
        CoordinatorLayout place;
        @BindView(R.id.group_produk)
        TextView group;
        @BindView(R.id.nama_model)
        TextView nama_model;
        @BindView(R.id.qty)
        EditText qty;
        @BindView(R.id.imagepovos)
        ImageView image;


        public ViewHolder(ViewGroup vg) {
            super(LayoutInflater.from(vg.getContext()).inflate(R.layout.list_list_sellin_repair, vg, false));
            unbinder = ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.edit)
        protected void onClickEdit() {
            // Enables editing of this row's quantity field; the list is not changed until the text
            // itself changes.
            qty.setEnabled(true);
            qty.setActivated(true);
            Log.e("positions", String.valueOf(getAdapterPosition()));
        }

        @OnClick(R.id.hapus)
        protected void onClickDelete() {
            // Only reports the position, which may be -1 (RecyclerView.NO_POSITION) if the holder
            // has no current position; removing the item and refreshing the list are left to the
            // callback.
            mAdapterCallback.onDeleteCallback(getAdapterPosition());
        }


    }

}
