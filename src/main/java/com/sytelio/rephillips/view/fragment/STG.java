/*
 * Lists documents in a RecyclerView and lets the user either download one or open it remotely. The
 * list arrives from PresenterInfo through onsuccess, which replaces list and total and installs an
 * adapter whose taps call back into onCallbackPosition (download) or onCallBackViewPDF (open the
 * URL in PDFGuidelines). A download stores the tapped position in post and the URL's last path
 * segment in namaFile, then runs DownloadFile, which writes into the public Downloads directory,
 * records absolutepath, and on finishing reports through a dialog and showNotification. Scrolling
 * to the end goes through the infinite-scroll listener, which steps page and rebuilds the adapter.
 */
package com.sytelio.rephillips.view.fragment;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterProductKnowledge;
import com.sytelio.rephillips.helper.ConnectionDetector;
import com.sytelio.rephillips.helper.DownloadHelper;
import com.sytelio.rephillips.iterator.IteratorNews;
import com.sytelio.rephillips.model.ModelInfo;
import com.sytelio.rephillips.presenter.PresenterInfo;
import com.sytelio.rephillips.view.activity.PDFGuidelines;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own refresh listener, as the view callback for PresenterInfo and as the adapter
 * callback, so list loading and item taps all land on this one instance.
 */
public class STG extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IteratorNews.viewInfo ,AdapterProductKnowledge.AdapterCallback {

    /**
     * Fixed delay in ms that simulateLoading keeps the bottom progress bar visible before hiding
     * it.
     */
    private static final int SIMULATED_LOADING_TIME_IN_MS = 1500;
    /**
     * Serves both as the first argument of the InfiniteScrollListener and as the page size in the
     * end-of-list check.
     */
    private static final int MAX_ITEMS_PER_REQUEST = 5;

    /**
     * Starts at 0 and grows by one on each scroll to the end; it is never reset here, so the
     * end-of-list check compares a growing offset against the current list size.
     */
    private int page;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    LinearLayoutManager llm;
    AdapterProductKnowledge adapter;
    PresenterInfo presenter;

