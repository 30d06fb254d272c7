/*
 * Lists sales people by name, nik, area and region, together with an achievement percentage that
 * also sets the row's colours. onBindViewHolder computes actual over target times 100, prints the
 * result with at most two decimals, and places it in one of four colour bands. Taps on a row go to
 * a callback supplied by the caller, along with the row's adapter position.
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
import com.sytelio.rephillips.model.ModelAbsenDM;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterSalesAchievement extends RecyclerView.Adapter<AdapterSalesAchievement.ViewHolder> {
    Context context;
    List<ModelAbsenDM> list;
    private AdapterCallback mAdapterCallback;

    public interface AdapterCallback {
        /**
         * Receives the tapped row's adapter position, an index into the constructor's list.
         */
        void onMethodCallback(int position);
    }

    public AdapterSalesAchievement(Context context, AdapterCallback adapterCallback, List<ModelAbsenDM> list) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nama.setText(list.get(position).getName());
        holder.nik.setText(list.get(position).getNik());
        holder.area.setText(list.get(position).getArea());
        holder.region.setText(list.get(position).getRegion());
        // For example, a ratio of 0.85 gives persen 85.0, and a ratio of 1.2 gives 120.0.
        double persen = (list.get(position).getActual() / list.get(position).getTarget()) * 100.0;
        // The pattern drops trailing zeros and keeps at most two decimals, so 85.0 prints as "85
        // %" and 85.456 as "85.46 %".
        DecimalFormat df = new DecimalFormat("#.##");
        holder.achievement.setText(df.format(persen) + " %");
        // Green card at 100 or more, yellow above 70 and below 100, red text on white below 50,
        // and blue text on white otherwise. Every branch sets all five text colours and the card
        // colour, so a recycled row keeps none of an earlier row's colours.
        if(persen >= 100.0){
            holder.nama.setTextColor(Color.parseColor("#1474A4"));
            holder.nik.setTextColor(Color.parseColor("#1474A4"));
            holder.area.setTextColor(Color.parseColor("#1474A4"));
            holder.region.setTextColor(Color.parseColor("#1474A4"));
            holder.achievement.setTextColor(Color.parseColor("#1474A4"));
            holder.place.setCardBackgroundColor(Color.GREEN);
        }else if(persen > 70 && persen < 100){
            holder.nama.setTextColor(Color.parseColor("#1474A4"));
            holder.nik.setTextColor(Color.parseColor("#1474A4"));
            holder.area.setTextColor(Color.parseColor("#1474A4"));
            holder.region.setTextColor(Color.parseColor("#1474A4"));
            holder.achievement.setTextColor(Color.parseColor("#1474A4"));
            holder.place.setCardBackgroundColor(Color.YELLOW);
        }else if(persen < 50){
            holder.nama.setTextColor(Color.parseColor("#dc3545"));
            holder.nik.setTextColor(Color.parseColor("#dc3545"));
            holder.area.setTextColor(Color.parseColor("#dc3545"));
            holder.region.setTextColor(Color.parseColor("#dc3545"));
            holder.achievement.setTextColor(Color.parseColor("#dc3545"));
            holder.place.setCardBackgroundColor(Color.WHITE);
        }else {
            holder.nama.setTextColor(Color.parseColor("#1474A4"));
            holder.nik.setTextColor(Color.parseColor("#1474A4"));
            holder.area.setTextColor(Color.parseColor("#1474A4"));
            holder.region.setTextColor(Color.parseColor("#1474A4"));
            holder.achievement.setTextColor(Color.parseColor("#1474A4"));
            holder.place.setCardBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.nama) TextView nama;
        @BindView(R.id.nik) TextView nik;
        @BindView(R.id.card) CardView place;
        @BindView(R.id.area) TextView area;
        @BindView(R.id.region) TextView region;
        @BindView(R.id.achievement) TextView achievement;
        Unbinder unbinder;
        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sales_achievement, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            // The listener is set once per holder, and the position is read when the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });
        }
    }
}
