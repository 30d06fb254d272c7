/*
 * Lists ModelGeneral entries by name as tappable product groups. Rows are inflated from
 * list_group_product and filled with getName() in onBindViewHolder. A tap anywhere on a row calls
 * the AdapterCallback with that row's adapter position.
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

public class AdapterGroupProduct extends RecyclerView.Adapter<AdapterGroupProduct.ViewHolder> {

    Context context;
    List<ModelGeneral> list;
    private AdapterCallback mAdapterCallback;

    public AdapterGroupProduct(Context context, AdapterCallback callback, List<ModelGeneral> list){
        this.context = context;
        this.list = list;
        this.mAdapterCallback = callback;
    }

    @Override
    public AdapterGroupProduct.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterGroupProduct.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterGroupProduct.ViewHolder holder, int position) {
        ModelGeneral model = list.get(position);
        holder.groupList.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives. In that
        // case onBindViewHolder is never called, because no positions exist.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.group_list)
        TextView groupList;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_group_product, parent, false));
            unbinder = ButterKnife.bind(this, itemView);

            // Set once per holder. The position is read at click time, so the holder reports
            // whichever row it shows after recycling, or RecyclerView.NO_POSITION while a layout
            // update is pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });
        }
    }

    public interface AdapterCallback {
        void onMethodCallback(int pos);
    }
}
