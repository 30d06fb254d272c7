/*
 * Lists quizzes in a swipe-to-refresh RecyclerView loaded through PresenterQuiz, which reports
 * back through showLoading, dismissLoading, onSuccess and onFailure. Views are bound by
 * ButterKnife from fragment_quiz before anything uses them. Each successful load builds a new
 * adapter. Its click handler opens ShowQuiz with the quiz's link and title, then calls readQuiz
 * with the same position.
 */
package com.sytelio.rephillips.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterQuiz;
import com.sytelio.rephillips.iterator.IteratorQuiz;
import com.sytelio.rephillips.model.ModelQuiz;
import com.sytelio.rephillips.presenter.PresenterQuiz;
import com.sytelio.rephillips.view.activity.ShowQuiz;

import java.util.ArrayList;
import java.util.List;

public class Quiz extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IteratorQuiz.view {

    List<ModelQuiz> list;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    PresenterQuiz presenterQuiz;
    LinearLayoutManager llm;
    AdapterQuiz adapterQuiz;
    SweetAlertDialog dialog = null;
    @BindView(R.id.empty)
    ImageView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        // Must run before rv, swipeRefreshLayout and empty are touched below, because they stay
        // null until bound.
        ButterKnife.bind(this, view);

        list = new ArrayList<>();

        llm = new LinearLayoutManager(getActivity());

        dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        presenterQuiz = new PresenterQuiz(getActivity(), this);
        rv.setLayoutManager(llm);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Deferred with post so the first load starts after the layout is attached, with the
        // spinner already showing.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenterQuiz.getData();
            }
        });


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onSuccess(final List<ModelQuiz> list) {

        // An empty result shows the placeholder image, but the adapter is still replaced, so rows
        // from an earlier load are cleared as well.
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        }else {
            empty.setVisibility(View.GONE);
        }
        // The callback captures the final list parameter, so a clicked position indexes the list
        // delivered by this call.
        adapterQuiz = new AdapterQuiz(getActivity(), new AdapterQuiz.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {

                final Intent intent = new Intent(getActivity(), ShowQuiz.class);
                Bundle bundle = new Bundle();
                // Extras are passed under the keys "url" and "judul" for ShowQuiz to read.
                bundle.putString("url", list.get(position).getLink());
                bundle.putString("judul", list.get(position).getTitle());
                intent.putExtras(bundle);
                startActivity(intent);
                // Runs after startActivity, using the same position that supplied the link and
                // title.
                presenterQuiz.readQuiz(position);
            }
        }, list);
        rv.setAdapter(adapterQuiz);
        adapterQuiz.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        // A failure shows a warning-style dialog with the presenter's message.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        // Dismisses the dialog only while it is showing, then stops the swipe spinner.
        if (dialog.isShowing() && dialog != null) {
            dialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Swiping reloads through the presenter, which drives the loading callbacks.
        presenterQuiz.getData();
    }
}
