/*
 * Shows each ModelArea's name as one text row in a RecyclerView and reports taps back through
 * AdapterCallback with the tapped row's adapter position. Each holder inflates its own row and
 * binds its view field through ButterKnife as it is built.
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
import com.sytelio.rephillips.model.ModelArea;

import java.util.List;

public class AdapterArea extends RecyclerView.Adapter<AdapterArea.ViewHolder> {
    Context context;
    List<ModelArea> list;
    private AdapterCallback mAdapterCallback;

    public AdapterArea(Context context, AdapterCallback adapterCallback, List<ModelArea> list) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterArea.ViewHolder holder, int position) {
        holder.groupList.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_list)
        TextView groupList;

        /**
         * Field initializers run after super() has set itemView, so the inflated row already
         * exists when ButterKnife binds groupList here.
         */
        Unbinder unbinder = ButterKnife.bind(this, itemView);


        public ViewHolder(final ViewGroup parent) {
            // The row is inflated with attachToRoot false because the RecyclerView attaches it
            // itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_group_product, parent, false));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the callback gets the row's current
                    // place even if items moved since binding.
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });
        }
    }

    public interface AdapterCallback {
        void onMethodCallback(int position);
    }
}
