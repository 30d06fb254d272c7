/*
 * Shows ModelProduct rows whose quantity is kept as a string on each product and changed in place
 * by the row's add, increase, decrease and delete controls. A row with no quantity or "0" shows
 * the add button, and any other value shows the quantity panel. Rows turned on with add are
 * tracked in selected. After every change the adapter calls onSizeCallback with whether the change
 * was an add, the size of selected, the whole list and the row's position. Products are changed in
 * place, so the owner sees new quantities through the list it passed in.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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

public class AdapterSalesReport extends RecyclerView.Adapter<AdapterSalesReport.ViewHolder> {
    Context context;
    List<ModelProduct> list;
    private AdapterCallback mAdapterCallback;
    /**
     * Adapter positions of rows turned on with add. Entries are removed when the row's quantity
     * drops to zero or the row is deleted, and size() is what the callback receives as its count.
     */
    List<Integer> selected;

    public AdapterSalesReport(Context context, List<ModelProduct> list,AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
        selected = new ArrayList<>();
    }

    @Override
    public AdapterSalesReport.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterSalesReport.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterSalesReport.ViewHolder holder, int position) {
        ModelProduct m = list.get(position);
        holder.nama_model.setText(m.getName());
        // The group line joins group_produk and group with a hyphen, so "A" and "B" give "A-B".
        holder.group_product.setText(m.getGroup_produk()+"-"+m.getGroup());

        if (position % 2 == 1) {
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));
        }

        // Null and "0" both mean nothing is chosen, so the panel is hidden and add is shown; the
        // qty text is written only when the panel is made visible.
        if (list.get(position).getQty()!=null){
            if (!list.get(position).getQty().equals("0")){
                holder.res.setVisibility(View.VISIBLE);
                holder.qty.setText(list.get(position).getQty());
                holder.add.setVisibility(View.GONE);
            }else {
                holder.res.setVisibility(View.GONE);
                holder.add.setVisibility(View.VISIBLE);
            }
        }else {
            holder.res.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.nama_model)
        TextView nama_model;
        @BindView(R.id.group_produk)
        TextView group_product;
        @BindView(R.id.increase)
        CardView increase;
        @BindView(R.id.decrease)
        CardView decrease;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.swipe_layout)
        SwipeRevealLayout place;
        @BindView(R.id.add)
        CardView add;
        @BindView(R.id.res)
        RelativeLayout res;
        /**
         * Holds the value of the last click; increase and decrease reload it from the product's
         * quantity, and add sets it to 1.
         */
        int resultInt = 0;


        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sales_report, parent, false));
            unbinder = ButterKnife.bind(this, itemView);


            // Listeners are attached once per holder and read getAdapterPosition at click time, so
            // they act on whichever product the holder currently shows.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Add records the row, sets its quantity to 1, swaps the add button for the
                    // quantity panel and passes true as the callback's first argument.
                    selected.add(getAdapterPosition());
                    resultInt=1;
                    list.get(getAdapterPosition()).setQty(String.valueOf(resultInt));
                    qty.setText(list.get(getAdapterPosition()).getQty());
                    res.setVisibility(View.VISIBLE);
                    add.setVisibility(View.GONE);
                    mAdapterCallback.onSizeCallback(true,selected.size(),list,getAdapterPosition());
                }
            });

            increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Increase parses the stored string and writes back one more, so "3" becomes
                    // "4"; the callback gets false and is called before the text is refreshed.
                    resultInt = Integer.parseInt(list.get(getAdapterPosition()).getQty());
                    resultInt++;

                    list.get(getAdapterPosition()).setQty(String.valueOf(resultInt));
                    mAdapterCallback.onSizeCallback(false,selected.size(),list,getAdapterPosition());
                    qty.setText(list.get(getAdapterPosition()).getQty());
                }
            });
            decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    resultInt = Integer.parseInt(list.get(getAdapterPosition()).getQty());
                    // At zero nothing changes and no callback fires. Going from 1 to 0 removes
                    // every entry for this position from selected and swaps the panel back to add,
                    // so the count sent to the callback already leaves the row out.
                    if (resultInt!=0){
                        resultInt = Integer.parseInt(list.get(getAdapterPosition()).getQty());
                        resultInt--;
                        list.get(getAdapterPosition()).setQty(String.valueOf(resultInt));
                        if (resultInt==0){
                            for (int i = 0; i < selected.size(); i++) {
                                if (selected.get(i)==getAdapterPosition()){
                                    selected.remove(i);
                                    // Stepping i back after a removal keeps the loop from skipping
                                    // the element that moved into slot i.
                                    i--;
                                }
                            }
                            res.setVisibility(View.GONE);
                            add.setVisibility(View.VISIBLE);
                        }
                        mAdapterCallback.onSizeCallback(false,selected.size(),list,getAdapterPosition());
                        qty.setText(list.get(getAdapterPosition()).getQty());
                    }

                }
            });

        }

        @OnClick(R.id.delete_layout)
        protected void clickedDelete(){
            // Delete resets the quantity, drops the row from `selected` and tells the callback, as a
            // decrease to zero does, then rebinds the row, which brings back the add button.
            list.get(getAdapterPosition()).setQty("0");
            // Integer.valueOf makes this remove the matching value rather than the element at that
            // index, and only its first occurrence is removed.
            selected.remove(Integer.valueOf(getAdapterPosition()));
            mAdapterCallback.onSizeCallback(false,selected.size(),list,getAdapterPosition());
            notifyItemChanged(getAdapterPosition());

        }

    }

    public interface AdapterCallback {
        /**
         * bool is true only for add, and id carries the size of selected.
         */
        void onSizeCallback( boolean bool, int id,List<ModelProduct> modelProductList, int position);

    }
}
