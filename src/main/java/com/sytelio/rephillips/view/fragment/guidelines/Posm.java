/*
 * Shows a paged list of guideline items fetched by PresenterInfo and lets the user open or
 * download each item's file. The presenter reports back through showLoading, dismissLoading,
 * onsuccess and onFailure. onsuccess keeps the full result in list and shows the first five items,
 * and each scroll to the end rebuilds the adapter with five more. Item taps come back through the
 * adapter callbacks: one opens PDFGuidelines on the remote file, and the other runs DownloadFile,
 * which saves the file into the public Downloads folder and then offers it in a dialog and a
 * notification. The fields post, namaFile and absolutepath carry state from the tap to the
 * finished download.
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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class Posm extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IteratorNews.viewInfo, AdapterProductKnowledge.AdapterCallback {

    /**
     * Page size: the first load shows this many items, and each scroll to the end adds this many
     * more.
     */
    private static final int MAX_ITEMS_PER_REQUEST = 5;
    /**
     * How long the footer progress bar stays visible after a scroll to the end; it does not delay
     * the items themselves.
     */
    private static final int SIMULATED_LOADING_TIME_IN_MS = 1500;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.empty)
    ImageView empty;
    AdapterProductKnowledge adapter;
    LinearLayoutManager llm;
    PresenterInfo presenter;
    ProgressDialog prog;
    /**
     * Output file name for the next download, set from the tapped item's path in
     * onCallbackPosition before DownloadFile starts.
     */
    private String namaFile;
    /**
     * Index of the last page shown; onsuccess resets it to 0 and every scroll to the end raises it
     * by one.
     */
    private int page;

    public Posm() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_posm2, container, false);
        ButterKnife.bind(this, v);

        dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);



        prog = new ProgressDialog(getActivity());
        llm = new LinearLayoutManager(getActivity());
        // Starts empty, so scroll callbacks that arrive before the first result see size 0 and
        // stop at the list end.
        list = new ArrayList<>();
        rv.setHasFixedSize(false);
        rv.setLayoutManager(llm);
        rv.addOnScrollListener(createInfiniteScrollListener());

        presenter = new PresenterInfo(getActivity(), this);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Posted so it runs after onCreateView returns and the layout is attached, which lets the
        // refresh spinner show during the first request; onRefresh repeats the same request.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getData(3);
            }
        });

        return v;
    }

    private void message(String header, String isi) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(header)
                .setContentText(isi)
                .show();
    }

    private InfiniteScrollListener createInfiniteScrollListener() {
        return new InfiniteScrollListener(MAX_ITEMS_PER_REQUEST, llm) {
            @Override
            public void onScrolledToEnd(final int firstVisibleItemPosition) {
                // AsyncTask.execute runs onPreExecute on this thread at once, so the bar is
                // already visible here; the list-end branch below hides it again straight away.
                simulateLoading();

                // load items and refresh RecyclerView
                page = page + 1;
                // With 12 items, the first scroll gives page 1, start 5 and end 10, so items 0 to
                // 9 show; the second gives start 10 and end 15, which getItemsToBeLoaded cuts to
                // 12; the third gives start 15, which is at least 12, so it is the list end. page
                // keeps rising on later scrolls, and only a new onsuccess sets it back to 0.
                int start = (page * MAX_ITEMS_PER_REQUEST);
                boolean isListEnd = start >= list.size();
                if (isListEnd) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    int end = start + MAX_ITEMS_PER_REQUEST;
                    // The pages shown so far, from item 0, so positions index list.
                    final List<ModelInfo> items = getItemsToBeLoaded(0, end);
                    // The adapter is rebuilt with every loaded item and handed to the library's
                    // refreshView together with the first visible position; the anonymous callback
                    // only forwards taps to this fragment, as passing this would.
                    refreshView(rv, new AdapterProductKnowledge(getActivity(), items, new AdapterProductKnowledge.AdapterCallback() {
                        @Override
                        public void onCallbackPosition(int position) {
                            Posm.this.onCallbackPosition(position);
                        }

                        @Override
                        public void onCallBackViewPDF(int position) {
                            Posm.this.onCallBackViewPDF(position);
                        }
                    }), firstVisibleItemPosition);
                }
            }
        };
    }

    /**
     * Copies list[start, end) into a new LinkedList, with end cut to total so a short last page
     * stays in range; the copy keeps the adapter from holding a subList view backed by the
     * fragment's list. Needs start to be no greater than end.
     */
    private List<ModelInfo> getItemsToBeLoaded(int start, int end) {

        end = end > total ? total : end;

        List<ModelInfo> items = list.subList(start, end);

        List<ModelInfo> reList = new LinkedList<>();
        reList.addAll(items);
        return reList;
    }

    /**
     * Shows the footer progress bar, sleeps for SIMULATED_LOADING_TIME_IN_MS on a background
     * thread, then hides the bar; any exception while hiding it is ignored.
     */
    private void simulateLoading() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                try {
                    Thread.sleep(SIMULATED_LOADING_TIME_IN_MS);
                } catch (InterruptedException e) {
                    String message = e.getMessage();
                    Log.e("MainActivity", message);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        }.execute();
    }

    /**
     * Called by the presenter when a request starts; the dialog is created in onCreateView, before
     * any request is made.
     */
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Called when a request ends; it stops the swipe spinner that onRefresh or the first load
     * turned on.
     */
    @Override
    public void dismissLoading() {
        if (dialog.isShowing() && dialog != null) {
            dialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Full result of the last request; adapters only ever get copies of its leading pages.
     */
    List<ModelInfo> list;
    /**
     * Size of list, kept in step by onsuccess and used to cap page ranges.
     */
    int total = 0;

    /**
     * Replaces the data and restarts paging at page 0, so a refresh always returns to the first
     * five items; with only 3 items, getItemsToBeLoaded cuts the range 0 to 5 down to 0 to 3.
     */
    @Override
    public void onsuccess(List<ModelInfo> list) {
        this.list = list;
        total = list.size();
        page = 0;

        // The empty image is made visible or hidden here.
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }

        adapter = new AdapterProductKnowledge(getActivity(), getItemsToBeLoaded(0, MAX_ITEMS_PER_REQUEST), this);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        message("Error", msg);
    }

    /**
     * Pull to refresh; the presenter answers through onsuccess, which resets paging.
     */
    @Override
    public void onRefresh() {
        presenter.getData(3);
    }

    /**
     * Downloads the tapped item's file. Adapter positions match list indexes because every adapter
     * starts at item 0. The file name is the last segment of the item's path, so docs/guide.pdf
     * gives guide.pdf. It must be in namaFile before the task starts, because doInBackground reads
     * it. A missing file value or a bad position lands in the catch and shows the no-file warning.
     */
    @Override
    public void onCallbackPosition(int position) {
        // Kept for DownloadFile.onPostExecute, which reports this item to the presenter once the
        // download succeeds.
        post = position;

        try {
            File f = new File(list.get(position).getFile());
            Log.e("cek nama file", f.getName());
            namaFile = f.getName();
            if (ConnectionDetector.isConnectingToInternet(getActivity())) {
                new DownloadFile(getActivity()).execute(list.get(position).getFile());
            } else {
                message("Error", "Periksa koneksi anda");
            }

        } catch (Exception e) {
            message("Error", "Tidak ada file");
        }
    }

    /**
     * Opens PDFGuidelines on the remote URL without saving the file, then reports the item to the
     * presenter at once. It passes urlpdf, namepdf and an empty asal, while the download path
     * passes path, hasil and asal "download" instead.
     */
    @Override
    public void onCallBackViewPDF(int position) {
        post = position;
        try {
            File f = new File(list.get(position).getFile());
            String linkPdf = list.get(position).getFile();
            String namePdf = f.getName();

            Bundle args = new Bundle();
            args.putString("urlpdf", linkPdf);
            args.putString("namepdf", namePdf);
            args.putString("asal", "");
            Intent i = new Intent(getActivity(), PDFGuidelines.class);
            i.putExtras(args);

            startActivity(i);
            presenter.onDetail(post);
        } catch (Exception e) {
            message("Error", "Tidak ada file");
        }
    }

    /**
     * Inner task, so it reads namaFile, prog, presenter and post from the fragment and writes dir
     * and absolutepath back to it; its own sukses field shadows the fragment's field of the same
     * name.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {

        private Context context;
        boolean sukses;
        /**
         * Bytes returned by the last read; -1 once the stream has ended.
         */
        int count;

        public DownloadFile(Context context) {
            this.context = context;
        }

        private PowerManager.WakeLock mWakeLock;
        @Override
        protected void onPreExecute() {
            sukses = false;
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running until onPostExecute releases it, so the
            // download can go on with the screen off.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            // The shared prog dialog becomes a non-cancelable bar from 0 to 100, which
            // onProgressUpdate fills.
            prog.setMessage("Unduh file,mohon tunggu...");
            prog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            prog.setIndeterminate(false);
            prog.setMax(100);
            prog.setCanceledOnTouchOutside(false);
            prog.setCancelable(false);
            prog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // This is -1 when the server sends no length; progress is then never published and
                // the bar stays at 0.
                int lenghtOfFile = connection.getContentLength();

                // The bytes are read from url.openStream, not from connection, which only supplied
                // the length.
                input = new BufferedInputStream(url.openStream(),
                        8192);

                boolean cek = DownloadHelper.isExternalStorageWritable();
                if (cek) {
                    Log.e("cek", "true");
                } else {
                    Log.e("cek", "false");
                }

                // Saves into the public Downloads folder under namaFile; FileOutputStream
                // overwrites any file of the same name.
                dir = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath();

                // Output stream
                output = new FileOutputStream(dir + "/" + namaFile);
                // Kept in a field so the success dialog and the notification can open the saved
                // file after this thread ends.
                absolutepath = dir + "/" + namaFile;
                Log.e("coba", absolutepath);


                byte data[] = new byte[1024];

                // This is a long and shadows the fragment's total. For a 2048-byte file, the first
                // 1024 bytes publish 1024*100/2048 = 50, and total*100 stays in range even for
                // large files.
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lenghtOfFile > 0) publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
                // Reached only if every read, write and close succeeded; any exception leaves
                // sukses false and is only logged.
                sukses = true;

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("cek error", ex.getMessage() + "aaa");
            } finally {
                // Closes the streams when an exception skipped the closes above.
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
            }

            // The result is not used; onPostExecute reads sukses instead.
            return null;
        }

        // When Progress changes
        @Override
        protected void onProgressUpdate(String... progress) {
            prog.setProgress(Integer.parseInt(progress[0]));
        }

        // After completing background task
        @Override
        protected void onPostExecute(String file_url) {
            // Released before the isAdded check, so the lock is freed even when the fragment is
            // gone.
            mWakeLock.release();
            // A screen rotated or closed meanwhile has detached this fragment: its progress dialog
            // went with that screen, and no activity is left to show the result in.
            if (!isAdded()) return;
            prog.dismiss();

            if (sukses) {
                // Tapping OK opens the saved copy by its path, using the context captured when the
                // task was built.
                presenter.onDetail(post);

                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Message")
                        .setContentText("File berhasil didownload")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                Intent i = new Intent(context, PDFGuidelines.class);
                                Bundle args = new Bundle();
                                args.putString("path", absolutepath);
                                args.putBoolean("hasil", sukses);
                                args.putString("asal", "download");
                                i.putExtras(args);

                                context.startActivity(i);
                            }
                        })
                        .show();
            } else {
                message("Message", "File gagal didownload");
            }
            // Posted for success and failure alike; getActivity is non-null here because of the
            // isAdded check above.
            showNotification(sukses);
        }
    }

    String absolutepath = "";
    String dir = "";


    int post = 0;

    SweetAlertDialog dialog = null;
    boolean sukses = false;

    /**
     * Tapping the notification opens PDFGuidelines with the same extras as the success dialog,
     * including hasil, so failures are passed on too. The request code and the notification id
     * both come from the current time cast to int, so each download gets its own notification and
     * its own PendingIntent instead of reusing an earlier one that carries old extras.
     */
    @SuppressLint("NewApi")
    private void showNotification(boolean hasil) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent i = new Intent(getActivity(), PDFGuidelines.class);
        Bundle args = new Bundle();
        args.putString("path", absolutepath);
        args.putBoolean("hasil", hasil);
        args.putString("asal", "download");
        i.putExtras(args);
        PendingIntent contentIntent = PendingIntent.getActivity(getActivity(), (int) System.currentTimeMillis(), i, 0);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getActivity())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(hasil ? "File berhasil didownload!" : "File gagal didownload!")
                        .setContentText(hasil ? "Silahkan buka!" : "Ada kesalahan!")
                        .setAutoCancel(true)
                        .setSound(alarmSound);

        mBuilder.setContentIntent(contentIntent);

        //vibrate
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // A half-second vibration right now, apart from the notification's own pattern.
        v.vibrate(500);
        //notification vibrate 5 secs
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        // The pattern alternates waiting and vibrating in milliseconds, which gives two one-second
        // vibrations spread over five seconds.
        mBuilder.setVibrate(pattern);
        Notification note = mBuilder.build();
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotifyMgr =
                (NotificationManager) getActivity().getSystemService(ns);
        note.flags |= Notification.FLAG_AUTO_CANCEL;
        // Issues the notification.
        Calendar now = Calendar.getInstance();
        mNotifyMgr.notify((int) now.getTimeInMillis(), note);
    }
}
