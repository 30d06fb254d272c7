/*
 * Shows a numbered list of questions, each with a yes/no radio group, and reports every choice to
 * a callback supplied by the caller. The callback receives the row's adapter position, plus 1 for
 * the ya button or 0 for the tidak button. The adapter stores no answers itself, so the caller
 * must keep them.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.model.ModelQuestionFeedback;

import java.util.List;

public class AdapterQuestionFeedback extends RecyclerView.Adapter<AdapterQuestionFeedback.ViewHolder> {
    Context context;
    private AdapterCallback mAdapterCallback;
    List<ModelQuestionFeedback> list;

    public interface AdapterCallback {
        /**
         * method carries the chosen value, 1 or 0.
         */
        void onMethodCallback(int position, int method);
    }

    public AdapterQuestionFeedback(Context context, AdapterCallback adapterCallback, List<ModelQuestionFeedback> list) {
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
        // Numbering starts at 1, so the question at position 0 shows "1".
        holder.number.setText(String.valueOf(position + 1));
        holder.question.setText(list.get(position).getQuestion());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.question) TextView question;
        @BindView(R.id.number) TextView number;
        @BindView(R.id.radioGroups) RadioGroup radioGroups;
        Unbinder unbinder;
        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_list_promoter_feedback, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            // The listener is set once per holder and reads the position when the event fires, so
            // a recycled holder reports its current row.
            radioGroups.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other checked id, including -1 when the group is cleared, matches no case
                // and sends nothing.
                switch (checkedId){
                    case R.id.ya:
                        mAdapterCallback.onMethodCallback(getAdapterPosition(), 1);
                        break;
                    case R.id.tidak:
                        mAdapterCallback.onMethodCallback(getAdapterPosition(), 0);
                        break;
                }
                }
            });
        }
    }
}
