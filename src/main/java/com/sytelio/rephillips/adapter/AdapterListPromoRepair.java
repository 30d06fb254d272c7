/*
 * Lists RealmProductId items by name, one row per item, with backgrounds alternating between light
 * green and white. Each ViewHolder inflates list_list_posm_repair and has its nama and place views
 * bound by ButterKnife. onBindViewHolder then sets the text and the color for a position. Rows
 * have no click handling, and the adapter only reads list.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.dbhelper.RealmProductId;

import java.util.List;

public class AdapterListPromoRepair extends RecyclerView.Adapter<AdapterListPromoRepair.ViewHolder> {

    List<RealmProductId> list;
    Context context;


    public AdapterListPromoRepair(Context context, List<RealmProductId> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        ViewHolder holder = new ViewHolder(parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.nama.setText(list.get(position).getNama());

        // Even positions such as 0 and 2 get #d9eee9, and odd ones such as 1 get #ffffff, which
        // stripes the list.
        if(position % 2 == 1){
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));

        }else{

            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));

        }
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw a NullPointerException.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipe_layout)
        CoordinatorLayout place;

        @BindView(R.id.nama)
        TextView nama;

        /**
         * The handle returned by ButterKnife.bind; its unbind sets the bound views back to null.
         */
        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_list_posm_repair, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }


    }

}
