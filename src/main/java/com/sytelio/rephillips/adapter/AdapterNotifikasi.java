/*
 * Feeds a RecyclerView from a list of ModelNews that it holds by reference, not as a copy. Each
 * holder inflates and binds its own row, and onBindViewHolder fills it by position. A click
 * reports only a position, so the caller looks the item up in the same list, for example through
 * getItems. Changes made to that list show only after the caller notifies the adapter.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.sytelio.rephillips.model.ModelNews;

import java.util.List;

/**
 * Lists notifications with subject, sender and date. Tapping a row hands its adapter position to
 * the callback.
 */
public class AdapterNotifikasi extends RecyclerView.Adapter<AdapterNotifikasi.ViewHolder> {
    Context context;
    List<ModelNews> list;

    private AdapterCallback mAdapterCallback;

    public AdapterNotifikasi(Context context, List<ModelNews> list, AdapterCallback mAdapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = mAdapterCallback;
    }

    /**
     * Returns the live list the rows are drawn from, the same one the clicked position indexes
     * into.
     */
    public List<ModelNews> getItems() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.subject.setText(list.get(position).getSubject());
        holder.from.setText(list.get(position).getFrom());
        holder.date.setText(list.get(position).getDate());
        // A hasRead of 1 gives a tinted card, and any other value, 0 included, gives white. Both
        // branches set a color because a recycled holder keeps the color of the row it showed
        // before.
        if (list.get(position).getHasRead() == 1) {
            holder.cv.setCardBackgroundColor(Color.parseColor("#d9eee9"));
        } else {
            holder.cv.setCardBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface AdapterCallback {
        void onCallbackPosition(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subject)
        TextView subject;
        @BindView(R.id.from)
        TextView from;
        @BindView(R.id.tanggal)
        TextView date;
        @BindView(R.id.cv)
        CardView cv;

        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches the row itself; parent is
            // still passed so the row's layout params are built for it.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notifikasi, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            // The listener is set once per holder, not per bind, so it reads the position only
            // when the click happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows later inserts and removals.
                    mAdapterCallback.onCallbackPosition(getAdapterPosition());
                }
            });
        }
    }
}
