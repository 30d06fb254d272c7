/*
 * Shows images given as path strings, each with a close button that asks the AdapterCallback to
 * remove it. onBindViewHolder loads the image into the row with Glide and sets the close listener.
 * The adapter never changes path itself, so the count reported by getItemCount changes only when
 * the list it was given changes.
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

import java.util.List;

public class AdapterGallery extends RecyclerView.Adapter<AdapterGallery.ViewHolder> {

    Context context;
    List<String> path;
    AdapterCallback mAdapterCallback;

    public AdapterGallery(Context context, List<String> path, AdapterCallback callback){
        this.context = context;
        this.path = path;
        this.mAdapterCallback = callback;
    }

    @Override
    public AdapterGallery.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterGallery.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final AdapterGallery.ViewHolder holder, final int position) {
        // Both listener methods return false, which leaves Glide's default handling in place. On
        // success, the image is set into holder.image with the one-second cross-fade.
        Glide.with(context).load(path.get(position).toString())
                .listener(new RequestListener<String, GlideDrawable>() {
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
        // A new listener is set on every bind, and it captures the bind-time position, so the
        // callback receives the index the row had when it was last bound.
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
     * pos is an index into the path list this adapter was built with.
     */
    public interface AdapterCallback {
        void onRemoveCallback(int pos);
    }
}
