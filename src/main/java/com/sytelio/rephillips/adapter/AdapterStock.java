/*
 * Shows products as swipeable rows whose quantity can be started, raised and lowered in place, and
 * reports each change to the hosting screen through AdapterCallback. onBindViewHolder draws a row
 * from its ModelProduct and picks either the quantity panel or the add button from the stored
 * quantity text. Each ViewHolder's click handlers edit the shared list in place and keep a shared
 * record of positions where add was pressed, then pass the whole list and the position to the
 * callback. onAdd changes no quantity itself, so a row shows the quantity panel only once its
 * entry holds a non-zero quantity and the row is bound again.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelProduct;

import java.util.ArrayList;
import java.util.List;

public class AdapterStock extends RecyclerView.Adapter<AdapterStock.ViewHolder> {

    Context context;
    List<ModelProduct> list;
    private AdapterCallback mAdapterCallback;
    /**
     * Adapter positions recorded each time add is pressed, so one position can appear more than
     * once. Its size is the count passed to onSizeCallback, and the decrease handler removes every
     * entry for a position when that row's quantity reaches zero.
     */
    List<Integer> selected;

    public AdapterStock(Context context, List<ModelProduct> list, AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
        selected = new ArrayList<>();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ModelProduct obj = list.get(position);


        holder.nama_model.setText(obj.getName());
        // Joins the product group and the group with a hyphen, e.g. "A" and "B" show as "A-B".
        holder.group_product.setText(obj.getGroup_produk()+"-"+obj.getGroup());

        // Alternates the row background by position: odd positions are white, and even positions
        // (0, 2, 4, and so on) share the second shade.
        if (position % 2 == 1) {
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));
        }

        // A null or "0" quantity shows the add button and hides the quantity panel. Any other text
        // shows the panel with that text. The check compares text, so only the exact string "0"
        // counts as zero.
        if (list.get(position).getQty() != null) {
            if (!list.get(position).getQty().equals("0")) {
                holder.res.setVisibility(View.VISIBLE);
                holder.qty.setText(list.get(position).getQty());
                holder.add.setVisibility(View.GONE);

            } else {
                holder.res.setVisibility(View.GONE);
                holder.add.setVisibility(View.VISIBLE);
            }
        } else {
            holder.res.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipe_layout)
        SwipeRevealLayout place;
        @BindView(R.id.group_produk)
        TextView group_product;
        @BindView(R.id.nama_model)
        TextView nama_model;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.increase)
        CardView increase;
        @BindView(R.id.decrease)
        CardView decrease;
        @BindView(R.id.add)
        CardView add;
        @BindView(R.id.res)
        RelativeLayout res;
        @BindView(R.id.qty)
        TextView qty;

        Unbinder unbinder;
        /**
         * Holds the last computed quantity and is shared by this holder's increase and decrease
         * handlers.
         */
        int resultInt = 0;

        public ViewHolder(ViewGroup parent) {
            // Inflates without attaching to the parent, because RecyclerView attaches the row
            // itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_stock, parent, false));
            // Binding must come before the listener setup below, since add, increase and decrease
            // stay null until ButterKnife fills them.
            unbinder = ButterKnife.bind(this, itemView);


            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's place at click time, not the position it
                    // was bound with.
                    selected.add(getAdapterPosition());
                    mAdapterCallback.onAdd(true, list, getAdapterPosition());


                }
            });

            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Parses the stored quantity text, adds one and writes it back as text, e.g.
                    // "3" becomes "4". The entry is changed in place, so the callback receives the
                    // updated list.
                    resultInt = Integer.parseInt(list.get(getAdapterPosition()).getQty()) + 1;
                    list.get(getAdapterPosition()).setQty(String.valueOf(resultInt));
                    qty.setText(list.get(getAdapterPosition()).getQty());
                    // The size passed is the number of recorded add presses, not this row's
                    // quantity.
                    mAdapterCallback.onSizeCallback(false, selected.size(), list, getAdapterPosition());
                    Log.e("increase", list.get(getAdapterPosition()).getQty());
                }
            });

            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At zero nothing changes and no callback fires, so the quantity never goes
                    // below zero.
                    resultInt = Integer.parseInt(list.get(getAdapterPosition()).getQty());
                    if (resultInt != 0) {
                        resultInt = Integer.parseInt(list.get(getAdapterPosition()).getQty()) - 1;
                        list.get(getAdapterPosition()).setQty(String.valueOf(resultInt));


                        if (resultInt == 0) {

                            // Removes every entry equal to this position. i is stepped back after
                            // each removal so the element shifted into slot i is checked too.
                            // Example: [2, 5, 2] at position 2 becomes [5].
                            for (int i = 0; i < selected.size(); i++) {
                                int value = selected.get(i);
                                if (value == getAdapterPosition()) {
                                    selected.remove(i);
                                    i--;
                                }
                            }
                            // Back at zero, the row switches to the add-button state at once,
                            // without waiting for a rebind.
                            res.setVisibility(View.GONE);
                            add.setVisibility(View.VISIBLE);
                        }
                        qty.setText(list.get(getAdapterPosition()).getQty());
                        mAdapterCallback.onSizeCallback(false, selected.size(), list, getAdapterPosition());
                        Log.e("decrease", list.get(getAdapterPosition()).getQty());
                    }
                }
            });
        }


        @OnClick(R.id.delete_layout)
        protected void clickedDelete() {
            // Only asks RecyclerView to rebind this row from its list entry. Nothing is removed
            // from the list here.
            notifyItemChanged(getAdapterPosition());
        }

    }


    /**
     * Implemented by the hosting screen. Both methods receive the adapter's live list and the
     * clicked position.
     */
    public interface AdapterCallback {
        void onAdd(boolean value, List<ModelProduct> list, int position);

        void onSizeCallback(boolean value, int size, List<ModelProduct> list, int position);

    }
}
