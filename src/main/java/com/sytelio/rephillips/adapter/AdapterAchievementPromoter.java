/*
 * A RecyclerView adapter showing each promoter's photo, name, nik, role, status and achievement
 * percent. Binding computes actual over target times 100 and prints it with at most two decimals.
 * It colours the card and every text by band: green at 100 or more, yellow above 70 and below 100,
 * light grey below 50, white otherwise. A card tap passes the row position to AdapterCallback.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelPromoterAchievement;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterAchievementPromoter extends RecyclerView.Adapter<AdapterAchievementPromoter.ViewHolder>
{
    Context context;
    List<ModelPromoterAchievement> list;
    /**
     * Receives card taps; it is set once through the constructor.
     */
    private AdapterCallback mAdapterCallback;

    public AdapterAchievementPromoter(Context context, AdapterCallback mAdapterCallback, List<ModelPromoterAchievement> list) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = mAdapterCallback;
    }

    @Override
    public AdapterAchievementPromoter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterAchievementPromoter.ViewHolder holder, final int position) {
        // A null photo skips Glide, and the image view shows the default person icon. Loads fade in
        // over 1000 ms.
        if (list.get(position).getPhoto() != null){
            Glide.with(context)
                    .load(list.get(position).getPhoto())
                    .crossFade(1000)
                    .into(holder.profile);
        } else {
            // Clears any pending Glide load on this recycled view so an earlier request cannot
            // overwrite the default icon.
            Glide.clear(holder.profile);
            holder.profile.setImageResource(R.drawable.ic_person_black);
        }
        holder.nama.setText(list.get(position).getName());
        holder.nik.setText(list.get(position).getNik());
        holder.role.setText(list.get(position).getRole());
        holder.status.setText(list.get(position).getStatus());
        // Actual 200 with target 100 gives 200, shown as "200 %" and coloured green.
        double persen = (list.get(position).getActual() / list.get(position).getTarget()) * 100;
        // "#.##" keeps up to two decimals and drops trailing zeros: 66.666 prints as "66.67" and
        // 80.0 as "80".
        DecimalFormat format = new DecimalFormat("#.##");
        holder.achievement.setText(format.format(persen) + " " + "%");

        // Bands are checked in order, so exactly 100 is green and exactly 70 is not yellow.
        if (persen >= 100){
            holder.nama.setTextColor(Color.parseColor("#1474A4"));
            holder.nik.setTextColor(Color.parseColor("#1474A4"));
            holder.role.setTextColor(Color.parseColor("#1474A4"));
            holder.status.setTextColor(Color.parseColor("#1474A4"));
            holder.achievement.setTextColor(Color.parseColor("#1474A4"));
            holder.cardView.setCardBackgroundColor(Color.GREEN);
        }else if (persen > 70 && persen < 100){
            holder.nama.setTextColor(Color.parseColor("#000000"));
            holder.nik.setTextColor(Color.parseColor("#000000"));
            holder.role.setTextColor(Color.parseColor("#000000"));
            holder.status.setTextColor(Color.parseColor("#000000"));
            holder.achievement.setTextColor(Color.parseColor("#000000"));
            holder.cardView.setCardBackgroundColor(Color.YELLOW);
        }else if (persen < 50){
            holder.nama.setTextColor(Color.parseColor("#D32F2F"));
            holder.nik.setTextColor(Color.parseColor("#D32F2F"));
            holder.role.setTextColor(Color.parseColor("#D32F2F"));
            holder.status.setTextColor(Color.parseColor("#D32F2F"));
            holder.achievement.setTextColor(Color.parseColor("#D32F2F"));
            holder.cardView.setCardBackgroundColor(Color.parseColor("#f2f2f2"));
        }else {
            holder.nama.setTextColor(Color.parseColor("#1474A4"));
            holder.nik.setTextColor(Color.parseColor("#1474A4"));
            holder.role.setTextColor(Color.parseColor("#1474A4"));
            holder.status.setTextColor(Color.parseColor("#1474A4"));
            holder.achievement.setTextColor(Color.parseColor("#1474A4"));
            holder.cardView.setCardBackgroundColor(Color.WHITE);
        }

        // A new listener is attached on every bind, and the position it captures comes from this
        // bind, not from click time.
        holder.cardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                mAdapterCallback.onMethodCallback(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inflates list_promoter_achievement and binds its seven views; it keeps no per-row state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.profile_image) ImageView profile;
        @BindView(R.id.nama) TextView nama;
        @BindView(R.id.nik) TextView nik;
        @BindView(R.id.role) TextView role;
        @BindView(R.id.status) TextView status;
        @BindView(R.id.achievement) TextView achievement;
        @BindView(R.id.card) CardView cardView;
        /**
         * Binds in the field initialiser, which runs after super() has set itemView.
         */
        Unbinder unbinder = ButterKnife.bind(this, itemView);

        public ViewHolder(ViewGroup parent) {
            // Inflates the row without attaching it, because RecyclerView attaches rows itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_promoter_achievement,parent,false));
        }
    }

    public interface AdapterCallback{
        /**
         * Called with the bound row index of the tapped card.
         */
        void onMethodCallback(int position);
    }
}
