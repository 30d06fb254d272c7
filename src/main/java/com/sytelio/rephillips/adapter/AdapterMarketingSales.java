/*
 * Shows each ModelMarketingSales item as a row with its url text and forwards taps to
 * AdapterCallback.onMethodCLick with the row's position. The ViewHolder inflates
 * list_marketing_sales, binds url through ButterKnife and sets one click listener when it is
 * created. After that, onBindViewHolder only updates the text.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelMarketingSales;

import java.util.List;

public class AdapterMarketingSales extends RecyclerView.Adapter<AdapterMarketingSales.ViewHolder> {

    List<ModelMarketingSales> list;
    Context context;
    private AdapterCallback mAdapterCallback;



    public AdapterMarketingSales(Context context, List<ModelMarketingSales> list, AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
    }

    /**
     * Receives the adapter position of a tapped row; the adapter itself does nothing else with the
     * click.
     */
    public interface AdapterCallback {
        void onMethodCLick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        ViewHolder holder = new ViewHolder(parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.url.setText(list.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw a NullPointerException.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

       @BindView(R.id.url)
       TextView url;

        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_marketing_sales, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            // getAdapterPosition is read when the click happens, so a recycled holder reports its
            // current row; the value is -1 while a layout update is pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapterCallback.onMethodCLick(getAdapterPosition());
                }
            });
        }

    }

}