    List<ModelInfo> list;
    ProgressDialog prog;
    /**
     * Size of the list last delivered to onsuccess; getItemsToBeLoaded clamps its end index to it.
     */
    int total=0;
    SweetAlertDialog dialog = null;
    /**
     * DownloadFile declares its own sukses field, and that field is the one read on download
     * completion; showNotification takes the flag as a parameter.
     */
    boolean sukses=false;
    /**
     * Set by onCallbackPosition before DownloadFile starts, because doInBackground reads it to
     * name the saved file.
     */
    private String namaFile;
    /**
     * Written in doInBackground once the output file is opened; stays empty if the download fails
     * earlier, and is then passed as the "path" extra unchanged.
     */
    String absolutepath="";
    String dir="";
    /**
     * Position of the last tapped item, passed to presenter.onDetail only after a successful
     * download.
     */
    int post=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_stg, container, false);
        ButterKnife.bind(this,view);

        // Built once per view creation and shown by showLoading; it cannot be cancelled by the
        // user, so only dismissLoading closes it.
        dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        rv = (RecyclerView) view.findViewById(R.id.rv);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        prog = new ProgressDialog(getActivity());
        llm = new LinearLayoutManager(getActivity());
        list = new ArrayList<>();
        rv.setHasFixedSize(false);
        rv.setLayoutManager(llm);
        // createInfiniteScrollListener hands llm to the listener, so llm must be assigned above
        // this line.
        rv.addOnScrollListener(createInfiniteScrollListener());
        presenter = new PresenterInfo(getActivity(),this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the call until the layout is attached, so the refresh spinner reliably
        // appears; it stays on until dismissLoading turns it off.
        swipeRefreshLayout.post(new Runnable(){
            public void run(){
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        return view;
    }


    /**
     * Creates InfiniteScrollListener which listens for scroll to the end of RecyclerView items.
     * When this event occurs more items are loaded.
     *
     * @return configured InfiniteScrollListener
     */
    private InfiniteScrollListener createInfiniteScrollListener() {
        // MAX_ITEMS_PER_REQUEST and llm are handed to the library listener, which uses the layout
        // manager's positions to decide when onScrolledToEnd fires.
        return new InfiniteScrollListener(MAX_ITEMS_PER_REQUEST, llm) {
            @Override
            public void onScrolledToEnd(final int firstVisibleItemPosition) {
                // show the progress bar for a while
                simulateLoading();
                // move to the next page
                page += 1;
                // calculate currentPosition - in other words index of the first item of the current page
                final int currentPosition = page * MAX_ITEMS_PER_REQUEST;
                // if currentPosition is past the end of the list.
                final boolean isMaxData = currentPosition >= list.size();
                // With 12 items: page 1 gives 5 and page 2 gives 10, both below 12, so the adapter
                // is rebuilt; page 3 gives 15 >= 12, so only the progress bar is hidden.
                if (isMaxData) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    // load and add more items to RecyclerView
                    final List<ModelInfo> items = getItemsToBeLoaded(0, total);
                    // The new adapter shows the whole list, and its callbacks pass taps on to
                    // this fragment.
                    refreshView(rv, new AdapterProductKnowledge(getActivity(), items, new AdapterProductKnowledge.AdapterCallback() {
                        @Override
                        public void onCallbackPosition(int position) {
                            STG.this.onCallbackPosition(position);
                        }

                        @Override
                        public void onCallBackViewPDF(int pos) {
                            STG.this.onCallBackViewPDF(pos);
                        }
                    }), firstVisibleItemPosition);
                }
            }
        };
    }

    /**
     * Gets items to be loaded to RecyclerView.
     */
    private List<ModelInfo> getItemsToBeLoaded(int start, int end) {
        // Clamps the end to total; e.g. end 20 with total 12 becomes 12, so subList covers indices
        // 0 to 11 instead of throwing.
        int newEnd = end;

        if (newEnd > total)
            newEnd = total;

        List<ModelInfo> sub = list.subList(start, newEnd);
        // subList is a view backed by list; copying into a new LinkedList gives the adapter a list
        // that does not depend on later changes to list.
        List<ModelInfo> itemsList = new LinkedList<>();
        itemsList.addAll(sub);
        return itemsList;
    }

    /**
     * Simulates loading while data in RecyclerView are loaded asynchronously.
     */
    private void simulateLoading() {
        // Only the sleep runs on a background thread; onPreExecute and onPostExecute run on the UI
        // thread, where the progress bar may be touched.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(final Void... params) {
                try {
                    Thread.sleep(SIMULATED_LOADING_TIME_IN_MS);
                } catch (InterruptedException e) {
                    Log.e("MainActivity", e.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(final Void result) {

                try{
                    progressBar.setVisibility(View.GONE);
                }catch (Exception e){

                }

            }
        }.execute();
    }

    @Override
    public void showLoading() {
        // Shows both the swipe spinner and the modal dialog; dismissLoading undoes both.
        swipeRefreshLayout.setRefreshing(true);
        if (dialog!=null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Dismisses only when the dialog is showing, so a dismiss without a preceding show is a
        // no-op.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onsuccess(List<ModelInfo> responseInfo) {
        // Replaces list and total together, so the scroll check and getItemsToBeLoaded see the new
        // size; e.g. 12 items set total to 12.
        list = responseInfo;
        total= responseInfo.size();
        // Passing this as the callback routes every item tap to onCallbackPosition or
        // onCallBackViewPDF.
        adapter = new AdapterProductKnowledge(getActivity(),responseInfo,this);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(msg)
                .show();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCallbackPosition(int position) {

        // Stored before anything can fail, so post holds the tapped position even when the
        // download is not started.
        post = position;

        try {
            File file = new File(list.get(position).getFile());
            Log.e("cek nama file", file.getName());
            namaFile = file.getName();
            if (ConnectionDetector.isConnectingToInternet(getActivity())) {
                // namaFile is already assigned at this point, which doInBackground depends on.
                new DownloadFile(getActivity()).execute(list.get(position).getFile());
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Error")
                        .setContentText("Periksa koneksi anda")
                        .show();
            }
        } catch (Exception e) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Error")
                    .setContentText("Tidak ada file")
                    .show();
        }
    }

    @Override
    public void onCallBackViewPDF(int position) {
        try {
            // Unlike a download, this passes the remote URL itself, with an empty "asal" rather
            // than "download".
            File file = new File(list.get(position).getFile());
            String url = list.get(position).getFile();
            String namefile = file.getName();
            Bundle bundle = new Bundle();
            bundle.putString("urlpdf", url);
            bundle.putString("namepdf", namefile);
            bundle.putString("asal", "");
            Intent intent = new Intent(getActivity(), PDFGuidelines.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Error")
                    .setContentText("Tidak ada file")
                    .show();
        }
    }

    /**
     * Downloads one URL into the public Downloads directory while holding a partial wake lock and
     * a determinate progress dialog; success is reported through its sukses field, not through the
     * result string.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {

        /**
         * The activity captured at tap time; used for the wake lock and to start PDFGuidelines
         * from the success dialog.
         */
        private Context context;
        private PowerManager.WakeLock mWakeLock;
        /**
         * Set false in onPreExecute and true only after every byte has been written and both
         * streams closed.
         */
        boolean sukses;
        /**
         * Bytes returned by the last read; -1 ends the copy loop.
         */
        int count;

        public DownloadFile(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            sukses=false;
            // A partial wake lock keeps the CPU running while the screen is off so the copy loop
            // is not suspended; onPostExecute releases it.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            // The fragment's single ProgressDialog is reused for every download and set to a 0 to
            // 100 horizontal bar that cannot be cancelled.
            prog.setMessage("Unduh file,mohon tunggu...");
            prog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            prog.setIndeterminate(false);
            prog.setMax(100);
            prog.setCanceledOnTouchOutside(false);
            prog.setCancelable(false);
            prog.show();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            try {
                // membuat url
                URL url = new URL(sUrl[0]);

                // membuka koneksi
                URLConnection connection = url.openConnection();
                // getContentLength returns -1 when the server sends no length, which disables
                // progress updates below.
                connection.connect();
                // dapatkan besar-nya file
                int fileLength = connection.getContentLength();

                // download files
                input = new BufferedInputStream(url.openStream(), 8192);

                // Writability is only logged; the write is attempted either way.
                if (DownloadHelper.isExternalStorageWritable()) {
                    Log.e("cek","true");
                } else {
                    Log.e("cek","false");
                }

                // simpan pada local storage
                dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

                // FileOutputStream without append truncates, so downloading a file with the same
                // name overwrites the earlier copy.
                output = new FileOutputStream(dir+"/" + namaFile);
                absolutepath = dir+"/" + namaFile;

                Log.e("coba",absolutepath);

                byte data[] = new byte[1024];
                // Local byte counter that shadows the fragment's total; it is a long so total *
                // 100 cannot overflow for large files.
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;

                    // mempublikasikan progres, hanya jika besar file diketahui
                    if (fileLength > 0) {
                        // With fileLength 2048000 and 1024000 bytes read, (1024000 * 100) /
                        // 2048000 publishes "50".
                        if (fileLength > 0) publishProgress("" + (int) ((total * 100) / fileLength));
                    }

                    // tulis ke file
                    output.write(data, 0, count);

                }
                output.flush();
                output.close();
                input.close();
                // Reached only if no step above threw, so a partial file leaves sukses false.
                sukses=true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("cek error",e.getMessage()+"aaa");

            } finally {
                // On the exception path this is where the streams get closed; on the normal path
                // they were already closed and any error here is ignored.
                try { if (output != null) output.close(); } catch (Exception ignored) {}
                try { if (input != null) input.close(); } catch (Exception ignored) {}
            }
            // The result is not used; onPostExecute reads sukses instead.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            // Progress travels as a string and is parsed back to the 0 to 100 value set by setMax.
            prog.setProgress(Integer.parseInt(values[0]));

        }

        @Override
        protected void onPostExecute(String result) {
            // Released before the isAdded check, so the lock is let go even when the fragment has
            // been detached.
            mWakeLock.release();
            // A screen rotated or closed meanwhile has detached this fragment: its progress dialog
            // went with that screen, and no activity is left to show the result in.
            if (!isAdded()) return;
            prog.dismiss();
            if (sukses){
                // Called only after a successful download, with the position saved when the item
                // was tapped.
                presenter.onDetail(post);
                new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Message")
                        .setContentText("File berhasil didownload")
                        .setCancelText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // Opens the viewer on the local copy, using the same extras as the
                                // notification's intent.
                                Intent intent = new Intent(context, PDFGuidelines.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("path", absolutepath);
                                bundle.putBoolean("hasil", sukses);
                                bundle.putString("asal", "download");
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        })
                        .show();
            }
            else
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Error")
                        .setContentText("File gagal didownload")
                        .show();

            // Posted on both success and failure; the flag picks the title and text.
            showNotification(sukses);
        }
    }


    @SuppressLint("NewApi")
    private void showNotification(boolean sukses) {
        // The system's default notification sound, attached to the builder below.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent intent = new Intent(getActivity(), PDFGuidelines.class);
        Bundle bundle = new Bundle();
        bundle.putString("path",absolutepath);
        bundle.putBoolean("hasil",sukses);
        bundle.putString("asal","download");
        intent.putExtras(bundle);
        // Using the current time as the request code keeps each download's PendingIntent distinct,
        // so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification.
        PendingIntent contentIntent = PendingIntent.getActivity(getActivity(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);;

        android.support.v4.app.NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(sukses?"File berhasil didownload!":"File gagal didownload!")
                .setContentText(sukses?"Silahkan buka!":"Ada kesalahan!")
                .setAutoCancel(true)
                .setSound(notification);

        builder.setContentIntent(contentIntent);

        // Vibrates the device directly for 500 ms, separately from the vibration pattern set on
        // the notification.
        Vibrator v = (Vibrator)getActivity(). getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);

        // The first value is the delay before vibration starts; the rest alternate on and off,
        // each 1000 ms.
        builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        Notification n = builder.build();

        NotificationManager nm = (NotificationManager) getActivity().  getSystemService(Context.NOTIFICATION_SERVICE);

        n.flags |= Notification.FLAG_AUTO_CANCEL;

        // The id comes from the current time cut to an int, so each download posts a new
        // notification instead of replacing the previous one.
        nm.notify((int) Calendar.getInstance().getTimeInMillis(), n);
    }

}
