/*
 * Lists Product rows with a group, a model and an editable quantity, reporting each quantity edit
 * to the AdapterCallback by position. Each ViewHolder keeps its current TextWatcher.
 * onBindViewHolder removes that watcher before writing the new row's quantity and attaches a fresh
 * one afterwards, so a recycled row reports only for the element it now shows. The delete icon
 * passes the holder's current adapter position to onDeleteCallback.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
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

public class AdapterListHistorySellin extends RecyclerView.Adapter<AdapterListHistorySellin.ViewHolder> {
    List<Product> list;
    Context context;
    private AdapterCallback mAdapterCallback;

    public interface AdapterCallback {
        void onMethodCallback(int position, String qty);
        void onDeleteCallback(int position);
    }

    public AdapterListHistorySellin(Context context, List<Product> list, AdapterListHistorySellin.AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
    }

    @NonNull
    @Override
    public AdapterListHistorySellin.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AdapterListHistorySellin.ViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterListHistorySellin.ViewHolder holder, final int position) {
        holder.group.setText(list.get(position).getGroup());
        holder.nama_model.setText(list.get(position).getKategori_model());
        // The old watcher must come off before setText. Otherwise writing the new quantity would
        // fire the previous row's watcher and report this value under that row's position, and
        // each rebind would stack one more watcher.
        if (holder.watcher != null) {
            holder.qty.removeTextChangedListener(holder.watcher);
        }
        holder.qty.setText(list.get(position).getQty());

        if (position % 2 == 1)
        {
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        else
        {
            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));
        }

        // The new watcher captures this bind's position, which is why it is replaced on every
        // bind, as above.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is reported as "0"; any other text is passed on unchanged. For
                // example, typing "7" then "0" reports "7" and then "70".
                if(s.toString().isEmpty()) {
                    mAdapterCallback.onMethodCallback(position, "0");
                } else {
                    mAdapterCallback.onMethodCallback(position, s.toString());
                }

            }
        };
        holder.qty.addTextChangedListener(holder.watcher);

    }

    @Override
    public int getItemCount() {
        return list.size();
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
        /**
         * The watcher currently attached to qty, or null before the first bind; onBindViewHolder
         * swaps it.
         */
        TextWatcher watcher;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_list_sellin_repair, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }

        /**
         * Only enables the quantity field; the watcher already attached then reports whatever is
         * typed.
         */
        @OnClick(R.id.edit)
        protected void onClickEdit() {
            qty.setEnabled(true);
            qty.setActivated(true);
        }

        @OnClick(R.id.hapus)
        protected void onClickDelete() {
            mAdapterCallback.onDeleteCallback(getAdapterPosition());
        }
    }

}
