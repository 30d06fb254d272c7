/*
 * Shows a list of ModelProduct rows in a RecyclerView, each with the product name and two quantity
 * cards. onCreateViewHolder inflates a row through ViewHolder, and onBindViewHolder fills it from
 * list at the given position. Taps on the two cards go to the AdapterCallback given to the
 * constructor, as onPhillips or onAll, with the row's current adapter position. The list is stored
 * by reference, so getItemCount and each bind read whatever it holds at that moment.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelProduct;

import java.util.List;

public class AdapterDisplayShare extends RecyclerView.Adapter<AdapterDisplayShare.ViewHolder> {

    Context context;
    List<ModelProduct> list;
    private AdapterCallback mAdapterCallback;

    public AdapterDisplayShare(Context context, List<ModelProduct> list, AdapterCallback callback){
        this.context = context;
        this.list = list;
        this.mAdapterCallback = callback;
    }

    @Override
    public AdapterDisplayShare.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterDisplayShare.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterDisplayShare.ViewHolder holder, int position) {
        ModelProduct modelDisplayShare = list.get(position);
        holder.group_product.setText(modelDisplayShare.getName());
        // Rows alternate colors: even positions (0, 2, ...) get the tinted color and odd ones (1,
        // 3, ...) get white, which gives a striped list.
        if (position % 2 == 1) {
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));
        }


        // A null quantity shows the label "Add" in place of a number. Both branches set the text,
        // so a recycled row never keeps a previous product's value.
        if (list.get(position).getQty() == null) {
            holder.val1.setText("Add");
        } else {
            holder.val1.setText(list.get(position).getQty());
        }

        // Same rule for the second card, whose value is read from getQty_all.
        if (list.get(position).getQty_all() == null) {
            holder.val2.setText("Add");
        } else {
            holder.val2.setText(list.get(position).getQty_all());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.group_produk)
        TextView group_product;
        @BindView(R.id.swipe_layout)
        SwipeRevealLayout place;
        @BindView(R.id.val1)
        TextView val1;
        @BindView(R.id.val2)
        TextView val2;
        @BindView(R.id.qty1)
        CardView qty1;
        @BindView(R.id.qty2)
        CardView qty2;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_display_share, parent, false));
            unbinder = ButterKnife.bind(this, itemView);

            qty1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured at bind time, so it follows
                    // the row after inserts or removals. It can be RecyclerView.NO_POSITION while
                    // a layout update is pending, and the callback receives it unchanged.
                    mAdapterCallback.onPhillips(getAdapterPosition());
                }
            });

            qty2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapterCallback.onAll(getAdapterPosition());
                }
            });
        }

        @OnClick(R.id.delete_layout)
        protected void onClickDelete() {
        }

    }

    /**
     * Receives the two card taps; each method gets the tapped row's adapter position, which
     * indexes the list passed to the constructor.
     */
    public interface AdapterCallback {
        void onPhillips(int position);
        void onAll(int position);
    }
}
