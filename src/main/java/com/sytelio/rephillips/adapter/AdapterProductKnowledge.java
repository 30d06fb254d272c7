/*
 * Shows ModelInfo items as cards with a subject, a date and the file's name, tinted when the item
 * has been read. Taps on a card's download and view-PDF controls go to the AdapterCallback with
 * the card's adapter position.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelInfo;

import java.io.File;
import java.util.List;

public class AdapterProductKnowledge extends RecyclerView.Adapter<AdapterProductKnowledge.ViewHolder> {


    Context context;
    List<ModelInfo> list;

    private AdapterProductKnowledge.AdapterCallback mAdapterCallback;

    public AdapterProductKnowledge(Context context, List<ModelInfo> list, AdapterCallback mAdapterCallback) {
        this.context = context;
        this.list = list;
        this.mAdapterCallback = mAdapterCallback;
    }

    /**
     * Returns the list given to the constructor, not a copy, so changes made through it show up in
     * the adapter after the next notify.
     */
    public List<ModelInfo> getItems() {
        return list;
    }

    @Override
    public AdapterProductKnowledge.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ModelInfo model = list.get(position);

        // File is used only to take the last path segment, so a path such as
        // docs/manuals/guide.pdf shows guide.pdf. getFile must not return null, since File's
        // constructor throws on null.
        File file = new File(model.getFile());

        holder.subject.setText(model.getSubject());
        holder.date.setText(model.getDate());
        holder.namaFile.setText(file.getName());

        // hasRead equal to 1 gives the #d9eee9 card; any other value, including 0, gives a white
        // card.
        if (list.get(position).getHasRead()==1){
            holder.cv.setCardBackgroundColor(Color.parseColor("#d9eee9"));
        } else {
            holder.cv.setCardBackgroundColor(Color.parseColor("#ffffff"));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Positions come from getAdapterPosition unchecked, so they can be RecyclerView.NO_POSITION.
     */
    public interface AdapterCallback {
        void onCallbackPosition(int pos);

        void onCallBackViewPDF(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.subject)
        TextView subject;
        @BindView(R.id.tanggal)
        TextView date;
        @BindView(R.id.cv)
        CardView cv;
        @BindView(R.id.namafile)
        TextView namaFile;


        Unbinder unbinder;

        public ViewHolder(ViewGroup parent) {
            // Inflates list_product_info unattached, leaving attachment to RecyclerView, then
            // binds the fields and click handlers.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_info, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.download_file)
        protected void onClickProduct() {
            mAdapterCallback.onCallbackPosition(getAdapterPosition());
        }

        @OnClick(R.id.viewpdf)
        protected void onClickViewPDF() {
            mAdapterCallback.onCallBackViewPDF(getAdapterPosition());
        }

    }



}
