/*
 * Shows OfflineTidakHadir records as rows with a day number, a status text, one of four status
 * icons and an alternating background. The adapter has no click callback. Each ViewHolder inflates
 * list_tidakhadir and binds its views through ButterKnife, and onBindViewHolder derives everything
 * from the record's date and status strings.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.dbhelper.OfflineTidakHadir;

import java.util.List;

public class AdapterTidakHadir extends RecyclerView.Adapter<AdapterTidakHadir.ViewHolder> {
    Context context;
    List<OfflineTidakHadir> list;

    public AdapterTidakHadir(Context context, List<OfflineTidakHadir> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AdapterTidakHadir.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterTidakHadir.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterTidakHadir.ViewHolder holder, int position) {
        // Shows characters 8 and 9 of the date string, which is the day for a dash-separated
        // year-month-day value. A date shorter than 10 characters makes substring throw
        // StringIndexOutOfBoundsException.
        holder.lbltanggaltdkhadir.setText(list.get(position).getDate().substring(8, 10));
        // The status text is chosen in order. Any status containing "Pending" shows "Pending".
        // Otherwise an exact "Sakit", "Izin" or "Off" shows "Approved", and anything else shows
        // "Anda Tidak Absen". The containment check comes first, so "Sakit Pending" shows
        // "Pending".
        if (list.get(position).getStatus().contains("Pending")) {
            holder.appketerangan.setText("Pending");
        } else if (!list.get(position).getStatus().equals("Sakit") && !list.get(position).getStatus().equals("Izin") && !list.get(position).getStatus().equals("Off")) {
            holder.appketerangan.setText("Anda Tidak Absen");
        } else {
            holder.appketerangan.setText("Approved");
        }

        // Even positions, including 0, get #d9eee9 and odd positions get #ffffff. The separate
        // position 0 case gives the same color as the final else.
        if (position == 0) {
            holder.list.setBackgroundColor(Color.parseColor("#d9eee9"));
        } else if (position % 2 == 1) {
            holder.list.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.list.setBackgroundColor(Color.parseColor("#d9eee9"));
        }
        // The icon is chosen with contains, not equals, so a "Sakit Pending" status still shows
        // checksakit. Exactly one icon is made visible and the other three are hidden, which
        // resets recycled rows.
        if (list.get(position).getStatus().contains("Sakit")) {
            holder.checkalfa.setVisibility(View.GONE);
            holder.checkoff.setVisibility(View.GONE);
            holder.checkizin.setVisibility(View.GONE);
            holder.checksakit.setVisibility(View.VISIBLE);
        } else if (list.get(position).getStatus().contains("Izin")) {
            holder.checkalfa.setVisibility(View.GONE);
            holder.checkoff.setVisibility(View.GONE);
            holder.checkizin.setVisibility(View.VISIBLE);
            holder.checksakit.setVisibility(View.GONE);
        } else if (list.get(position).getStatus().contains("Off")) {
            holder.checkalfa.setVisibility(View.GONE);
            holder.checkizin.setVisibility(View.GONE);
            holder.checksakit.setVisibility(View.GONE);
            holder.checkoff.setVisibility(View.VISIBLE);
            // This runs after the alternating color is set, so a row with an Off status shows
            // #ffff00 instead.
            holder.list.setBackgroundColor(Color.parseColor("#ffff00"));
        } else {
            holder.checkalfa.setVisibility(View.VISIBLE);
            holder.checkizin.setVisibility(View.GONE);
            holder.checksakit.setVisibility(View.GONE);
            holder.checkoff.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, because size() is called directly.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.checksakit)
        ImageView checksakit;
        @BindView(R.id.checkizin)
        ImageView checkizin;
        @BindView(R.id.checkalfa)
        ImageView checkalfa;
        @BindView(R.id.checkoff)
        ImageView checkoff;
        @BindView(R.id.lbltanggaltdkhadir)
        TextView lbltanggaltdkhadir;
        @BindView(R.id.appketerangan)
        TextView appketerangan;
        @BindView(R.id.list_tidakhadir)
        LinearLayout list;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tidakhadir, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
