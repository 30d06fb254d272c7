/*
 * Shows a list of attendance details as RecyclerView rows, one row per element, each with a
 * check-in time and location and a check-out time and location. ViewHolder inflates the row layout
 * and ButterKnife fills its text views. onBindViewHolder then writes the element's texts,
 * replacing a side with placeholder text when that side's latitude equals 0.0. The constructor
 * stores the caller's list itself, so whoever changes that list must notify the adapter.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelAbsen;

import java.util.List;

public class AdapterListCheck extends RecyclerView.Adapter<AdapterListCheck.ViewHolder> {
    List<ModelAbsen.Detail> list;
    Context context;



    public AdapterListCheck(Context context, List<ModelAbsen.Detail> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public AdapterListCheck.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AdapterListCheck.ViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterListCheck.ViewHolder holder, final int position) {
        holder.checkin.setText(list.get(position).getCheck_in());
        holder.alamat_in.setText(list.get(position).getCheck_in_location());
        // A check-out latitude equal to 0.0 is read as no check-out, so the row shows "Belum
        // Checkout" and "-" instead of the stored time and location.
        if(list.get(position).getCheck_out_latitude().equals(0.0)){
            holder.checkout.setText("Belum Checkout");
            holder.alamat_out.setText("-");
        }else{
            holder.checkout.setText(list.get(position).getCheck_out());
            holder.alamat_out.setText(list.get(position).getCheck_out_location());
        }
        // This block decides the check-in texts, so it always overwrites the two check-in writes
        // at the top of the method. With a check-in latitude of 0.0 the row shows "Belum Checkin"
        // and "-".
        if(list.get(position).getCheck_in_latitude().equals(0.0)){
            holder.checkin.setText("Belum Checkin");
            holder.alamat_in.setText("-");
        }else{
            holder.checkin.setText(list.get(position).getCheck_in());
            holder.alamat_in.setText(list.get(position).getCheck_in_location());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.checkin)
        TextView checkin;
        @BindView(R.id.alamat_in)
        TextView alamat_in;
        @BindView(R.id.checkout)
        TextView checkout;
        @BindView(R.id.alamat_out)
        TextView alamat_out;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_checkinout, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
