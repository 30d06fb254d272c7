/*
 * Shows ModelAbsenDM entries with their name, nik, area and region text, reusing the
 * list_sales_achievement row with its achievement text hidden. A click on a row reports that row's
 * position to the hosting screen through AdapterCallback, with an empty status string.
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

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelAbsenDM;

import java.util.List;

public class AdapterListAbsensiDM extends RecyclerView.Adapter<AdapterListAbsensiDM.ViewHolder> {

    List<ModelAbsenDM> list;
    Context context;
    private AdapterCallback mAdapterCallback;

    public AdapterListAbsensiDM(Context context, AdapterCallback adapterCallback, List<ModelAbsenDM> list) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;

    }

    @Override
    public AdapterListAbsensiDM.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterListAbsensiDM.ViewHolder holder, int position) {
        holder.nama.setText(list.get(position).getName());
        holder.nik.setText(list.get(position).getNik());
        holder.area.setText(list.get(position).getArea());
        holder.region.setText(list.get(position).getRegion());
        // Hidden on every bind, since this adapter never sets its text and a reused holder must
        // not show it.
        holder.achievement.setVisibility(View.GONE);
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
        @BindView(R.id.nik)
        TextView nik;
        @BindView(R.id.area)
        TextView area;
        @BindView(R.id.region)
        TextView region;
        @BindView(R.id.achievement)
        TextView achievement;

        public ViewHolder(final ViewGroup parent) {

            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sales_achievement, parent, false));

            unbinder = ButterKnife.bind(this, itemView);


            // The listener is set once per holder on the whole row. getAdapterPosition resolves
            // the row at click time, so the position stays correct after items move, and it is -1
            // while updates are pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapterCallback.onMethodCallback(getAdapterPosition(),"");
                }
            });
        }
    }

    /**
     * This adapter always passes an empty status. Implementers must also provide
     * onApprovedCallback.
     */
    public interface AdapterCallback {
        void onMethodCallback(int position, String status);
        void onApprovedCallback(int position);
    }
}
