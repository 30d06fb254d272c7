/*
 * Lists ModelDistrict entries by name and reports which row was tapped. Each row is inflated from
 * the list_group_product layout, and its name is set in onBindViewHolder. A click anywhere on the
 * row calls the AdapterCallback with the row's adapter position. The list is read directly for
 * each bind and for the count, so it must not be null.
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
import com.sytelio.rephillips.model.ModelDistrict;

import java.util.List;

public class AdapterDistrict extends RecyclerView.Adapter<AdapterDistrict.ViewHolder> {

    Context context;
    List<ModelDistrict> list;
    private AdapterCallback mAdapterCallback;

    public AdapterDistrict(Context context, AdapterCallback callback, List<ModelDistrict> list){
        this.context = context;
        this.list = list;
        this.mAdapterCallback = callback;
    }

    @Override
    public AdapterDistrict.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterDistrict.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterDistrict.ViewHolder holder, int position) {
        ModelDistrict modelDistrict = list.get(position);
        holder.group_list.setText(modelDistrict.getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.group_list)
        TextView group_list;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_group_product, parent, false));
            unbinder = ButterKnife.bind(this, itemView);

            // The listener is set once per holder in the constructor, not on each bind. It reads
            // the position when clicked, so a recycled holder reports the row it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });
        }
    }

    /**
     * The position passed is an index into the list this adapter was built with, and it stays
     * valid only while that list is unchanged.
     */
    public interface AdapterCallback {
        void onMethodCallback(int position);
    }
}
