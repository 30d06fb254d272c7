/*
 * Lists ModelNewStore items by name in the group_list text view of a list_group_product row, and
 * passes the position of a tapped row to AdapterCallback.onMethodCallback. Each ViewHolder binds
 * its view and sets its click listener once, when it is created, so onBindViewHolder only has to
 * set the name.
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
import com.sytelio.rephillips.model.ModelNewStore;

import java.util.List;

public class AdapterNewStore extends RecyclerView.Adapter<AdapterNewStore.ViewHolder> {

    List<ModelNewStore> list;
    Context context;

    private AdapterCallback mAdapterCallback;

    public AdapterNewStore(Context context, AdapterCallback mAdapterCallback,List<ModelNewStore> list) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = mAdapterCallback;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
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
        holder.group_list.setText(list.get(position).getName());

    }

    @Override
    public int getItemCount() {
        // A null list makes this throw a NullPointerException.
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_list)
        TextView group_list;

        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_group_product, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            // The position comes from getAdapterPosition at click time, so it tracks recycling; it
            // is -1 (RecyclerView.NO_POSITION) while adapter changes are pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });
        }

    }

}
