/*
 * A RecyclerView adapter listing stores from ModelAbsensiSalesman rows. Each bind shows the store
 * id and name and highlights the row whose store name matches the one held in SessionHelper. It
 * hides the remove and check buttons once visit_status is "1". User actions go out through
 * AdapterCallback with the holder's current adapter position: remove, check, and a long press for
 * check-in. A plain tap only shows a toast.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.model.ModelAbsensiSalesman;

import java.util.List;

public class AdapterAbsentSalesman extends RecyclerView.Adapter<AdapterAbsentSalesman.ViewHolder>
{
    Context context;
    List<ModelAbsensiSalesman> list;
    /**
     * Each new holder sets this to its item view, so it holds the most recently inflated row, not
     * any particular one.
     */
    View view;
    SessionHelper helper;
    private AdapterCallback mAdapterCallback;

    public AdapterAbsentSalesman(Context context, List<ModelAbsensiSalesman> list, AdapterCallback adapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = adapterCallback;
        helper = new SessionHelper(context);
    }

    @Override
    public AdapterAbsentSalesman.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterAbsentSalesman.ViewHolder holder, final int position) {

        // Store id 42 shows as "#42".
        holder.kode.setText("#" + list.get(position).getStore_id());
        holder.storename_1.setText(list.get(position).getStore_name_1());
        // The address view is hidden on every row.
        holder.alamat.setVisibility(View.GONE);
        // Both branches set all three colours because a recycled holder keeps whatever the
        // previous row set.
        if (helper.getStoreName().equals(list.get(position).getStore_name_1())){
            holder.card.setCardBackgroundColor(Color.parseColor("#1ba0e2"));
            holder.kode.setTextColor(Color.parseColor("#ffffff"));
            holder.storename_1.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.card.setCardBackgroundColor(Color.parseColor("#ffffff"));
            holder.kode.setTextColor(Color.parseColor("#000000"));
            holder.storename_1.setTextColor(Color.parseColor("#000000"));
        }

        // Any status other than "1" shows both buttons.
        if (list.get(position).isVisit_status().equals("1")){
            holder.btnRemove.setVisibility(View.GONE);
            holder.check.setVisibility(View.GONE);
        }else {
            holder.btnRemove.setVisibility(View.VISIBLE);
            holder.check.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.remove) CardView btnRemove;
        @BindView(R.id.check) CardView check;
        @BindView(R.id.card) CardView card;
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.kode) TextView kode;
        @BindView(R.id.storename_1) TextView storename_1;
        @BindView(R.id.alamat) TextView alamat;
        /**
         * Field initialisers run after super() returns, so itemView is already the inflated row
         * when binding happens.
         */
        Unbinder unbinder = ButterKnife.bind(this,itemView);

        @OnClick(R.id.remove) protected void clickedRemove(){
            // getAdapterPosition reads the position at click time, so it follows insertions and
            // removals; it is NO_POSITION (-1) while the holder is detached or waiting for layout.
            mAdapterCallback.onRemovedCallBack(getAdapterPosition());
        }

        @OnClick(R.id.check) protected void onclickCheck(){
            // Passes the whole backing list plus the position, and the callback picks the row.
            mAdapterCallback.onCheclokasi(list, getAdapterPosition());
        }

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_absensi_salesman,parent,false));
            view = itemView;

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    // Only status "0" gets the hint to press and hold; any other status, including
                    // "1", gets the already-checked-in toast with the store name.
                    if (list.get(getAdapterPosition()).isVisit_status().equals("0")){
                        Toast.makeText(context, "Tekan datan tahan untuk checkin!", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(context, "anda sudah melakukan check in pada toko " + list.get(getAdapterPosition()).getStore_name_1(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view) {
                    // A long press always reports status true, whatever visit_status the row has.
                    mAdapterCallback.onCheckinCallback(getAdapterPosition(), true);
                    // Returning true consumes the long press, so the click listener does not
                    // also fire on release.
                    return true;
                }
            });
        }

    }

    /**
     * The host implements this to receive row actions; every position passed is an adapter
     * position.
     */
    public interface AdapterCallback{
        void onMethodCallback(int position, String tag);
        void onRemovedCallBack(int position);
        void onCheckinCallback(int position, boolean status);
        void onCheclokasi(List<ModelAbsensiSalesman> model, int position);
    }
}
