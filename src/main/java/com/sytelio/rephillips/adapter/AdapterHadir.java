/*
 * Shows a list of OfflineHadir records in a RecyclerView, with one inflated list_hadir row per
 * record. onCreateViewHolder builds a new holder, and its field initializer binds the views with
 * ButterKnife. onBindViewHolder copies four values from the record at that position into the row's
 * labels and colours the row background. getItemCount reads the same list, so the list must not
 * shrink between a count and a bind.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.dbhelper.OfflineHadir;

import java.util.List;

public class AdapterHadir extends RecyclerView.Adapter<AdapterHadir.ViewHolder>{

    private Context context;
    List<OfflineHadir> list;

    public AdapterHadir(Context context, List<OfflineHadir> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_hadir)
        LinearLayout list;
        @BindView(R.id.lbltanggal)
        TextView lbltanggal;
        @BindView(R.id.lblcheckin)
        TextView lblcheckin;
        @BindView(R.id.lblcheckout)
        TextView lblcheckout;
        @BindView(R.id.lbltempat)
        TextView lbltempat;
        /**
         * Instance initializers run after the super(...) call in the constructor, so itemView
         * already holds the inflated row when ButterKnife binds the fields here.
         */
        Unbinder unbinder = ButterKnife.bind(this,itemView);

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hadir, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // substring(8,10) takes the characters at indexes 8 and 9. For a value laid out as
        // yyyy-MM-dd, that is the two-digit day. A string shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        holder.lbltanggal.setText(list.get(position).getDate().substring(8,10));
        holder.lblcheckin.setText(list.get(position).getCheck_in());
        holder.lblcheckout.setText(list.get(position).getCheck_out());
        holder.lbltempat.setText(list.get(position).getStore_name());

        // Position 0 is even, so this branch paints it the same colour as the even branch.
        // Positions 0, 1, 2 and 3 come out tinted, white, tinted, white. Setting a colour on every
        // bind also overwrites the colour a recycled row had before.
        if (position == 0){
            holder.list.setBackgroundColor(Color.parseColor("#d9eee9"));
        }
        else {
            if ((position % 2) == 1){
                holder.list.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            else {
                holder.list.setBackgroundColor(Color.parseColor("#d9eee9"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
