/*
 * Lists ModelStoreView stores, showing each store id prefixed with "#" above the store name, and
 * reports a tapped row's position through AdapterCallback.onMethodCallback. Each ViewHolder
 * inflates list_store_mr, binds its views with ButterKnife and sets its click listener once, at
 * creation. onBindViewHolder only sets the two texts.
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
import com.sytelio.rephillips.model.ModelStoreView;

import java.util.List;

public class AdapterMRStore extends RecyclerView.Adapter<AdapterMRStore.ViewHolder> {

    List<ModelStoreView> list;
    Context context;

    private AdapterCallback mAdapterCallback;

    public AdapterMRStore(Context context, AdapterCallback mAdapterCallback, List<ModelStoreView> list) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = mAdapterCallback;
    }

    public interface AdapterCallback {
        void onMethodCallback(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        ViewHolder holder = new ViewHolder(parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A store id of 12 is shown as "#12".
        holder.groupList.setText("#"+list.get(position).getStore_id());
        holder.nama.setText(list.get(position).getStore_name_1());


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing and onBindViewHolder
        // is never called.
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_list)
        TextView groupList;

        @BindView(R.id.name)
        TextView nama;

        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_store_mr, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            // The position is read at click time from getAdapterPosition, so it matches the row
            // currently shown even after recycling; it can be -1 while changes are pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });
        }

    }

}
