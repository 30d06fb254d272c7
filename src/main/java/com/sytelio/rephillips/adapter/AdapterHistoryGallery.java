/*
 * Lists saved competitor history entries, each as a card with a Glide-loaded photo, the entry's
 * text fields and an upload button. The adapter keeps the list and the callback it is given. The
 * inner holder reads both when its button is tapped, so the callback's owner receives the row
 * position and the whole list and decides what to upload.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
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
import com.sytelio.rephillips.dbhelper.HistoryCompetitor;

import java.util.List;

public class AdapterHistoryGallery extends RecyclerView.Adapter<AdapterHistoryGallery.ViewHolder> {

    Context context;
    List<HistoryCompetitor> list;
    /**
     * Receives upload taps; it is set once in the constructor.
     */
    private AdapterCallback mAdapterCallback;

    public AdapterHistoryGallery(Context context, List<HistoryCompetitor> camera, AdapterCallback mAdapterCallback) {
        this.context = context;
        this.list = camera;
        this.mAdapterCallback = mAdapterCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        // Glide ties the request to context and loads the photo value into the image view; the
        // spinner stays visible until one of the listener methods runs.
        Glide.with(context).load(list.get(i).getPhoto())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false in both methods lets Glide go on to place the error or
                        // loaded drawable on the target as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .crossFade(1000)
                .into(holder.image);
        holder.namaCompetitor.setText(list.get(i).getProduct_competitor());
        holder.dateInsert.setText(list.get(i).getDate());
        holder.timeInsert.setText(list.get(i).getTime());
        holder.storeName.setText(list.get(i).getToko());
        holder.periodeStart.setText(list.get(i).getStart_period());
        holder.periodeEnd.setText(list.get(i).getEnd_period());
        holder.keterangan.setText(list.get(i).getInformation());
        holder.jenispromo.setText(list.get(i).getPromo_type());
        holder.sku.setText(list.get(i).getSku());
        // A true status shows Berhasil in green and false shows Offline in red; both branches set
        // text and colour, so a recycled holder does not keep the old status.
        if(list.get(i).isStatus()){
            holder.status.setText("Berhasil");
            holder.status.setTextColor(Color.GREEN);
        }else{
            holder.status.setText("Offline");
            holder.status.setTextColor(Color.RED);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Implemented by the list's owner; it receives the tapped position and the same list this
     * adapter displays.
     */
    public interface AdapterCallback {
        void onUpload(int position, List<HistoryCompetitor> list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Unbinder unbinder;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.nameCompetitor)
        TextView namaCompetitor;
        @BindView(R.id.dateInsert)
        TextView dateInsert;
        @BindView(R.id.timeInsert)
        TextView timeInsert;
        @BindView(R.id.store)
        TextView storeName;
        @BindView(R.id.periodeStart)
        TextView periodeStart;
        @BindView(R.id.periodeEnd)
        TextView periodeEnd;
        @BindView(R.id.keterangan)
        TextView keterangan;
        @BindView(R.id.jenispromo)
        TextView jenispromo;
        @BindView(R.id.sku)
        TextView sku;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.fab)
        FloatingActionButton fab;

        public ViewHolder(ViewGroup vg) {
            // attachToRoot is false since RecyclerView attaches the row itself.
            super(LayoutInflater.from(vg.getContext()).inflate(R.layout.list_repair_gallery, vg, false));
            unbinder = ButterKnife.bind(this, itemView);

            // The listener is set once per holder rather than on every bind, and it reads the
            // position at tap time, so it stays correct after items move.
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while the
                    // holder has no current position, and that value is passed through unchanged.
                    mAdapterCallback.onUpload(getAdapterPosition(),list);
                }
            });
        }


    }

}
