/*
 * Shows a swipe-refreshable list of guideline items fetched through PresenterInfo, feeds the
 * already-fetched list into the RecyclerView five items at a time as the user scrolls, and lets
 * each item be opened in PDFGuidelines or downloaded. onCreateView must run first: it binds the
 * views, builds the dialogs, layout manager and presenter, then posts the first fetch. The
 * presenter answers through onsuccess, which replaces list and restarts paging. Adapter callbacks
 * hand a list position to onCallbackPosition or onCallBackViewPDF. A download runs in
 * DownloadFile, which reads namaFile and post from the fragment, writes dir and absolutepath back,
 * and reports the result by dialog and notification.
 */
package com.sytelio.rephillips.view.fragment.guidelines;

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
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * One instance serves as the refresh listener, the presenter's view and the adapter's callback
 * target, so all three kinds of event land on the shared fields below.
 */
public class Planogram extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IteratorNews.viewInfo, AdapterProductKnowledge.AdapterCallback {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    LinearLayoutManager llm;
    /**
     * Holds the full fetched list. Adapters only get copies of prefixes of it that start at item
     * 0, so any adapter position is also an index into this list.
     */
    List<ModelInfo> list;
    AdapterProductKnowledge adapter;

    PresenterInfo presenter;

    private static final int SIMULATED_LOADING_TIME_IN_MS = 1500;
    /**
     * Index of the last page shown by scrolling. Page 0 is the first five items, and each
     * onsuccess resets it to 0.
     */
    private int page;
    private static final int MAX_ITEMS_PER_REQUEST = 5;
    /**
     * Holds the size of the fetched list, set in onsuccess. getItemsToBeLoaded clamps its end to
     * this value.
     */
    int total = 0;
    SweetAlertDialog dialog = null;
    /**
     * Horizontal progress dialog reused by every download. DownloadFile sets it up, updates it and
     * dismisses it.
     */
    ProgressDialog prog;
    boolean sukses = false;
    /**
     * File name of the item last chosen. DownloadFile reads it to build the target path, so it
     * must be set before that task starts.
     */
    private String namaFile;
    /**
     * Full path written by the latest download. It is used to delete a partial file, to open the
     * file from the success dialog and to open it from the notification.
     */
    String absolutepath = "";
    @BindView(R.id.empty)
    ImageView empty;

    String dir = "";

