/*
 * Lists ModelStoreView records as cards and reports taps through AdapterCallback by row position.
 * Each ViewHolder inflates list_fragment_store, binds its views with ButterKnife and attaches a
 * plain click listener to the whole row. onBindViewHolder shows the store id and name, then colors
 * the card and fills the alamat text depending on whether the record has coordinates.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelStoreView;

import java.util.List;

public class AdapterStoreView extends RecyclerView.Adapter<AdapterStoreView.ViewHolder> {
    Context context;
    List<ModelStoreView> list;
    private AdapterCallback mAdapterCallback;

    public AdapterStoreView(Context context, List<ModelStoreView> list, AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        mAdapterCallback = adapterCallback;
    }

    /**
     * Called with the tapped row's adapter position.
     */
    public interface AdapterCallback {
        void onMethodCallback(int position);
    }

    @Override
    public AdapterStoreView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterStoreView.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterStoreView.ViewHolder holder, int position) {
        holder.kode.setText("#" + list.get(position).getStore_id());
        holder.storename_1.setText(list.get(position).getStore_name_1());

        // Both coordinates must be non-zero to count as set, so a record with longitude 106.8 and
        // latitude 0 still takes the else branch. Both branches assign every color and the alamat
        // text, so a recycled card never keeps the previous record's look.
        if (list.get(position).getLongitude() != 0 && list.get(position).getLatitude() != 0) {
            holder.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.kode.setTextColor(Color.parseColor("#1474A4"));
            holder.storename_1.setTextColor(Color.parseColor("#1474A4"));
            holder.alamat.setTextColor(Color.parseColor("#1474A4"));
            holder.alamat.setText(list.get(position).getDistrict_name());
        } else {
            holder.card.setCardBackgroundColor(Color.parseColor("#EF5350"));
            holder.kode.setTextColor(Color.parseColor("#ffffff"));
            holder.storename_1.setTextColor(Color.parseColor("#ffffff"));
            holder.alamat.setTextColor(Color.parseColor("#ffffff"));
            // This fixed text replaces the district name when the location is not set.
            holder.alamat.setText("Alamat belum di setting");
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, because size() is called directly.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.kode)
        TextView kode;
        @BindView(R.id.storename_1)
        TextView storename_1;
        @BindView(R.id.alamat)
        TextView alamat;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_fragment_store, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows inserts and removals made
                    // since binding. It can be NO_POSITION (-1) during a removal.
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });
        }
    }
}
