/*
 * Lists attendance entries as cards whose colors and action button depend on each entry's status
 * text and on the viewer's role. onBindViewHolder picks one status branch per row. That branch
 * sets the label color and the status text color, and decides whether the approved card shows
 * Reject, Undo or Approve. A role of "2" then hides that button. Clicks on approved go to
 * onApprovedCallback and long presses to onLongClick. Card clicks reach onMethodCallback only for
 * Masuk entries or role "2".
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelAbsen;

import java.util.List;

public class AdapterListAbsensi extends RecyclerView.Adapter<AdapterListAbsensi.ViewHolder> {

    List<ModelAbsen> list;
    Context context;
    private AdapterCallback mAdapterCallback;
    /**
     * Compared only against "2". It must be non-null because equals is called on it for every row
     * and click.
     */
    String statusRole;

    public AdapterListAbsensi(Context context, AdapterCallback adapterCallback, List<ModelAbsen> list, String statusRole) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
        this.statusRole = statusRole;

    }

    @Override
    public AdapterListAbsensi.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterListAbsensi.ViewHolder holder, final int position) {

        // A null photo shows the placeholder drawable; any other value is loaded by Glide with a
        // one-second cross-fade.
        if (list.get(position).getPhoto() != null) {
            Glide.with(context)
                    .load(list.get(position).getPhoto())
                    .crossFade(1000)
                    .into(holder.profile);
        } else {
            holder.profile.setImageResource(R.drawable.ic_person_black);
        }

        holder.nama.setText(list.get(position).getName());
        // The color captured at creation is restored first, because the Izin and Sakit branches
        // set black and a reused holder would otherwise keep it.
        holder.status_absen.setTextColor(holder.defaultStatusAbsenColor);

        // Masuk, Izin, Sakit and Alpha are matched exactly, but Pending is matched by substring,
        // so for example "Pending Izin" lands in that branch. getStatus must not return null.
        if (list.get(position).getStatus().equals("Masuk")) {
            holder.status_absen.setText(list.get(position).getStatus());
            holder.labelStore.setCardBackgroundColor(Color.parseColor("#66BB6A"));
            holder.approved.setBackgroundColor(Color.parseColor("#EF5350"));
            holder.approved.setVisibility(View.VISIBLE);
            holder.ket.setText("Reject");
        } else if (list.get(position).getStatus().equals("Izin")) {
            holder.status_absen.setText(list.get(position).getStatus());
            holder.labelStore.setCardBackgroundColor(Color.parseColor("#ffff00"));
            holder.status_absen.setTextColor(Color.BLACK);
            holder.approved.setVisibility(View.GONE);
        } else if (list.get(position).getStatus().equals("Sakit")) {
            holder.status_absen.setText(list.get(position).getStatus());
            holder.labelStore.setCardBackgroundColor(Color.parseColor("#ffff00"));
            holder.status_absen.setTextColor(Color.BLACK);
            holder.approved.setVisibility(View.GONE);
        } else if (list.get(position).getStatus().equals("Alpha")) {
            // Alpha with no reject value shows no button. With one, the button offers Undo on a
            // grey background.
            if (list.get(position).getReject() == null) {
                holder.status_absen.setText(list.get(position).getStatus());
                holder.labelStore.setCardBackgroundColor(Color.parseColor("#EF5350"));
                holder.approved.setVisibility(View.GONE);
            } else {
                holder.status_absen.setText(list.get(position).getStatus());
                holder.labelStore.setCardBackgroundColor(Color.parseColor("#EF5350"));
                holder.approved.setVisibility(View.VISIBLE);
                holder.ket.setText("Undo");
                holder.approved.setBackgroundColor(Color.parseColor("#c4c4c4"));
            }
        } else if (list.get(position).getStatus().contains("Pending")) {
            holder.status_absen.setText(list.get(position).getStatus());
            holder.labelStore.setCardBackgroundColor(Color.parseColor("#a9a9a9"));
            holder.approved.setVisibility(View.VISIBLE);
            holder.approved.setBackgroundColor(Color.parseColor("#66BB6A"));
            holder.ket.setText("Approve");
        } else {
            // Any other status shows a grey label and no button.
            holder.status_absen.setText(list.get(position).getStatus());
            holder.labelStore.setCardBackgroundColor(Color.parseColor("#a9a9a9"));
            holder.approved.setVisibility(View.GONE);
        }

        // Role "2" never gets the approve/reject button
        if(statusRole.equals("2")){
            holder.approved.setVisibility(View.GONE);
        }

        // This listener replaces the one set on the card when the holder was bound. It uses the
        // position captured at bind time, not getAdapterPosition.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For role "2" every status is passed on; for other roles only Masuk rows respond.
                if(list.get(position).getStatus().equals("Masuk") || statusRole.equals("2")){
                    mAdapterCallback.onMethodCallback(position, list.get(position).getStatus());
                }
            }
        });
        holder.status.setText(list.get(position).getRole());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.profile_image)
        ImageView profile;
        @BindView(R.id.nama)
        TextView nama;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.status_absen)
        TextView status_absen;
        @BindView(R.id.card)
        CardView cardView;
        @BindView(R.id.labelStore)
        CardView labelStore;
        @BindView(R.id.approved)
        CardView approved;
        @BindView(R.id.ket)
        TextView ket;
        /**
         * The text colors of status_absen as inflated, read once before any bind changes them.
         */
        ColorStateList defaultStatusAbsenColor;

        public ViewHolder(final ViewGroup parent) {

            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_absensi, parent, false));

            unbinder = ButterKnife.bind(this, itemView);
            defaultStatusAbsenColor = status_absen.getTextColors();

            // Returning false marks the long press as not consumed.
            approved.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mAdapterCallback.onLongClick(getAdapterPosition());
                    return false;
                }
            });
        }

        /**
         * Bound to the card through the binding class. onBindViewHolder sets its own listener on
         * the same view, so card clicks after a bind reach that listener instead.
         */
        @OnClick(R.id.card)
        protected void clickedMethodCallback() {
            Toast.makeText(context, "Hayy hay", Toast.LENGTH_SHORT).show();
        }

        @OnClick(R.id.approved)
        protected void clickedApproved() {
            // Uses the holder's current adapter position, which is NO_POSITION (-1) while the row
            // has pending layout updates.
            mAdapterCallback.onApprovedCallback(getAdapterPosition());
        }
    }

    /**
     * Implemented by the hosting screen; the positions index the list given to the constructor.
     */
    public interface AdapterCallback {
        void onMethodCallback(int position, String status);
        void onLongClick(int position);
        void onApprovedCallback(int position);
    }
}
