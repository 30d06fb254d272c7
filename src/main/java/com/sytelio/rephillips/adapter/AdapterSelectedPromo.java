/*
 * Lists ModelProduct rows with two text lines each and lets a row be removed through its delete
 * layout. Binding only reads the list. Deletion removes the item from the same list the owner
 * passed in and tells the RecyclerView which position left, so only that change is signalled
 * rather than the whole list. No callback is involved, so the owner learns of removals only
 * through its own list.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelProduct;

import java.util.List;

public class AdapterSelectedPromo extends RecyclerView.Adapter<AdapterSelectedPromo.ViewHolder> {
    Context context;
    List<ModelProduct> list;

    public AdapterSelectedPromo(Context context, List<ModelProduct> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AdapterSelectedPromo.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterSelectedPromo.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterSelectedPromo.ViewHolder holder, final int position) {


        // Each line joins two product fields with " - ", so group_produk "A" and group "B" give "A
        // - B"; the second line does the same with category and model.
        String group_produk_model = list.get(position).getGroup_produk()+" - "+list.get(position).getGroup();
        holder.group_produk.setText(group_produk_model);
        String kategori_model = list.get(position).getCategory()+" - "+list.get(position).getModel();
        holder.kategori_model.setText(kategori_model);

        // Odd positions are white and even positions get the other colour.
        if (position % 2 == 1) {
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.group_produk)
        TextView group_produk;
        @BindView(R.id.kategori_model)
        TextView kategori_model;
        @BindView(R.id.swipe_layout)
        SwipeRevealLayout place;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_selected_promo, parent, false));
            unbinder = ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.delete_layout)
        protected void onDelete(){

            // The list changes before the adapter is told. The position is read once, so both
            // calls use the same number.
            int position = getAdapterPosition();
            // A holder no longer tied to a row has no position to remove, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            list.remove(position);
            notifyItemRemoved(position);

        }


    }

}
