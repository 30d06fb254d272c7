/*
 * Shows ModelGeneral groups as rows with the group name and its product count, and reports row
 * taps to AdapterCallback by position. Each ViewHolder inflates list_sync_produk, binds its views
 * with ButterKnife and sets the row click listener in its constructor.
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
import com.sytelio.rephillips.model.ModelGeneral;

import java.util.List;

public class AdapterSyncGroupProduct extends RecyclerView.Adapter<AdapterSyncGroupProduct.ViewHolder> {
    Context context;
    List<ModelGeneral> list;
    private AdapterCallback mAdapterCallback;

    /**
     * The callback comes before the list here, which is the reverse of the order used by the other
     * adapters in this package.
     */
    public AdapterSyncGroupProduct(Context context, AdapterCallback adapterCallback, List<ModelGeneral> list) {
        this.context = context;
        this.list = list;
        mAdapterCallback = adapterCallback;
    }

    public interface AdapterCallback {
        void onMethodCallback(int position);
    }

    @Override
    public AdapterSyncGroupProduct.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterSyncGroupProduct.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterSyncGroupProduct.ViewHolder holder, int position) {
        holder.label1.setText(list.get(position).getName());
        // The count is joined to a fixed suffix, so a size of 12 shows "12 Produk".
        holder.itemgroup.setText(list.get(position).getSize() + " Produk");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (list == null) ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.label1)
        TextView label1;
        @BindView(R.id.itemgroup)
        TextView itemgroup;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sync_produk, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the current adapter position, which can be NO_POSITION (-1) for a
                    // row that is being removed.
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });
        }
    }
}
