/*
 * Lists display-share detail rows, each showing a product category with two editable counts, all
 * and philips, and reports those counts to the AdapterCallback by position. Binding a row pushes
 * its stored counts to the callback at once. Later edits push new values as the user types. The
 * row's edit icon unlocks both fields, and the delete icon asks the callback to remove the row at
 * its current adapter position.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.sytelio.rephillips.model.HistoryDisplayShare;

import java.util.List;

public class AdapterListDSRepair extends RecyclerView.Adapter<AdapterListDSRepair.ViewHolder> {
    List<HistoryDisplayShare.Detail> list;
    Context context;
    String qty, philips;
    private AdapterListDSRepair.AdapterCallback mAdapterCallback;

    /**
     * Receives row events; each position argument is an index into list.
     */
    public interface AdapterCallback {
        void onMethodCallback(int position);
        void onAllCallback(int position, int all);
        void onPhilipsCallback(int position, int philips);
        void onDeleteCallback(int position);
    }

    public AdapterListDSRepair(Context context, List<HistoryDisplayShare.Detail> list, AdapterListDSRepair.AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
    }

    @NonNull
    @Override
    public AdapterListDSRepair.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AdapterListDSRepair.ViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterListDSRepair.ViewHolder holder, final int position) {
        holder.group_produk.setText(list.get(position).getCategory_name().toString());
        holder.qty.setText(list.get(position).getAll());
        holder.philips.setText(list.get(position).getPhilips());
        // The stored counts are reported on every bind, before any editing, so the callback holds
        // numbers for each row that has been shown. Both strings must be integer text, since
        // Integer.parseInt throws NumberFormatException otherwise: "12" reports 12, but "" throws.
        mAdapterCallback.onAllCallback(position, Integer.parseInt(list.get(position).getAll()));
        mAdapterCallback.onPhilipsCallback(position, Integer.parseInt(list.get(position).getPhilips()));

        // Reports on every text change, using the position captured at bind time. An emptied field
        // reports 0: typing "15" reports 1 and then 15, and deleting both digits reports 1 and
        // then 0.
        holder.qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty()) {
                    mAdapterCallback.onAllCallback(position, 0);
                } else {
                    mAdapterCallback.onAllCallback(position, Integer.parseInt(s.toString()));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.philips.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the all field, but run in afterTextChanged: empty text reports 0,
                // and any other text is parsed as an integer.
                if (s.toString().isEmpty()) {
                    mAdapterCallback.onPhilipsCallback(position, 0);
                } else {
                    mAdapterCallback.onPhilipsCallback(position, Integer.parseInt(s.toString()));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.swipe_layout)
        CoordinatorLayout place;
        @BindView(R.id.group_produk)
        TextView group_produk;
        @BindView(R.id.all)
        EditText qty;
        @BindView(R.id.philips)
        EditText philips;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_list_ds_repair, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }

        /**
         * Unlocks both count fields so that the watchers added in onBindViewHolder start receiving
         * typed values.
         */
        @OnClick(R.id.edit)
        protected void onClickEdit() {
            qty.setEnabled(true);
            qty.setActivated(true);
            philips.setEnabled(true);
            philips.setActivated(true);
        }

        @OnClick(R.id.hapus)
        protected void onClickDelete() {
            // getAdapterPosition gives the row's current position, which can differ from the one
            // captured in onBindViewHolder after inserts or removals. It is
            // RecyclerView.NO_POSITION (-1) while a layout update is pending.
            mAdapterCallback.onDeleteCallback(getAdapterPosition());
        }
    }

}
