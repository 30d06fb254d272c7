/*
 * Shows a list of Product rows on alternating background colors, each with a group, a model
 * category and an editable quantity. onBindViewHolder fills a ViewHolder from list and installs a
 * TextWatcher that reports every quantity edit through AdapterCallback.onMethodCallback. The
 * holder's hapus button reports deletions through onDeleteCallback, and its edit button makes the
 * quantity field editable. The adapter only reads list and never changes it itself.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.dbhelper.Product;

import java.util.List;

public class AdapterListHistorySellout extends RecyclerView.Adapter<AdapterListHistorySellout.ViewHolder> {

    /**
     * Read on every bind and by getItemCount; the adapter never modifies it.
     */
    List<Product> list;
    Context context;
    private AdapterCallback mAdapterCallback;



    public AdapterListHistorySellout(Context context, List<Product> list, AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
    }

    /**
     * Implemented by the host: onMethodCallback receives a row position and its new quantity text,
     * and onDeleteCallback receives the position of a row to delete.
     */
    public interface AdapterCallback {
        void onMethodCallback(int position, String qty);
        void onDeleteCallback(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        ViewHolder holder = new ViewHolder(parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.group.setText(list.get(position).getGroup());
        holder.nama_model.setText(list.get(position).getKategori_model());
        // The old watcher must come off before setText. Otherwise, filling a recycled holder would
        // fire the previous row's watcher and report this row's quantity under the old row's
        // position.
        if (holder.qtyWatcher != null) {
            holder.qty.removeTextChangedListener(holder.qtyWatcher);
        }
        holder.qty.setText(list.get(position).getQty());

        // Odd positions get white and even ones light green: row 0 is #d9eee9, row 1 is #ffffff
        // and row 2 is #d9eee9 again.
        if(position % 2 == 1){
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));

        }else{

            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));

        }

        // Stored on the holder so the next bind can remove it; it captures the position passed to
        // this bind.
        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A cleared field is reported as "0" rather than as an empty string, so deleting
                // every digit reports a quantity of zero.
                if(editable.toString().isEmpty()){
                    mAdapterCallback.onMethodCallback(position, "0");
                }else{
                    mAdapterCallback.onMethodCallback(position, editable.toString());
                }
            }
        };
        holder.qty.addTextChangedListener(holder.qtyWatcher);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipe_layout)
        CoordinatorLayout place;

        @BindView(R.id.group_produk)
        TextView group;

        @BindView(R.id.nama_model)
        TextView nama_model;

        @BindView(R.id.qty)
        EditText qty;

        Unbinder unbinder;

        /**
         * The watcher installed by the latest bind, or null before the first bind.
         */
        TextWatcher qtyWatcher;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_list_sellin_repair, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.edit)
        protected void onClickEdit(){
            // Makes the quantity field editable and marks it activated; the adapter itself never
            // turns either back off.
            qty.setEnabled(true);
            qty.setActivated(true);
        }

        @OnClick(R.id.hapus)
        protected void onClickDelete(){
            // getAdapterPosition is read at click time, so it follows the row the holder currently
            // shows; it is -1 (RecyclerView.NO_POSITION) while a layout update is pending, and
            // that value is passed on as is.
            mAdapterCallback.onDeleteCallback(getAdapterPosition());
        }


    }

}
