/*
 * Lists stores, one row per ModelStoreView, showing its id, first name and address. A tap anywhere
 * on a row is reported to the host through AdapterCallback. Rows keep no state of their own: each
 * bind reads straight from the shared list. The click listener is set once per holder when it is
 * created, so it reports the row's position at tap time, even after the holder is recycled.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelStoreView;

import java.util.List;

public class AdapterStore extends RecyclerView.Adapter<AdapterStore.ViewHolder> {

    Context context;
    List<ModelStoreView> list;
    private AdapterCallback mAdapterCallback;

    public AdapterStore(Context context, List<ModelStoreView> list, AdapterCallback mAdapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = mAdapterCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // nama is bound to the kode view and shows the store id.
        holder.nama.setText(list.get(position).getStore_id());
        holder.storename_1.setText(list.get(position).getStore_name_1());
        holder.alamat.setText(list.get(position).getAddress());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.kode)
        TextView nama;
        @BindView(R.id.storename_1)
        TextView storename_1;
        @BindView(R.id.alamat)
        TextView alamat;

        Unbinder unbinder ;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_fragment_store, parent, false));
            // ButterKnife fills the three TextView fields from itemView, so they are usable only
            // after this line.
            unbinder = ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed can be RecyclerView.NO_POSITION (-1) while the row's
                    // place is pending or being removed, so indexing the list with it needs a
                    // check first.
                    mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });

        }

    }


    public interface AdapterCallback {
        void onMethodCallback(int position);
    }
}
