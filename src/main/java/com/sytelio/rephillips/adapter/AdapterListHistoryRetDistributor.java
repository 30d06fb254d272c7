/*
 * Lists history detail rows, each with product group, category and product name, a quantity, and
 * an optional card of nik and name. Quantity edits are reported to the AdapterCallback by
 * position. A TinyDb built from the context supplies the mobile_access setting, which together
 * with mode decides whether the edit and delete icons are shown. Edits flow from the quantity
 * field's watcher to onMethodCallback as strings, and the delete icon sends the holder's current
 * adapter position to onDeleteCallback.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.model.ModelHistory;

import java.util.List;

public class AdapterListHistoryRetDistributor extends RecyclerView.Adapter<AdapterListHistoryRetDistributor.ViewHolder> {
    List<ModelHistory.Detail> list;
    Context context;
    TinyDb tinyDb;
    /**
     * Compared with "1" and "2" in onBindViewHolder; either value hides the edit and delete icons.
     */
    String mode;
    private AdapterListHistoryRetDistributor.AdapterCallback mAdapterCallback;

    public interface AdapterCallback {
        void onMethodCallback(int position, String qty);

        void onDeleteCallback(int position);
    }

    public AdapterListHistoryRetDistributor(Context context, List<ModelHistory.Detail> list, AdapterListHistoryRetDistributor.AdapterCallback adapterCallback, String mode) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
        this.tinyDb = new TinyDb(context);
        this.mode = mode;
    }

    @NonNull
    @Override
    public AdapterListHistoryRetDistributor.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AdapterListHistoryRetDistributor.ViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterListHistoryRetDistributor.ViewHolder holder, final int position) {
        holder.group.setText(list.get(position).getGroup_name());
        holder.nama_model.setText(list.get(position).getCategory_name() + "\n" + list.get(position).getProduct_name());
        // Concatenating with "" makes the quantity a String whatever its type, so the String
        // overload of setText is used.
        holder.qty.setText("" + list.get(position).getQuantity());

        // Icons are hidden when the stored mobile_access equals "Supervisor" or mode is "1" or
        // "2". Only GONE is ever set here, never VISIBLE.
        if (tinyDb.getString("mobile_access").equals("Supervisor") || mode.equals("1") || mode.equals("2")) {
            holder.edit.setVisibility(View.GONE);
            holder.hapus.setVisibility(View.GONE);
        }

        // A row with no irisan object hides the card entirely; otherwise the card shows that
        // object's nik and name. Both branches set the visibility, so a recycled holder never
        // keeps the previous row's card state.
        if (list.get(position).getIrisan() != null) {
            holder.card.setVisibility(View.VISIBLE);
            holder.nik.setText(list.get(position).getIrisan().getNik());
            holder.name.setText(list.get(position).getIrisan().getName());
        } else {
            holder.card.setVisibility(View.GONE);
        }

        // Alternates the background by position: position 0 gets "#d9eee9", 1 gets "#ffffff", 2
        // gets "#d9eee9", and so on.
        if (position % 2 == 1) {
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));
        }

        holder.qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit reports the field's full text as a string, with an empty field sent as
            // "0". The position is the index captured at bind time.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    mAdapterCallback.onMethodCallback(position, "0");
                } else {
                    mAdapterCallback.onMethodCallback(position, s.toString());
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
        TextView group;
        @BindView(R.id.nama_model)
        TextView nama_model;
        @BindView(R.id.qty)
        EditText qty;
        @BindView(R.id.edit)
        ImageView edit;
        @BindView(R.id.hapus)
        ImageView hapus;
        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.nik)
        TextView nik;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_list_sellin_repair, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.edit)
        protected void onClickEdit() {
            qty.setEnabled(true);
            qty.setActivated(true);
        }

        @OnClick(R.id.hapus)
        protected void onClickDelete() {
            mAdapterCallback.onDeleteCallback(getAdapterPosition());
        }
    }

}
