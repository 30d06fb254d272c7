/*
 * Lists ModelProduct items, showing the name, its first letter as an initial, and the category
 * with the model. A row's status chooses between the initial badge and a selected marker. Its
 * promo value picks a red or white background. Taps on the clickProduk area reach
 * AdapterCallback.onCallbackProduct with the row's position.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelProduct;

import java.util.List;

public class AdapterDaftarProduk extends RecyclerView.Adapter<AdapterDaftarProduk.ViewHolder> {
    Context context;
    List<ModelProduct> list;

    private AdapterCallback mAdapterCallback;

    public AdapterDaftarProduk(Context context, List<ModelProduct> listModel, AdapterCallback constel) {
        this.context = context;
        this.list = listModel;
        this.mAdapterCallback = constel;
    }

    @Override
    public AdapterDaftarProduk.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterDaftarProduk.ViewHolder holder, final int position) {
        holder.nama_kategori.setText(list.get(position).getName());
        // Shows the first character of the name in upper case, e.g. "lamp" shows "L". An empty
        // name would throw from substring(0, 1).
        holder.huruf.setText(list.get(position).getName().substring(0, 1).toUpperCase());
        // For example, category "Lighting" and model "X1" show "Lighting - X1".
        holder.nama_model.setText(list.get(position).getCategory() + " - " + list.get(position).getModel());

        // Both visibilities are set in each branch because recycled holders keep the last row's
        // state. If reading the status throws, the exception is only printed and the views keep
        // their previous visibility.
        try {
            if (list.get(position).getStatus()) {
                holder.inisial.setVisibility(View.GONE);
                holder.selected.setVisibility(View.VISIBLE);
            } else {
                holder.inisial.setVisibility(View.VISIBLE);
                holder.selected.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a promo value of exactly 1 gets the red background. Any other value resets it to
        // white, so reused rows do not carry it over.
        if (list.get(position).getPromo()==1){
            holder.clickProduk.setBackgroundColor(Color.parseColor("#f4322f"));
        } else {
            holder.clickProduk.setBackgroundColor(Color.parseColor("#ffffff"));
        }


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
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
        @BindView(R.id.clickProduk) LinearLayout clickProduk;

        /**
         * Runs after super() sets itemView, so the binding class finds the inflated views.
         */
        Unbinder unbinder = ButterKnife.bind(this, itemView);

        public ViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_daftar_produk, parent, false));

        }

        /**
         * Not private because the binding class in this package calls it directly.
         */
        @OnClick(R.id.clickProduk)
        protected void onClickProduct() {
            mAdapterCallback.onCallbackProduct(getAdapterPosition());
        }

    }

    public interface AdapterCallback {
        void onCallbackProduct(int position);
    }
}
