/*
 * Lists ModelAbsen entries with a profile photo, name, role and status, and reports taps on a row
 * through AdapterCallback.onMethodCallback with the row's position. onBindViewHolder loads the
 * photo with Glide using the stored context. When there is no photo, it clears the image and shows
 * a person icon. Each ViewHolder sets its own click listener once, when it is created, so
 * rebinding it to other rows needs no listener changes.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelAbsen;

import java.util.List;

public class AdapterListPromoterFeedback extends RecyclerView.Adapter<AdapterListPromoterFeedback.ViewHolder> {

    /**
     * Only read by the adapter; on each bind, get(position) is called once per field.
     */
    List<ModelAbsen> list;
    Context context;

    private AdapterCallback mAdapterCallback;

    public AdapterListPromoterFeedback(Context context,AdapterCallback adapterCallback, List<ModelAbsen> list) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface AdapterCallback {
        void onMethodCallback(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        ViewHolder holder = new ViewHolder(parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A photo is loaded only when one is set. Otherwise the image view shows the default person icon.
        if(list.get(position).getPhoto() != null){
            // crossFade(1000) fades the loaded photo in over 1000 ms.
            Glide.with(context).load(list.get(position).getPhoto()).crossFade(1000).into(holder.profile);
        } else {
            // Clearing cancels any load still running for a recycled view, so a photo meant for an
            // earlier row cannot replace the icon afterwards.
            Glide.clear(holder.profile);
            holder.profile.setImageResource(R.drawable.ic_person_black);
        }
        holder.nama.setText(list.get(position).getName());
        holder.role.setText(list.get(position).getRole());
        holder.status.setText(list.get(position).getStatus());
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.profile_image)
        ImageView profile;
        @BindView(R.id.nama)
        TextView nama;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.role)
        TextView role;

        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_promoterfeedback, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            // The listener is set once here rather than in onBindViewHolder. getAdapterPosition is
            // read at click time, so the position follows the row the holder currently shows; it
            // is -1 (RecyclerView.NO_POSITION) while a layout update is pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });

        }

    }

}
