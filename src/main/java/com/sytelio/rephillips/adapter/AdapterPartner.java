/*
 * Displays ModelPartner rows in a RecyclerView and reports taps by position. Each holder inflates
 * list_partner, binds nik, nama and role through ButterKnife, and sets a click listener that calls
 * AdapterCallback with the row's current adapter position. The adapter keeps the list it was given
 * by reference, so the caller can look that position up in the same list it passed in.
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
import com.sytelio.rephillips.model.ModelPartner;

import java.util.List;

/**
 * Lists the promoters of the store a sale can be shared with (nik, name, role). Tapping a row
 * reports its adapter position.
 */
public class AdapterPartner extends RecyclerView.Adapter<AdapterPartner.ViewHolder> {
    Context context;
    List<ModelPartner> list;

    private AdapterCallback mAdapterCallback;

    /**
     * The argument order differs from the other adapters: the callback comes before the list.
     */
    public AdapterPartner(Context context, AdapterCallback adapterCallback, List<ModelPartner> list) {
        this.context = context;
        this.mAdapterCallback = adapterCallback;
        this.list = list;
    }

    public interface AdapterCallback {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onMethodCallback(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nik.setText(list.get(position).getNik());
        holder.nama.setText(list.get(position).getName());
        holder.role.setText(list.get(position).getRole());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nik)
        TextView nik;
        @BindView(R.id.nama)
        TextView nama;
        @BindView(R.id.role)
        TextView role;

        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_partner, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            // The position is read on every click, so reused rows report their current index.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) while a row is being removed,
                    // and that value is passed on unchanged.
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });
        }
    }
}
