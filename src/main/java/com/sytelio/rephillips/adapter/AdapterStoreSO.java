/*
 * Shows a list of StorePO records as RecyclerView rows and reports row taps to an AdapterCallback
 * by position. Each ViewHolder inflates list_daftar_produk and binds its views through
 * ButterKnife. onBindViewHolder fills the id, name, initial and background from the record at that
 * position. The binding's click listener sends taps to onClickProduct, which forwards the holder's
 * current adapter position.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.StorePO;

import java.util.List;

public class AdapterStoreSO extends RecyclerView.Adapter<AdapterStoreSO.ViewHolder> {
    Context context;
    List<StorePO> list;
    private AdapterCallback mAdapterCallback;

    public AdapterStoreSO(Context context, List<StorePO> list, AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        mAdapterCallback = adapterCallback;
    }

    /**
     * Implemented by the owner of the adapter. It receives the position of the tapped row.
     */
    public interface AdapterCallback {
        void onCallbackProduct(int position);
    }

    @Override
    public AdapterStoreSO.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterStoreSO.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterStoreSO.ViewHolder holder, int position) {
        holder.nama_kategori.setText("#" + list.get(position).getStore_id());
        holder.nama_model.setText(list.get(position).getStore_name_1());
        // Takes the first character of the name as the initial, so "abc" becomes "A" after
        // toUpperCase. An empty name makes substring(0, 1) throw StringIndexOutOfBoundsException.
        String poc = list.get(position).getStore_name_1().substring(0, 1);
        holder.huruf.setText(poc.toUpperCase());
        // The selection icon is hidden on every bind, so a recycled holder never keeps it visible.
        holder.selected.setVisibility(View.GONE);
        // Rows whose po_needed is 1 get the #f4322f background. Any other value sets #ffffff,
        // which also clears a color left over from a recycled row.
        if (list.get(position).getPo_needed() == 1) {
            holder.clickProduk.setBackgroundColor(Color.parseColor("#f4322f"));
        } else {
            holder.clickProduk.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (list == null) ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.nama_kategori)
        TextView nama_kategori;
        @BindView(R.id.nama_model)
        TextView nama_model;
        @BindView(R.id.huruf)
        TextView huruf;
        @BindView(R.id.selected)
        ImageView selected;
        @BindView(R.id.clickProduk)
        LinearLayout clickProduk;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_daftar_produk, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.clickProduk)
        protected void onClickProduct() {
            // getAdapterPosition is read at click time, so it reflects inserts and removals since
            // binding. It can be RecyclerView.NO_POSITION (-1) while the row is being removed, and
            // the callback receives that value unchanged.
            mAdapterCallback.onCallbackProduct(getAdapterPosition());
        }
    }
}
