/*
 * Shows stores from ModelAbsensiSalesman entries. Each row has the store's first name, a
 * one-letter badge, and "#" followed by the store id. Rows flagged as selected show an image in
 * place of the badge. A tap on the clickProduk area reports the row's position through
 * AdapterCallback. The adapter never flips the flag itself, so a row's mark changes only when the
 * entry's flag changes and the row is bound again.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelAbsensiSalesman;

import java.util.List;

public class AdapterStoreList extends RecyclerView.Adapter<AdapterStoreList.ViewHolder> {

    Context context;
    List<ModelAbsensiSalesman> list;
    private AdapterCallback mAdapterCallback;


    public AdapterStoreList(Context context, List<ModelAbsensiSalesman> selectedProduk, AdapterCallback adapterCallback) {
        this.context = context;
        this.list = selectedProduk;
        this.mAdapterCallback = adapterCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.nama_kategori.setText(list.get(position).getStore_name_1());
        // Shows the first character of the name in upper case, e.g. "mart" gives "M". An empty
        // name throws here, outside the try below.
        holder.huruf.setText(list.get(position).getStore_name_1().substring(0, 1).toUpperCase());
        // Prefixes the store id with "#", e.g. id 42 shows as "#42".
        holder.nama_model.setText("#"+list.get(position).getStore_id());


        // If isSelected yields null, unboxing it in the if throws. The catch only prints the
        // trace, so the badge and mark keep whatever state the recycled row last had.
        try {
            Boolean selected = list.get(position).isSelected();
            if (selected) {
                holder.inisial.setVisibility(View.GONE);
                holder.selected.setVisibility(View.VISIBLE);
            } else {
                holder.inisial.setVisibility(View.VISIBLE);
                holder.selected.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives, and
        // onBindViewHolder is not called while the count is zero.
        return (list == null) ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nama_kategori)
        TextView nama_kategori;
        @BindView(R.id.nama_model)
        TextView nama_model;
        @BindView(R.id.inisial)
        RelativeLayout inisial;
        @BindView(R.id.huruf)
        TextView huruf;
        @BindView(R.id.selected)
        ImageView selected;
        @BindView(R.id.clickProduk)
        LinearLayout clickProduk;
        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_daftar_produk, parent, false));
            // Binds the fields and the @OnClick handler on clickProduk. Before this line every
            // field is null.
            unbinder = ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.clickProduk)
        protected void onClickProduct() {
            // getAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1)
            // while the row's place is pending or being removed.
            mAdapterCallback.onCallbackSelectStore(getAdapterPosition());
        }
    }


    public interface AdapterCallback {
        void onCallbackSelectStore(int position);
    }
}
