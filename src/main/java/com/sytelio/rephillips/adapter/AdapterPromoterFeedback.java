/*
 * Shows a list of promoter feedback entries, and each row can expand into its own nested list of
 * yes/no questions to answer and submit. The adapter binds each name and a status colour. Each
 * ViewHolder owns a presenter, two answer maps and a progress dialog, and serves as the
 * presenter's view. Tapping a row with status 0 requests questions, which come back through
 * onSuccessQuestion and fill a nested AdapterQuestionFeedback whose callback records choices into
 * the holder's maps. Submit sends those maps only when every loaded question has an answer, and
 * onSuccessSubmit then reloads the hosting activity's data.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.iterator.IteratorPromoterFeedback;
import com.sytelio.rephillips.model.ModelPromoterFeedback;
import com.sytelio.rephillips.model.ModelQuestionFeedback;
import com.sytelio.rephillips.presenter.PresenterPromoterFeedback;
import com.sytelio.rephillips.view.activity.PromoterFeedback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterPromoterFeedback extends RecyclerView.Adapter<AdapterPromoterFeedback.ViewHolder> {
    Context context;
    List<ModelPromoterFeedback> lists;
    /**
     * Empty adapter-level question list. Each row keeps the list it loaded itself, and its submit
     * check counts against that.
     */
    List<ModelQuestionFeedback> question;
    /**
     * Sent with each submit as the promoter the answers belong to.
     */
    int promoter_id;

    public AdapterPromoterFeedback(Context context, List<ModelPromoterFeedback> lists, int promoter_id) {
        this.context = context;
        this.lists = lists;
        this.question  = new ArrayList<>();
        this.promoter_id = promoter_id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.name.setText(lists.get(position).getName());
        // Holders are recycled, so each bind collapses the row and drops the previous question
        // adapter. Without this, an expanded state or another entry's questions could appear under
        // a new name.
        holder.state = 0;
        holder.rv.setVisibility(View.GONE);
        holder.submitBtn.setVisibility(View.GONE);
        holder.rv.setAdapter(null);
        // Status 1 rows get the tinted colour, and the click listener ignores taps on them.
        if(lists.get(position).getStatus() == 1){
            holder.place.setBackgroundColor(Color.parseColor("#d9eee9"));
        }else {
            holder.place.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements IteratorPromoterFeedback.view {
        PresenterPromoterFeedback presenterPromoterFeedback;
        AdapterQuestionFeedback adapterQuestionFeedback;
        LinearLayoutManager llm;
        /**
         * Keys are "answer[i]" and "question_id[i]" for question position i. Answering the same
         * question twice overwrites one entry instead of adding a second.
         */
        Map<String, Integer> answer;
        Map<String, Integer> question_id;
        List<ModelQuestionFeedback> question = new ArrayList<>();
        Unbinder unbinder;
        @BindView(R.id.rv)RecyclerView rv;
        @BindView(R.id.name)TextView name;
        @BindView(R.id.question1)CardView place;
        @BindView(R.id.submit)CardView submitBtn;
        /**
         * 0 while the row is collapsed and 1 while it is expanded; the click listener flips it and
         * onBindViewHolder resets it to 0.
         */
        int state = 0;
        SweetAlertDialog pDialog = null;

        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_promoter_feedback, parent, false));
            unbinder = ButterKnife.bind(this, itemView);
            llm = new LinearLayoutManager(context);
            presenterPromoterFeedback = new PresenterPromoterFeedback(context, this);
            rv.setLayoutManager(llm);
            answer = new HashMap<String, Integer>();
            question_id = new HashMap<String, Integer>();
            // Each holder has one progress dialog that cannot be cancelled; showLoading and
            // dismissLoading show and hide it.
            pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Loading");
            pDialog.setCancelable(false);

            place.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(lists.get(getAdapterPosition()).getStatus() == 0){
                        // The question request goes out on every tap of an open entry, whether the
                        // row is expanding or collapsing, and the results arrive later in
                        // onSuccessQuestion.
                        presenterPromoterFeedback.getQuestion(lists.get(getAdapterPosition()).getId());
                        if(state == 0) {
                            state = 1;
                            // Expanding starts from empty maps, so answers from an earlier opening
                            // cannot count toward this one.
                            answer.clear();
                            question_id.clear();
                            TransitionManager.beginDelayedTransition((ViewGroup) itemView, new AutoTransition());
                            rv.setVisibility(View.VISIBLE);
                            submitBtn.setVisibility(View.VISIBLE);
                        }else {
                            state = 0;
                            TransitionManager.beginDelayedTransition((ViewGroup) itemView, new AutoTransition());
                            rv.setVisibility(View.GONE);
                            submitBtn.setVisibility(View.GONE);
                        }
                    }
                }
            });

            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every loaded question needs both an answer entry and an id entry. For
                    // example, with 3 questions loaded and only positions 0 and 2 answered, both
                    // maps hold 2 entries. Since 2 differs from 3, the warning shows instead of
                    // the confirm dialog.
                    if(answer.isEmpty() || question_id.isEmpty() || answer.size()!= question.size() || question_id.size() != question.size()){
                        message("Message", "Jawab pertanyaan terlebih dahulu");
                    }else{
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Konfirmasi")
                                .setContentText("Anda yakin data sudah benar?")
                                .setConfirmText("Ya")
                                .setCancelText("Tidak")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        // Only the confirm button submits; the cancel button just
                                        // closes the dialog.
                                        presenterPromoterFeedback.submitQuestion(promoter_id, question_id, answer);
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            });
        }

        /**
         * Shows a warning dialog with the given title and content, with no button listeners.
         */
        private void message(String firstTitle, String secondTitle) {
            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(firstTitle)
                    .setContentText(secondTitle)
                    .show();
        }

        @Override
        public void onSuccessQuestion(final List<ModelQuestionFeedback> list) {
            // The submit check counts against the questions this row loaded last.
            question = list;
            // The callback captures this same list, so each recorded question id comes from the
            // list the nested adapter is showing.
            adapterQuestionFeedback = new AdapterQuestionFeedback(context, new AdapterQuestionFeedback.AdapterCallback() {
                @Override
                public void onMethodCallback(int position, int stat) {
                    // stat is 1 or 0, as sent by AdapterQuestionFeedback's radio listener.
                    answer.put("answer[" + position + "]", stat);
                    question_id.put("question_id[" + position + "]", list.get(position).getId());
                }
            },list);
            rv.setAdapter(adapterQuestionFeedback);
            adapterQuestionFeedback.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String value) {
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error")
                    .setContentText(value)
                    .show();
        }

        @Override
        public void showLoading() {
            if(pDialog != null)pDialog.show();
        }

        @Override
        public void dismissLoading() {
            if(pDialog != null && pDialog.isShowing())pDialog.dismiss();
        }

        @Override
        public void onSuccessSubmit() {
            ((PromoterFeedback) context).presenterPromoterFeedback.getData(((PromoterFeedback) context).promoter_id, 1);
            // Hides the answered row's question list and submit button before the success dialog
            // shows.
            rv.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Success")
                    .setContentText("Berhasil!")
                    .show();
        }

        @Override
        public void onSuccess(List<ModelPromoterFeedback> list) {

        }
    }
}
