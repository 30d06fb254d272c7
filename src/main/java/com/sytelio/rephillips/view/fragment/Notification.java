/*
 * Shows the notification list as pages that grow on scroll, backed by a presenter that loads
 * messages and opens a chosen one. Each load goes to onsuccess, which rebuilds the ordered list,
 * resets paging and sets a new adapter with the first page. Scrolling near the end builds a larger
 * adapter from the next slice of that same list, so adapter positions always match indices in
 * list. A swipe, a resume, or the first layout pass each trigger a reload. Taps go through
 * presenter.onDetail, which answers with senDetail.
 */
package com.sytelio.rephillips.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterNotifikasi;
import com.sytelio.rephillips.iterator.IteratorNews;
import com.sytelio.rephillips.model.ModelNews;
import com.sytelio.rephillips.presenter.PresenterNews;
import com.sytelio.rephillips.view.activity.DetailNotification;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Notification extends Fragment implements IteratorNews.view, SwipeRefreshLayout.OnRefreshListener {
    PresenterNews presenter;
    AdapterNotifikasi adapter;
    /**
     * list holds everything the pages are drawn from, ordered unread first; listRead only holds
     * read items while onsuccess sorts them.
     */
    List<ModelNews> list, listRead;
    ProgressBar progressBar;
    RecyclerView rv;
    SwipeRefreshLayout swipeRefreshLayout;
    // data page
    private int page;
    /**
     * Page size for both the first adapter and each scroll append; the scroll listener also gets
     * it as its threshold.
     */
    private static final int MAX_ITEMS_PER_REQUEST = 5;
    private static final int SIMULATED_LOADING_TIME_IN_MS = 1500;
    LinearLayoutManager llm;
    /**
     * Size of list after the read items are capped; it is the upper bound that clamps the end of
     * each slice.
     */
    int total = 0;
    SweetAlertDialog dialog = null;
    ImageView empty;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_notification, container, false);
        dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        rv=(RecyclerView)v.findViewById(R.id.rv);
        swipeRefreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swipe_refresh_layout);
        progressBar        = (ProgressBar)v.findViewById(R.id.progress_bar);
        empty = (ImageView) v.findViewById(R.id.empty);

        presenter = new PresenterNews(getActivity(),this);
        list=new ArrayList<>();
        listRead=new ArrayList<>();

        llm = new LinearLayoutManager(getActivity());
        rv.setHasFixedSize(false);
        rv.setLayoutManager(llm);

        rv.addOnScrollListener(createInfiniteScrollListener());

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the refresh indicator and first load until the layout is attached;
        // onResume also requests data, so the first display asks twice.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getData();
            }
        });

        return v;
    }

    private InfiniteScrollListener createInfiniteScrollListener() {
        return new InfiniteScrollListener(MAX_ITEMS_PER_REQUEST, llm) {
            @Override
            public void onScrolledToEnd(final int firstVisibleItemPosition) {
                simulateLoading();

                // With pages of five, the first scroll gives page 1 and start 5, so items 0 to 4
                // already on screen are skipped.
                int start  = ++page * MAX_ITEMS_PER_REQUEST;

                // For example, with 12 items start 5 and 10 load slices, and start 15 ends paging
                // without changing the adapter.
                boolean emptyPosts = start >= list.size();

                if (emptyPosts) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    int end = start + MAX_ITEMS_PER_REQUEST;
                    List<ModelNews> itemModels = getItemsToBeLoaded(start, end);
                    // Each append creates a new adapter holding all items so far, and the first
                    // visible position is passed along to refreshView.
                    refreshView(rv, new AdapterNotifikasi(getActivity(),itemModels, new AdapterNotifikasi.AdapterCallback() {
                        @Override
                        public void onCallbackPosition(int pos) {
                            presenter.onDetail(pos); 
                        }
                    }), firstVisibleItemPosition);
                }
            }
        };
    }

    private List<ModelNews> getItemsToBeLoaded(int start, int end) {

        // With total 12 and start 10, end 15 is cut to 12 so subList stays within range.
        if(end > total)
            end = total;
        List<ModelNews> loadedItems = list.subList(start, end);

        // The new list copies what the current adapter already shows and appends the slice, so the
        // shown prefix of list grows by one page.
        List<ModelNews> oldItems = ((AdapterNotifikasi) rv.getAdapter()).getItems();
        List<ModelNews> items = new LinkedList<>();
        items.addAll(oldItems);
        items.addAll(loadedItems);

        return items;
    }

    /**
     * Shows the progress bar, waits 1.5 seconds on a background thread, then hides it again; it
     * does not wait for or load any data.
     */
    private void simulateLoading() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void> () {

            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Thread.sleep(SIMULATED_LOADING_TIME_IN_MS);
                } catch (InterruptedException e) {
                    Log.e("MainActivity", e.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                try{
                    // The bar is hidden after the delay; any exception thrown here is ignored.
                    progressBar.setVisibility(View.GONE);
                }catch (Exception e){

                }

            }
        };

        task.execute();
    }


    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null) { dialog.show(); }
    }

    @Override
    public void dismissLoading() {
        // Hides the dialog only while it is showing, then stops the swipe indicator.
        if (dialog.isShowing() && dialog != null) { dialog.dismiss(); }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onsuccess(List<ModelNews> models) {
        int i ;
        list.clear();
        listRead.clear();

        // unread messages first, followed by at most 30 read ones
        for(i = 0; i<models.size(); i++){
            // A getHasRead value of 0 marks an unread item; any other value counts as read.
            if(models.get(i).getHasRead() == 0){
                list.add(models.get(i));
            }else{
                listRead.add(models.get(i));
            }
        }
        for(i = 0; i<listRead.size(); i++){
            // Read items past the first 30 are dropped, so list holds every unread item plus at
            // most 30 read ones.
            if(i < 30){
                list.add(listRead.get(i));
            }
        }

        total = list.size();

        // The empty image depends on the raw models size, not on list.
        if(models.size() == 0){
            empty.setVisibility(View.VISIBLE);
        }else {
            empty.setVisibility(View.GONE);
        }


        // The first page only: scrolling to the end appends the next pages of list (starting
        // again from page 0 after a reload), so no item is shown twice.
        page = 0;
        // The first page is copied into a new ArrayList so the adapter does not hold a view backed
        // by list.
        adapter=new AdapterNotifikasi(getActivity(), new ArrayList<>(list.subList(0, Math.min(total, MAX_ITEMS_PER_REQUEST))), new AdapterNotifikasi.AdapterCallback() {
            @Override
            public void onCallbackPosition(int pos) {
                presenter.onDetail(pos);
            }
        });
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void senDetail(int pos, List<ModelNews> models) {
        try{
            // pos is an adapter position, and because the adapter shows a prefix of list it
            // indexes list directly; the models argument is not used.
            ModelNews data = list.get(pos);
            Intent i =new Intent(getActivity(), DetailNotification.class);
            // Only id, date, sender, subject and content go into the new object passed to the
            // detail screen.
            i.putExtra("news", new ModelNews(data.getId(), data.getDate(), data.getFrom(), data.getSubject(), data.getContent()));
            startActivity(i);
            // After the detail screen starts, the presenter is asked to mark the item at pos read
            // using the current list.
            presenter.readMessage(pos, list);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A failure message is ignored here; no view state changes.
     */
    @Override
    public void onFailure(String message) {
    }


    @Override
    public void onRefresh() {
        presenter.getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also brings back read state changed on the detail screen.
        presenter.getData();
        Log.e("cek","resume apa ngga");
    }
}
