/*
 * Feeds a RecyclerView with ModelOffline entries, one row per stored transaction.
 * onCreateViewHolder inflates a fresh holder each time, and onBindViewHolder fills its three
 * texts. Each holder's upload button hands control back through AdapterCallback. The adapter holds
 * the caller's list by reference, so the callback receives that same list, and edits the caller
 * makes to it appear once RecyclerView is notified.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelOffline;

import java.util.List;

/**
 * Shows transactions saved offline: store, day and the products with their quantities. The upload
 * button passes the tapped position and the whole list to the callback.
 */
public class AdapterOfflineTransaction extends RecyclerView.Adapter<AdapterOfflineTransaction.ViewHolder> {
    Context context;
    /**
     * This is the caller's own list, not a copy. getItemCount and every bind read it directly.
     */
    List<ModelOffline> list;

    /**
     * Receives upload taps and must be non-null, because the click listener calls it without a
     * check.
     */
    private AdapterCallback mAdapterCallback;

    public AdapterOfflineTransaction(Context context, List<ModelOffline> list, AdapterCallback mAdapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = mAdapterCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ModelOffline model = list.get(position);
        holder.store.setText(model.getStorename());
        // getDate() holds the month, so day 9 of month 3 shows "9-3-<year>".
        holder.tanggal.setText(model.getDay() + "-" + model.getDate() + "-" + model.getYear());
        // Products are joined one per line as name : quantity. For example, a lamp with 2 and a
        // bulb with 5 give "lamp : 2" and "bulb : 5" on two lines. An empty data list leaves the
        // text empty.
        StringBuilder products = new StringBuilder();
        for (int i = 0; i < model.getData().size(); i++) {
            // The newline goes before every line except the first, so the text never ends with a
            // trailing break.
            if (i > 0) {
                products.append("\n");
            }
            products.append(model.getData().get(i).getProduct_name())
                    .append(" : ")
                    .append(model.getData().get(i).getQuantity());
        }
        holder.product.setText(products.toString());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface AdapterCallback {
        void onUpload(int pos, List<ModelOffline> list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store)
        TextView store;
        @BindView(R.id.tanggal)
        TextView tanggal;
        @BindView(R.id.product)
        TextView product;
        @BindView(R.id.upload)
        FloatingActionButton upload;

        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_offline_transaction, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            // getAdapterPosition is read at tap time, so it follows item moves.
            upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole list goes with the position, so the receiver can look up the entry
                    // itself. The position is RecyclerView.NO_POSITION (-1) if the row is in the
                    // middle of being removed.
                    mAdapterCallback.onUpload(getAdapterPosition(), list);
                }
            });
        }
    }
}
