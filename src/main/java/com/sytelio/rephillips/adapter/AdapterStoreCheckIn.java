/*
 * Lists stores by their first name for check-in and reports two kinds of taps to the host through
 * AdapterCallback. A tap on the row as a whole goes to onMethodCallback, and a tap on the check
 * card goes to onCheckStore. Both pass the row's current adapter position. The adapter itself
 * never changes the list.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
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

public class AdapterStoreCheckIn extends RecyclerView.Adapter<AdapterStoreCheckIn.ViewHolder> {

    Context context;
    List<ModelStoreView> list;
    private AdapterCallback mAdapterCallback;

    /**
     * The argument order differs from the other adapters here: the callback comes before the list.
     */
    public AdapterStoreCheckIn(Context context, AdapterCallback mAdapterCallback, List<ModelStoreView> list) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = mAdapterCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the first store name is shown. The check card needs no per-row data, so binding
        // touches nothing else.
        holder.nama.setText(list.get(position).getStore_name_1());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nama)
        TextView nama;
        @BindView(R.id.check)
        CardView check;

        Unbinder unbinder ;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_store_checkin, parent, false));
            unbinder = ButterKnife.bind(this, itemView);

            // The check card has its own listener, which handles taps on it, so those taps reach
            // onCheckStore and not this row-level handler.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });

            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As with the row tap, the position can be RecyclerView.NO_POSITION (-1) while
                    // the row's place is not settled.
                    mAdapterCallback.onCheckStore(getAdapterPosition());
                }
            });
        }

    }


    public interface AdapterCallback {
        void onMethodCallback(int position);
        void onCheckStore(int position);
    }
}
