/*
 * Shows a list of quizzes as cards with title, target, date and link, tints the cards already
 * read, and passes taps to a callback supplied by the caller. The adapter only displays the list
 * it is given. The callback decides what a tap does and receives the tapped row's adapter
 * position.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelQuiz;

import java.util.List;

public class AdapterQuiz extends RecyclerView.Adapter<AdapterQuiz.ViewHolder> {
    Context context;
    private AdapterCallback mAdapterCallback;
    List<ModelQuiz> list;

    public interface AdapterCallback {
        /**
         * position is an index into the constructor's list, read at the moment of the tap.
         */
        void onMethodCallback(int position);
    }

    public AdapterQuiz(Context context, AdapterCallback adapterCallback, List<ModelQuiz> list) {
        this.context = context;
        this.mAdapterCallback = adapterCallback;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtQuiz.setText(list.get(position).getTitle());
        // txtTipe shows the model's target value.
        holder.txtTipe.setText(list.get(position).getTarget());
        holder.txtTanggal.setText(list.get(position).getDate());
        holder.txtUrl.setText(list.get(position).getLink());
        // A hasRead of 1 gives the tinted card, and any other value sets white. Setting white is
        // needed because a recycled card could otherwise keep the previous row's tint.
        if(list.get(position).getHasRead() == 1){
            holder.cv.setCardBackgroundColor(Color.parseColor("#d9eee9"));
        }else {
            holder.cv.setCardBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.judulquiz) TextView txtQuiz;
        @BindView(R.id.tipe) TextView txtTipe;
        @BindView(R.id.tanggal) TextView txtTanggal;
        @BindView(R.id.url) TextView txtUrl;
        @BindView(R.id.cv) CardView cv;
        Unbinder unbinder;
        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_quiz, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            // The whole row is clickable, not just one of its text views.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        mAdapterCallback.onMethodCallback(getAdapterPosition());
                }
            });
        }
    }
}
