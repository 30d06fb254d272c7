/*
 * Shows HistoryRepairPromo records as cards with a Glide-loaded photo, date, time, store, promo
 * type, information, period, and a nested list of that record's items. ViewHolder inflates and
 * binds each card and gives its nested RecyclerView a layout manager once. onBindViewHolder then
 * fills in the text, starts the image load, which hides the progress bar when it ends, and
 * attaches a new AdapterListPromoRepair built from the record's getList().
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.dbhelper.HistoryRepairPromo;

import java.util.List;

public class AdapterPromoRepair extends RecyclerView.Adapter<AdapterPromoRepair.ViewHolder> {
    Context context;
    /**
     * Read directly by each bind and by getItemCount, which calls size() with no null check, so it
     * must be non-null.
     */
    List<HistoryRepairPromo> list;

    public AdapterPromoRepair(Context context, List<HistoryRepairPromo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AdapterPromoRepair.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterPromoRepair.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final AdapterPromoRepair.ViewHolder holder, int position) {
        // Both listener methods return false, so Glide still handles the result itself: on success
        // it sets the image with a 1000 ms cross-fade. Either way the progress bar is hidden.
        Glide.with(context).load(list.get(position).getPhoto())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).crossFade(1000).into(holder.image);
        holder.dateInsert.setText(list.get(position).getDate());
        holder.timeInsert.setText(list.get(position).getTime());
        Log.e("check image", list.get(position).getPhoto());
        holder.store.setText(list.get(position).getStore());
        holder.jenispromo.setText(list.get(position).getPromo_type());
        holder.keterangan.setText(list.get(position).getInformation());
        holder.periodeStart.setText(list.get(position).getStart_period());
        holder.periodeEnd.setText(list.get(position).getEnd_period());

        // A new nested adapter is made on each bind, so a recycled card shows this record's items.
        // getList() must be non-null, because the log line below calls size() on it.
        AdapterListPromoRepair adapterListPromoRepair = new AdapterListPromoRepair(context,list.get(position).getList());
        Log.e("error adapter",String.valueOf(list.get(position).getList().size()));
        holder.rv.setAdapter(adapterListPromoRepair);
        adapterListPromoRepair.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.dateInsert)
        TextView dateInsert;
        @BindView(R.id.timeInsert)
        TextView timeInsert;
        @BindView(R.id.store)
        TextView store;
        @BindView(R.id.jenispromo)
        TextView jenispromo;
        @BindView(R.id.keterangan)
        TextView keterangan;
        @BindView(R.id.periodeStart)
        TextView periodeStart;
        @BindView(R.id.periodeEnd)
        TextView periodeEnd;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.rv)
        RecyclerView rv;

        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_repair_promo, parent, false));
            unbinder = ButterKnife.bind(this, itemView);

            // context is the outer adapter's field, reachable because ViewHolder is an inner
            // class; the layout manager is set once per holder, not once per bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rv.setLayoutManager(linearLayoutManager);
            // Tells rv that its size does not depend on its adapter's contents, so it can skip a
            // full re-layout when items change.
            rv.setHasFixedSize(true);
        }

    }
}
