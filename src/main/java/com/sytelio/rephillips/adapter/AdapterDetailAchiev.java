/*
 * Shows per-store achievement detail rows. For each ModelAchievDetail the adapter hides the da, pc
 * and mcc sections whose target is zero. It hides the store block when all three targets are zero.
 * It then computes regular and pf achievement percentages and prints them with at most two
 * decimals. Targets and actuals are printed as rupiah amounts with dot grouping and comma
 * decimals. The adapter has no click callback; it only displays the list it was given.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelAchievDetail;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class AdapterDetailAchiev extends RecyclerView.Adapter<AdapterDetailAchiev.ViewHolder> {
    Context context;
    List<ModelAchievDetail> list;

    public AdapterDetailAchiev(Context context, List<ModelAchievDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A section is shown only when its target is non-zero, e.g. target_da 0 hides placeda.
        // Both branches are set because recycled holders keep the previous row's visibility.
        if (list.get(position).getTarget_da() == 0) {
            holder.placeda.setVisibility(View.GONE);
        } else {
            holder.placeda.setVisibility(View.VISIBLE);
        }


        if (list.get(position).getTarget_pc() == 0) {
            holder.placepc.setVisibility(View.GONE);
        } else {
            holder.placepc.setVisibility(View.VISIBLE);
        }

        if (list.get(position).getTarget_mcc() == 0) {
            holder.placemcc.setVisibility(View.GONE);
        } else {
            holder.placemcc.setVisibility(View.VISIBLE);
        }

        // The store block hides only when all three targets are zero; one non-zero target keeps it
        // visible.
        if (list.get(position).getTarget_mcc() == 0 && list.get(position).getTarget_pc() == 0 && list.get(position).getTarget_da() == 0) {
            holder.placestore.setVisibility(View.GONE);
        } else {
            holder.placestore.setVisibility(View.VISIBLE);
        }


        list.get(position).getActual();
        list.get(position).getTarget();

        // Each percentage is actual divided by target, times 100. For example, actual 750 against
        // target 1000 gives 75.0. A zero pf target gives 0.
        Double divdetail_achiev_da = (list.get(position).getActual_da() / list.get(position).getTarget_da()) * 100;
        Double divpdf_da = list.get(position).getTarget_pf_da() == 0 ? 0d : (list.get(position).getActual_pf_da() / list.get(position).getTarget_pf_da()) * 100;
        Double divdetail_achiev_pc = (list.get(position).getActual_pc() / list.get(position).getTarget_pc()) * 100;
        Double divpdf_pc = list.get(position).getTarget_pf_pc() == 0 ? 0d : (list.get(position).getActual_pf_pc() / list.get(position).getTarget_pf_pc()) * 100;
        Double divdetail_achiev_mcc = (list.get(position).getActual_mcc() / list.get(position).getTarget_mcc()) * 100;
        Double divpdf_mcc = list.get(position).getTarget_pf_mcc() == 0 ? 0d : (list.get(position).getActual_pf_mcc() / list.get(position).getTarget_pf_mcc()) * 100;
        // The currency formatter takes its pattern from the device locale, and its symbols are
        // replaced below. For a two-decimal pattern, 1250000 prints as "Rp. 1.250.000,00".
        DecimalFormat formatRupiah = (DecimalFormat) DecimalFormat.getCurrencyInstance();

        // Changes to this symbol set take effect only when it is passed to
        // setDecimalFormatSymbols, which copies it, so the three setters must run first.
        DecimalFormatSymbols formatRp = new DecimalFormatSymbols();

        formatRp.setCurrencySymbol("Rp. ");
        formatRp.setMonetaryDecimalSeparator(',');
        formatRp.setGroupingSeparator('.');

        formatRupiah.setDecimalFormatSymbols(formatRp);

        // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 75.0 prints "75" and
        // 83.333 prints "83.33".
        DecimalFormat df = new DecimalFormat("#.##");
        holder.achievement_da.setText(df.format(divdetail_achiev_da) + " %");
        holder.achievement_pc.setText(df.format(divdetail_achiev_pc) + " %");
        holder.achievement_mcc.setText(df.format(divdetail_achiev_mcc) + " %");
        holder.achievmentpfda.setText(df.format(divpdf_da) + " %");
        holder.achievmentpfpc.setText(df.format(divpdf_pc) + " %");
        holder.achievmentpfmcc.setText(df.format(divpdf_mcc) + " %");

        // Amounts are printed through the rupiah formatter, including zero targets whose sections
        // were hidden above.
        holder.target_da.setText(formatRupiah.format(list.get(position).getTarget_da()));
        holder.actual_da.setText(formatRupiah.format(list.get(position).getActual_da()));
        holder.target_pc.setText(formatRupiah.format(list.get(position).getTarget_pc()));
        holder.actual_pc.setText(formatRupiah.format(list.get(position).getActual_pc()));
        holder.target_mcc.setText(formatRupiah.format(list.get(position).getTarget_mcc()));
        holder.actual_mcc.setText(formatRupiah.format(list.get(position).getActual_mcc()));
        holder.target_pf_da.setText(formatRupiah.format(list.get(position).getTarget_pf_da()));
        holder.actual_pf_da.setText(formatRupiah.format(list.get(position).getActual_pf_da()));
        holder.target_pf_pc.setText(formatRupiah.format(list.get(position).getTarget_pf_pc()));
        holder.actual_pf_pc.setText(formatRupiah.format(list.get(position).getActual_pf_pc()));
        holder.target_pf_mcc.setText(formatRupiah.format(list.get(position).getTarget_pf_mcc()));
        holder.actual_pf_mcc.setText(formatRupiah.format(list.get(position).getActual_pf_mcc()));
        // Store fields are set on every bind so recycled rows do not show another store's name or
        // id.
        holder.store_name.setText(list.get(position).getStore_name());
        holder.storeid.setText(list.get(position).getStore_id());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.target_da) TextView target_da;
        @BindView(R.id.actual_da) TextView actual_da;
        @BindView(R.id.target_pf_da) TextView target_pf_da;
        @BindView(R.id.actual_pf_da) TextView actual_pf_da;
        @BindView(R.id.achievment_da) TextView achievement_da;
        @BindView(R.id.achievmentpfda) TextView achievmentpfda;

        @BindView(R.id.target_pc) TextView target_pc;
        @BindView(R.id.actual_pc) TextView actual_pc;
        @BindView(R.id.target_pf_pc) TextView target_pf_pc;
        @BindView(R.id.actual_pf_pc) TextView actual_pf_pc;
        @BindView(R.id.achievment_pc) TextView achievement_pc;
        @BindView(R.id.achievmentpfpc) TextView achievmentpfpc;

        @BindView(R.id.target_mcc) TextView target_mcc;
        @BindView(R.id.actual_mcc) TextView actual_mcc;
        @BindView(R.id.target_pf_mcc) TextView target_pf_mcc;
        @BindView(R.id.actual_pf_mcc) TextView actual_pf_mcc;
        @BindView(R.id.achievment_mcc) TextView achievement_mcc;
        @BindView(R.id.achievmentpfmcc) TextView achievmentpfmcc;

        @BindView(R.id.placeda) LinearLayout placeda;
        @BindView(R.id.placepc) LinearLayout placepc;
        @BindView(R.id.placemcc) LinearLayout placemcc;
        @BindView(R.id.placestore) LinearLayout placestore;
        @BindView(R.id.store_name) TextView store_name;
        @BindView(R.id.storeid) TextView storeid;


        /**
         * Binding in a field initializer works because it runs after super() has stored the
         * inflated row in itemView and before the constructor body.
         */
        Unbinder unbinder = ButterKnife.bind(this, itemView);

        /**
         * Each holder inflates list_detail_achiev with attachToRoot false, because the
         * RecyclerView attaches the row itself.
         */
        public ViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_detail_achiev, parent, false));
        }
    }
}
