/*
 * Shows FAQ entries as collapsible rows. The question is always visible, and the answer, rendered
 * from HTML, sits in a container that a tap on the row expands or collapses. onBindViewHolder
 * fills both texts and resets the row to collapsed. onClickFaq, reached through the binding's
 * listener, flips the holder's state and animates the container's visibility.
 */
package com.sytelio.rephillips.adapter;

import android.content.Context;
import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.MyTagHandler;
import com.sytelio.rephillips.model.ModelFaq;

import java.util.List;

public class AdapterFaq extends RecyclerView.Adapter<AdapterFaq.ViewHolder> {

    Context context;
    List<ModelFaq> list;

    public AdapterFaq(Context context, List<ModelFaq> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public AdapterFaq.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterFaq.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterFaq.ViewHolder holder, int position) {
        ModelFaq modelFaq = list.get(position);
        holder.question.setText(modelFaq.getQuestion());
        // No image getter is passed, and tags that the framework's HTML parser does not handle
        // itself go to MyTagHandler.
        holder.answer.setText(Html.fromHtml(modelFaq.getAnswer(),null,new MyTagHandler()));
        // Holders are recycled, so a holder that was expanded for another question would otherwise
        // show this answer open. Resetting both state and visibility here keeps the two in step.
        holder.state = 0;
        holder.placeanswer.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
    Unbinder unbinder;

    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.answer)
    TextView answer;
    @BindView(R.id.placeanswer)
        RelativeLayout placeanswer;
        /** Each row keeps its own state, so a tap opens or closes that row's answer alone. */
        private int state = 0;

        public ViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_faq, parent, false));
        unbinder = ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.faq)
        protected void onClickFaq(){
            // state 0 means collapsed and 1 means expanded. The transition is begun before the
            // visibility change so that AutoTransition animates the row's change in height.
            if(state == 0) {
                state = 1;
                TransitionManager.beginDelayedTransition((ViewGroup) itemView, new AutoTransition());
                placeanswer.setVisibility(View.VISIBLE);
            } else {
                state = 0;
                TransitionManager.beginDelayedTransition((ViewGroup) itemView, new AutoTransition());
                placeanswer.setVisibility(View.GONE);
            }
        }
    }

}
