/*
 * Shows ModelGeneral items as rows with the item's name and its upper-cased first letter, plus
 * either an inisial badge or a selected mark, depending on the item's status. ViewHolder inflates
 * each row, and taps on clickProduk go back to the owner through AdapterCallback with the row's
 * adapter position. The list is read directly and not copied, so the owner must notify the adapter
 * after changing it.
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
import com.sytelio.rephillips.model.ModelGeneral;

import java.util.List;

public class AdapterProductPosm extends RecyclerView.Adapter<AdapterProductPosm.ViewHolder> {
    Context context;
    List<ModelGeneral> list;
    /**
     * Called on every row tap, so it must be non-null before a row can be clicked.
     */
    private AdapterCallback mAdapterCallback;


    public AdapterProductPosm(Context context, List<ModelGeneral> list, AdapterCallback callback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = callback;
    }

    @Override
    public AdapterProductPosm.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterProductPosm.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final AdapterProductPosm.ViewHolder holder, int position) {
        holder.nama_kategori.setText(list.get(position).getName());
        // The name must be non-empty, because substring(0, 1) throws on an empty string; "lamp"
        // yields "L".
        String first = list.get(position).getName().substring(0, 1).toUpperCase();
        holder.huruf.setText(first);
        // Hidden on every bind, so a row shows only nama_kategori.
        holder.nama_model.setVisibility(View.GONE);

        // Each branch sets both views, so a recycled holder does not keep the previous item's
        // badge: true shows selected, false shows inisial.
        try {
            if (list.get(position).isStatus() == true) {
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
        return list.size();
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
            unbinder = ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.clickProduk)
        protected void onClickProduct() {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the adapter is
            // updating, so the receiver must check it before indexing the list.
            mAdapterCallback.onCallbackProduct(getAdapterPosition());
        }

    }

    /**
     * Implemented by the list's owner; position indexes the list passed to the adapter.
     */
    public interface AdapterCallback {

        void onCallbackProduct(int position);
    }
}
