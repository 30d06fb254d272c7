/*
 * Lists ProductPO entries as read-only rows with the name, model/variants, variants, needed
 * quantity, a needed value formatted as currency and the name's upper-cased first letter. The
 * currency format is rebuilt on every onBindViewHolder call, and the list is read as given.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ProductPO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class AdapterProductSO extends RecyclerView.Adapter<AdapterProductSO.ViewHolder> {
    Context context;
    List<ProductPO> list;


    public AdapterProductSO(Context context, List<ProductPO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AdapterProductSO.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterProductSO.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final AdapterProductSO.ViewHolder holder, int position) {
        DecimalFormat formatter = new DecimalFormat("#.##");
        // Starts from the device locale's currency pattern, then sets the "Rp. " symbol, ',' as
        // the decimal separator and '.' for grouping. The fraction digits and the position of the
        // symbol still come from the locale, so with a two-digit pattern 1234567.5 shows as
        // 1.234.567,50.
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setCurrencySymbol("Rp. ");
        symbols.setMonetaryDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);

        holder.name.setText(list.get(position).getName());
        // Joins model and variants with a slash, so "A1" and "X" give "A1/X".
        holder.model.setText(list.get(position).getModel()+ "/" + list.get(position).getVariants());
        holder.variant.setText( list.get(position).getVariants());
        // po_needed_value must be a numeric string, since Double.parseDouble throws on null or on
        // text that isn't a number.
        holder.value.setText(decimalFormat.format(Double.parseDouble(list.get(position).getPo_needed_value())));
        holder.qty.setText(list.get(position).getPo_needed_qty());

        // The name must be non-empty, or substring(0, 1) throws.
        String first = list.get(position).getName().substring(0, 1).toUpperCase();
        holder.huruf.setText(first);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before its data does.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.model)
        TextView model;
        @BindView(R.id.variant)
        TextView variant;
        @BindView(R.id.huruf)
        TextView huruf;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.qty)
        TextView qty;

        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_so, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }

    }
}
