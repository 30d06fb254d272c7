/*
 * Shows images whose paths come from ModelGeneral entries, using the same row layout and flow as
 * AdapterGallery. Each bind loads getPath() through Glide and sets a close listener that reports
 * the row's position to the AdapterCallback. The adapter only reads the list it was given and
 * leaves removal to the callback, so the shown rows change only when that list changes and the
 * adapter is notified.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelGeneral;

import java.util.List;

public class AdapterGalleryPosm extends RecyclerView.Adapter<AdapterGalleryPosm.ViewHolder> {

    Context context;
    List<ModelGeneral> path;
    AdapterCallback mAdapterCallback;

    public AdapterGalleryPosm(Context context, List<ModelGeneral> path, AdapterCallback callback){
        this.context = context;
        this.path = path;
        this.mAdapterCallback = callback;
    }

    @Override
    public AdapterGalleryPosm.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterGalleryPosm.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final AdapterGalleryPosm.ViewHolder holder, final int position) {
        // getPath() is passed to Glide's string loader unchanged, so it can be anything that
        // loader accepts, such as a file path or a URL string.
        Glide.with(context).load(path.get(position).getPath())
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Returning false from both callbacks keeps Glide's default behaviour, so the
                    // image is set into holder.image with the 1000 ms cross-fade.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .crossFade(1000)
                .into(holder.image);
        // A new listener is made on each bind, and position is this bind's final parameter. For
        // example, if the row was bound at position 2, a tap on closeImage calls
        // onRemoveCallback(2).
        holder.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapterCallback.onRemoveCallback(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return path.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.closeImage)
        ImageView closeImage;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_posm_gallery, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The single callback method gets pos, which indexes the ModelGeneral list passed to the
     * constructor.
     */
    public interface AdapterCallback {
        void onRemoveCallback(int pos);
    }
}
