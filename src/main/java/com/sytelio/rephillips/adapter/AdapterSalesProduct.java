/*
 * Shows a list of Product rows, each with its group, model text and an editable quantity, and
 * reports quantity edits and delete taps to an AdapterCallback supplied by the owner.
 * onBindViewHolder fills the row, alternates its background by position and replaces the quantity
 * field's TextWatcher. Both the watcher and the delete button read the holder's adapter position
 * when they fire, so the callback receives the row's index at that moment. The adapter never
 * changes the list itself; acting on a delete or a new quantity is left to the callback.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.dbhelper.Product;

import java.util.List;

/**
 * Lists products with an editable quantity. Each edit is reported to the callback together with
 * the row's current adapter position.
 */
public class AdapterSalesProduct extends RecyclerView.Adapter<AdapterSalesProduct.ViewHolder> {
    Context context;
    List<Product> list;
    private AdapterCallback mAdapterCallback;

    public AdapterSalesProduct(Context context, List<Product> list, AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;

    }

    @Override
    public AdapterSalesProduct.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterSalesProduct.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final AdapterSalesProduct.ViewHolder holder, final int position) {
        // A recycled holder still carries the watcher of its previous position
        if (holder.qtyWatcher != null) {
            holder.qty.removeTextChangedListener(holder.qtyWatcher);
        }
        holder.group.setText(list.get(position).getGroup());
        holder.nama_model.setText(list.get(position).getKategori_model());
        // setText runs after the old watcher is removed and before the new one is added, so
        // filling in the stored quantity is not reported back as an edit.
        holder.qty.setText(list.get(position).getQty());


        // Rows alternate colour: odd positions are white and even positions get the other colour,
        // so position 0 is tinted and position 1 is white.
        if (position % 2 == 1) {
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));
        }

        // The watcher reads the holder's position at edit time, so reports go to the row's current index.
        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int current = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a row, so the edit has no
                // index to report.
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // An emptied field is reported as "0", so the callback never receives empty text;
                // clearing "12" reports (position, "0").
                if (s.toString().isEmpty()){
                    mAdapterCallback.onMethodCallback(current,"0");
                }else {
                    mAdapterCallback.onMethodCallback(current,s.toString());
                }

            }
        };
        holder.qty.addTextChangedListener(holder.qtyWatcher);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.nama_model)
        TextView nama_model;
        @BindView(R.id.group_produk)
        TextView group;
        @BindView(R.id.qty)
        EditText qty;
        @BindView(R.id.swipe_layout)
        CoordinatorLayout place;
        /**
         * The watcher attached by the last bind, kept so that the next bind of this recycled
         * holder can remove it before adding its own.
         */
        TextWatcher qtyWatcher;


        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_list_sellin_repair, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }

        /**
         * Edit only enables and activates the quantity field; new values reach the callback
         * through the watcher as the text changes.
         */
        @OnClick(R.id.edit)
        protected void onClickEdit() {
            qty.setEnabled(true);
            qty.setActivated(true);
        }

        /**
         * Delete only reports the position; updating the list and the adapter is left to the
         * callback.
         */
        @OnClick(R.id.hapus)
        protected void onClickDelete() {
            mAdapterCallback.onDeleteCallback(getAdapterPosition());

        }
    }

    /**
     * Implemented by the owner: onDeleteCallback gets the tapped row's position, and
     * onMethodCallback gets the row position plus the quantity text in id, which is "0" for an
     * empty field.
     */
    public interface AdapterCallback {
        void onDeleteCallback(int position);

        void onMethodCallback(int position, String id);
    }
}