    /**
     * Position of the item last chosen. presenter.onDetail receives it after a view or after a
     * completed download.
     */
    int post = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_planogram, container, false);

        ButterKnife.bind(this, v);

        dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);

        prog = new ProgressDialog(getActivity());

        llm = new LinearLayoutManager(getActivity());
        list = new ArrayList<>();
        rv.setHasFixedSize(false);
        rv.setLayoutManager(llm);
        rv.addOnScrollListener(createInfiniteScrollListener());

        presenter = new PresenterInfo(getActivity(), this);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Posting runs the first fetch from the UI thread's queue after onCreateView has returned,
        // with the refresh spinner showing. The argument 2 is the same one onRefresh passes.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(true);
                                        presenter.getData(2);
                                    }
                                }
        );

        return v;
    }


    /**
     * Shows a warning dialog with title a and text b. Every error path and the failed download use
     * it.
     */
    private void message(String a, String b) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(a)
                .setContentText(b)
                .show();
    }


    private InfiniteScrollListener createInfiniteScrollListener() {
        return new InfiniteScrollListener(MAX_ITEMS_PER_REQUEST, llm) {

            @Override
            public void onScrolledToEnd(final int firstVisibleItemPosition) {
                // page counts the pages shown. With 12 items, the first end of scroll gives start
                // 5 and shows items 0 to 9. The second gives start 10 and shows items 0 to 11
                // after clamping. The third gives start 15, which is past the end, so only the bar
                // is hidden.
                simulateLoading();
                page++;
                int start = page * MAX_ITEMS_PER_REQUEST;
                boolean allItemsLoaded = start >= list.size();

                if (allItemsLoaded) {
                    progressBar.setVisibility(View.GONE);
                    // or check if backend has more items
                } else {
                    // Builds a new adapter that holds the pages shown so far, from item 0, so its
                    // positions index list and its callbacks hand on to the fragment's. It is
                    // handed to refreshView with the current first visible position.
                    List<ModelInfo> itemsLocation = getItemsToBeLoaded(0, start + MAX_ITEMS_PER_REQUEST);
                    AdapterProductKnowledge adapter = new AdapterProductKnowledge(getActivity(), itemsLocation, new AdapterProductKnowledge.AdapterCallback() {
                        @Override
                        public void onCallBackViewPDF(int position) {
                            Planogram.this.onCallBackViewPDF(position);
                        }
                        @Override
                        public void onCallbackPosition(final int position) {
                            Planogram.this.onCallbackPosition(position);
                        }
                    });
                    refreshView(rv, adapter, firstVisibleItemPosition);
                }
            }
        };
    }

    /**
     * Copies list from start up to min(end, total) into a new LinkedList, so the adapter holds its
     * own list rather than a subList view. For example, total 3 with end 5 yields items 0 to 2.
     * start must not exceed total, or subList throws.
     */
    private List<ModelInfo> getItemsToBeLoaded(int start, int end) {
        int a = end;
        if (end > total) a = total;
        List<ModelInfo> ds = list.subList(start, a);

        List<ModelInfo> ds1 = new LinkedList<ModelInfo>();
        ds1.addAll(ds);
        return ds1;
    }

    /**
     * Shows the progress bar, waits 1500 ms off the UI thread, then hides it. No data is loaded
     * here. Any exception thrown while hiding the bar is ignored.
     */
    private void simulateLoading() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... nothing) {
                try {
                    Thread.sleep(SIMULATED_LOADING_TIME_IN_MS);
                } catch (InterruptedException e) {
                    Log.e("MainActivity", e.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void nothing) {
                try {
                    progressBar.setVisibility(View.GONE);

                } catch (Exception e) {

                }
            }
        }.execute();
    }

    /**
     * These are the loading hooks of IteratorNews.viewInfo. They drive both the blocking dialog
     * and the refresh spinner.
     */
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (dialog.isShowing()) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Replaces the whole list and restarts at page 0 with the first five items. The empty image
     * shows when nothing came back. total must be set before getItemsToBeLoaded reads it.
     */
    @Override
    public void onsuccess(List<ModelInfo> list) {
        this.list = list;
        empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        total = list.size();
        page = 0;
        adapter = new AdapterProductKnowledge(getActivity(), getItemsToBeLoaded(0, MAX_ITEMS_PER_REQUEST), this);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        message("Error", message);
    }

    @Override
    public void onRefresh() {
        presenter.getData(2);
    }


    /**
     * Starts a download of the item's file. The name is the last path segment of the stored file
     * string, so a/b/plan.pdf gives plan.pdf. A bad position or a null file string ends in the
     * catch and shows an error. Without a connection no task starts.
     */
    @Override
    public void onCallbackPosition(final int position) {


        this.post = position;

        try {

            File file = new File(list.get(position).getFile());

            Log.e("cek nama file", file.getName());
            namaFile = file.getName();
            if (ConnectionDetector.isConnectingToInternet(getActivity()))
                new DownloadFile(getActivity()).execute(list.get(position).getFile());
            else
                message("Error", "Periksa koneksi anda");
        } catch (Exception e) {
            message("Error", "Tidak ada file");
        }

    }

    /**
     * Opens the item in PDFGuidelines with its URL and file name and an empty asal, then reports
     * the position to presenter.onDetail. A failure such as a bad position shows an error, and
     * onDetail is then not reached.
     */
    @Override
    public void onCallBackViewPDF(int position) {
        this.post = position;
        try {

            File file = new File(list.get(position).getFile());
            String url = list.get(position).getFile();
            namaFile = file.getName();
            Bundle bundle = new Bundle();
            bundle.putString("urlpdf", url);
            bundle.putString("namepdf", namaFile);
            bundle.putString("asal", "");

            Intent intent = new Intent(getActivity(), PDFGuidelines.class);
            intent.putExtras(bundle);
            startActivity(intent);
            presenter.onDetail(post);
        } catch (Exception e) {
            message("Error", "Tidak ada file");
        }


    }

    /**
     * Posts a notification whose tap reopens PDFGuidelines on absolutepath, together with the
     * result flag a. It vibrates the device once for 500 ms right away and also sets a vibrate
     * pattern on the notification itself.
     */
    @SuppressLint("NewApi")
    private void showNotification(boolean a) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        Intent intent = new Intent(getActivity(), PDFGuidelines.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", absolutepath);
        bundle.putBoolean("hasil", a);
        bundle.putString("asal", "download");
        intent.putExtras(bundle);
        // PendingIntent matching ignores extras, so each call uses its own request code to get a
        // new PendingIntent carrying its own extras.
        PendingIntent contentIntent = PendingIntent.getActivity(getActivity(), (int) System.currentTimeMillis(),
                intent, 0);

        NotificationCompat.Builder b = new NotificationCompat.Builder(getActivity());
        b.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(a ? "File berhasil didownload!" : "File gagal didownload!")
                .setContentText(a ? "Silahkan buka!" : "Ada kesalahan!")
                .setAutoCancel(true)
                .setSound(alarmSound);
        b.setContentIntent(contentIntent);

        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);

        b.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        Notification notification = b.build();
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // The id comes from the current time, so successive notifications normally don't replace
        // one another.
        notificationManager.notify((int) Calendar.getInstance().getTimeInMillis(), notification);
    }


    /**
     * Downloads the URL passed to execute into the public Downloads directory under namaFile,
     * holding a wake lock and showing the shared progress dialog. The outcome is kept in this
     * task's own sukses field, which is separate from the fragment's field of that name.
     * doInBackground always returns null.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {
        private Context context;
        private PowerManager.WakeLock mWakeLock;
        boolean sukses;
        /**
         * Byte count from the latest read, or -1 once the stream has ended.
         */
        int count;

        public DownloadFile(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            sukses = false;
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            prog.setMessage("Unduh file,mohon tunggu...");
            prog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            prog.setIndeterminate(false);
            // The dialog runs from 0 to 100, matching the percentages published by doInBackground.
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

                URL url = new URL(sUrl[0]);

                // This connection only supplies the content length. The bytes are read from a
                // second stream opened by openStream.
                URLConnection conection = url.openConnection();
                conection.connect();


                // getContentLength returns -1 when the length is unknown. In that case no progress
                // is published and the dialog stays at 0.
                int lenghtOfFile = conection.getContentLength();

                input = new BufferedInputStream(url.openStream(), 8192);
                if (DownloadHelper.isExternalStorageWritable()) Log.e("cek", "true");
                else Log.e("cek", "false");
                dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

                output = new FileOutputStream(dir + "/" + namaFile);
                absolutepath = dir + "/" + namaFile;

                Log.e("coba", absolutepath);
                byte data[] = new byte[1024];

                // Declared as a long, which shadows the fragment's total, so total * 100 can't
                // overflow for large files. For example, 1024 of 2048 bytes publishes 50.
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                sukses = true;

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("cek error", e.getMessage() + "aaa");
            } finally {
                try {
                    if (output != null) output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (input != null) input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The partial file is deleted only when output was opened. A failure before that
                // point leaves any earlier file at absolutepath untouched.
                if (!sukses && output != null) new File(absolutepath).delete();
            }
            return null;

        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            prog.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        protected void onPostExecute(String result) {
            // The lock is released before the isAdded check, so it is freed even when no result is
            // shown.
            mWakeLock.release();
            // A screen rotated or closed meanwhile has detached this fragment: its progress dialog
            // went with that screen, and no activity is left to show the result in.
            if (!isAdded()) return;
            prog.dismiss();
            if (sukses) {
                // Only a completed download reports its position to the presenter.
                presenter.onDetail(post);
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Message")
                        .setContentText("File berhasil didownload")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // Opens PDFGuidelines on the saved file, using the context given
                                // when the task was created.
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
            } else {
                message("Message", "File gagal didownload");
            }

            // The notification is posted on success and on failure alike.
            showNotification(sukses);
        }
    }


}
