/*
 * Shows a list of ModelGeneral items in a RecyclerView, one swipeable row per item with a name, an
 * alternating background, an image loaded by Glide from the item's path, and a quantity label.
 * Taps on the camera, close-image and quantity views are passed to the AdapterCallback with the
 * row's adapter position. A tap on the delete view removes the item from the list straight away.
 * The list is the one given to the constructor, so whoever else holds it sees that removal.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelGeneral;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class AdapterPosm extends RecyclerView.Adapter<AdapterPosm.ViewHolder> {
    Context context;
    List<ModelGeneral> list;
    private AdapterPosm.AdapterCallback mAdapterCallback;

    /**
     * context is used for Glide loads, and mAdapterCallback receives the camera, remove-image and
     * quantity taps.
     */
    public AdapterPosm(Context context, List<ModelGeneral> list, AdapterCallback mAdapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = mAdapterCallback;
    }

    @Override
    public AdapterPosm.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ModelGeneral model = list.get(position);

        holder.nama_model.setText(model.getName());

        // Rows alternate by position: position 0 gets #d9eee9, position 1 gets #ffffff, position 2
        // gets #d9eee9 again.
        if (position % 2 == 1) {
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));
        }

        // A null path hides the preview. A non-null path shows it unless the path is empty.
        holder.previewImage.setVisibility(View.GONE);
        if (list.get(position).getPath() != null) {
            if (list.get(position).getPath().isEmpty()) {
                holder.previewImage.setVisibility(View.GONE);
            } else {
                holder.previewImage.setVisibility(View.VISIBLE);

            }

        }


        // Both listener methods hide the progress bar whether the load succeeds or fails. They
        // return false so Glide still puts the result into holder.image as usual.
        Glide.with(context).load(list.get(position).getPath()).listener(new RequestListener<String, GlideDrawable>() {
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

        // getStatuscamera is passed straight to setVisibility, so it must hold View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        holder.image.setVisibility(list.get(position).getStatuscamera());

        // A null quantity shows the label "Add"; any other value, even an empty string, is shown
        // as it is.
        if (list.get(position).getQty() == null) {
            holder.val.setText("Add");
        } else {
            holder.val.setText(list.get(position).getQty());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Each method gets the tapped row's getAdapterPosition value unchecked, so it can be
     * RecyclerView.NO_POSITION.
     */
    public interface AdapterCallback {
        void onAddQty(int position);

        void onCallBackCamera(int position);

        void onCallBackRemoved(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_layout)
        SwipeRevealLayout place;
        @BindView(R.id.nama_model)
        TextView nama_model;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.progressBar)
        MaterialProgressBar progressBar;
        @BindView(R.id.previewImage)
        RelativeLayout previewImage;
        @BindView(R.id.qty)
        CardView qty;
        @BindView(R.id.val)
        TextView val;
        @BindView(R.id.camera)
        ImageView camera;

        Unbinder unbinder;

        /**
         * Inflates list_posm without attaching it to parent, since RecyclerView attaches rows
         * itself, then binds the annotated fields and click handlers.
         */
        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_posm, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.camera)
        protected void onCamera() {
            mAdapterCallback.onCallBackCamera(getAdapterPosition());
        }

        @OnClick(R.id.delete_layout)
        protected void onDelete() {
            // NO_POSITION means the holder is no longer tied to an item, so there is nothing to
            // remove.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is removed from the shared list and only the RecyclerView is notified; the
            // callback is not told.
            list.remove(getAdapterPosition());
            notifyItemRemoved(getAdapterPosition());
        }

        @OnClick(R.id.closeImage)
        protected void onRemoveCamera() {
            mAdapterCallback.onCallBackRemoved(getAdapterPosition());

        }

        @OnClick(R.id.qty)
        protected void onAdd() {

            mAdapterCallback.onAddQty(getAdapterPosition());
        }

    }

}
