/*
 * Shows a list of items fetched through a presenter, then reveals that list five items at a time
 * as the user scrolls to the end. Page 1 is requested when the screen opens and again on
 * pull-to-refresh. The presenter reports back through showLoading, dismissLoading, onsuccess and
 * onFailure, and onsuccess replaces the list and starts paging over. Tapping an item either opens
 * its file URL in the PDF screen, or downloads the file into the public Downloads folder with a
 * progress dialog; a dialog and a system notification then report the result. The fields post,
 * namaFile and absolutepath carry the tapped item and the saved path from the tap handler to the
 * download task and the notification.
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
 * Serves both as the presenter's view and as the adapter's callback, so the presenter and the item
 * rows both report back into this fragment.
 */
public class ProductKnowledge extends Fragment implements  SwipeRefreshLayout.OnRefreshListener,IteratorNews.viewInfo, AdapterProductKnowledge.AdapterCallback {
    AdapterProductKnowledge adapter;
    /**
     * Size of each chunk revealed locally; it is also handed to the scroll listener.
     */
    private static final int MAX_ITEMS_PER_REQUEST = 5;
    /**
     * Length in milliseconds of the pause that keeps the footer progress bar visible; no data is
     * fetched during it.
     */
    private static final int SIMULATED_LOADING_TIME_IN_MS = 1500;

    /**
     * Zero-based index of the last chunk revealed; onsuccess resets it to 0, and it is incremented
     * before each new chunk.
     */
    private int page;
    PresenterInfo presenter;
    LinearLayoutManager llm;
    /**
     * Full result of the last fetch; every adapter shows a prefix of it starting at item 0, so
     * adapter positions index it directly.
     */
    List<ModelInfo> list;


    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    ProgressDialog prog;



    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * Size of list, used to cap the end of each chunk.
     */
    int total=0;
    SweetAlertDialog dialog=null;

    boolean sukses = false;
    String absolutepath="";
    String dir="";
    /**
     * Position of the item most recently tapped; the download task's onPostExecute reads it later
     * to report that item to the presenter.
     */
    int post=0;

    /**
     * Last path segment of the tapped item's file URL; the download is saved under this name.
     */
    private String namaFile;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_product_knowledge,container,false);
        ButterKnife.bind(this,v);
        // Modal dialog shown by showLoading while the presenter works; the user cannot cancel it.
        dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);
        prog = new ProgressDialog(getActivity());


        llm = new LinearLayoutManager(getActivity());
        list= new ArrayList<>();
        rv.setHasFixedSize(false);
        rv.setLayoutManager(llm);
        rv.addOnScrollListener(createInfiniteScrollListener());
        presenter= new PresenterInfo(getActivity(),this);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting delays the first fetch until the layout has been attached, so the refresh
        // spinner can be shown; the result arrives through onsuccess.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getData(1);
            }
        });





        return v;
    }
    private void message(String title,String text){
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(text)
                .show();
    }
    /**
     * When the list is scrolled to the end, one more chunk is revealed. Example: moving from page
     * 1 to page 2 gives start 10; with 12 items, rows 0 to 11 (end 15 capped to 12) are bound to a
     * new adapter. With exactly 10 items, start 10 >= 10, so only the footer bar is hidden.
     */
    private InfiniteScrollListener createInfiniteScrollListener() {
        return new InfiniteScrollListener(MAX_ITEMS_PER_REQUEST, llm) {
            @Override
            public void onScrolledToEnd(final int firstVisibleItemPosition) {
                // The timed footer pause runs alongside this code; the next chunk is bound
                // straight away, not after the pause.
                simulateLoading();
                page=page+1;
                final int start = page * MAX_ITEMS_PER_REQUEST;
                final boolean allItemsLoaded = start >= list.size();
                if (allItemsLoaded) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    final int end= start + MAX_ITEMS_PER_REQUEST;
                    List<ModelInfo> itemsLocation = getItemsToBeLoaded(0, end);
                    // This adapter holds the pages shown so far, from item 0, so its positions
                    // index `list` and its callbacks hand on to the fragment's.
                    AdapterProductKnowledge adapter= new AdapterProductKnowledge(getActivity(),itemsLocation, new AdapterProductKnowledge.AdapterCallback() {
                        @Override
                        public void onCallbackPosition(int post) {
                            ProductKnowledge.this.onCallbackPosition(post);
                        }

                        @Override
                        public void onCallBackViewPDF(int post) {
                            ProductKnowledge.this.onCallBackViewPDF(post);
                        }
                    });
                    // Swaps in the larger adapter and passes the position that was first visible
                    // before the swap.
                    refreshView(rv, adapter, firstVisibleItemPosition);

                }
            }
        };
    }

    /**
     * Copies list[start, end) into a new LinkedList, with end capped at total; for example, total
     * 7 and end 10 gives items 0 to 6. Because it is a copy, the adapter is not tied to later
     * changes in list, as a subList view would be.
     */
    private List<ModelInfo> getItemsToBeLoaded(int start, int end) {
        int a=total;
        if (end > total) {
            end= a;
        }
        List<ModelInfo> avilablePlaces = list.subList(start,end);
        final List<ModelInfo> itemsLocation = new LinkedList<>();
        itemsLocation.addAll(avilablePlaces);
        return itemsLocation;
    }

    /**
     * Shows the footer progress bar, sleeps on a background thread for the pause length, then
     * hides the bar on the UI thread.
     */
    private void simulateLoading() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(final Void... unused) {

                try {
                    Thread.sleep(SIMULATED_LOADING_TIME_IN_MS);
                } catch (InterruptedException e) {
                    Log.e("MainActivity", e.getMessage());
                }

                return null;
            }

            @Override
            protected void onPostExecute(final Void unused) {
                // The guard covers the case where unbinding has already set progressBar to null
                // before the pause ends.
                try{
                    progressBar.setVisibility(View.GONE);
                }catch(Exception e){

                }

            }
        }.execute();
    }



    /**
     * Shows both the swipe spinner and the modal dialog; dismissLoading clears both.
     */
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null){
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (dialog.isShowing() && dialog!=null){
            dialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onsuccess(List<ModelInfo> response) {
        list=response;
        total=response.size();
        page=0;
        if (response.size()==0){
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        adapter= new AdapterProductKnowledge(getActivity(),getItemsToBeLoaded(0, MAX_ITEMS_PER_REQUEST),this);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String err) {
        message("Error", err);
    }

    /**
     * Pull-to-refresh fetches page 1 again, and onsuccess then resets the page count.
     */
    @Override
    public void onRefresh() {
        presenter.getData(1);
    }

    /**
     * Downloads the tapped item's file. Any exception, such as a bad position or a null file
     * value, ends in the no-file warning. Without a connection, only a warning is shown and no
     * download starts.
     */
    @Override
    public void onCallbackPosition(int post) {
        this.post = post;
        try {
            File file = new File(list.get(post).getFile());
            Log.e("cek nama file", file.getName());
            // Kept for the download task, which saves the file under this name.
            namaFile = file.getName();
            if (ConnectionDetector.isConnectingToInternet(getActivity())) {
                new DownloadFile(getActivity()).execute(list.get(post).getFile());
            }else{
                message("Error","Periksa koneksi anda");
            }
        }catch (Exception e){
            message("Error","Tidak ada file");
        }
    }

    @Override
    public void onCallBackViewPDF(int post) {
        this.post = post;
        try{
            File file = new File(list.get(post).getFile());
            String url = list.get(post).getFile();
            String nama= file.getName();
            Bundle bundle = new Bundle();
            bundle.putString("urlpdf", url);
            bundle.putString("namepdf", nama);
            bundle.putString("asal","view");
            Intent i = new Intent(getActivity(), PDFGuidelines.class);
            i.putExtras(bundle);
            startActivity(i);
            presenter.onDetail(this.post);
        }catch (Exception e){
            message("Error","Tidak ada file");
        }
    }
    /**
     * Copies a URL into the public Downloads folder under namaFile and reports percent progress to
     * prog. It holds a partial wake lock so the CPU keeps running while the screen is off. Its own
     * sukses field hides the fragment's field and carries the result from doInBackground to
     * onPostExecute.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {
        private Context context;
        private PowerManager.WakeLock mWakeLock;
        int count;
        boolean sukses;

        public DownloadFile(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {

            sukses = false;
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            // Acquired here and released in onPostExecute.
            mWakeLock.acquire();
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
                // Only the first argument is used.
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                if (DownloadHelper.isExternalStorageWritable()) {
                    Log.e("cek", "true");

                } else {
                    Log.e("cek", "false");
                }


                dir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

                // Output stream
                output = new FileOutputStream(dir+"/"+namaFile);
                absolutepath=dir+"/"+namaFile;

                Log.e("coba",absolutepath);

                byte data[] = new byte[1024];

                // Bytes copied so far; this local long hides the fragment's int total.
                long total = 0;

                // Progress is total*100/length, computed in long arithmetic; 3,000 of 12,000 bytes
                // publishes "25". When the length is unknown, getContentLength returns -1 and no
                // progress is published.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) publishProgress((int) (total * 100 / lenghtOfFile) + "");

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // Set only after every byte has been written and both streams closed; any earlier
                // exception leaves it false.
                sukses = true;


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("cek error", e.getMessage() + "aaa");
            } finally {
                // Closing a second time after the normal path is harmless, and this still closes
                // the streams when an exception skipped the normal close.
                try { if (output != null) output.close(); } catch (Exception ignored) {}
                try { if (input != null) input.close(); } catch (Exception ignored) {}
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Progress arrives as a string and is parsed back to an int here, on the UI thread.
            prog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String content) {


            // Released before the attached check, so the lock is freed even when no result can be
            // shown.
            mWakeLock.release();
            // A screen rotated or closed meanwhile has detached this fragment: its progress dialog
            // went with that screen, and no activity is left to show the result in.
            if (!isAdded()) return;
            prog.dismiss();

            // On success the presenter is told about the item, and the dialog's OK button opens
            // the saved file in the PDF screen.
            if (sukses) {
                presenter.onDetail(post);

                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Message")
                        .setContentText("File berhasil didownload")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                Intent intent = new Intent(context, PDFGuidelines.class);
                                Bundle b = new Bundle();
                                b.putString("path", absolutepath);
                                b.putBoolean("hasil", sukses);
                                b.putString("asal","download");
                                intent.putExtras(b);
                                context.startActivity(intent);
                            }
                        })
                        .show();


            } else {
                message("Message", "File gagal didownload");
            }
            // A notification is posted for both outcomes, with its text chosen by sukses.
            showNotification(sukses);


        }

    }

    /**
     * Posts a notification whose tap opens the PDF screen with the saved path and the result, and
     * vibrates the device once for 500 ms straight away. The request code and the notification id
     * both come from the current time cast to an int, so downloads made at different times get
     * separate entries instead of replacing each other.
     */
    @SuppressLint("NewApi")
    private void showNotification(boolean str) {
        Uri ringURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(getActivity(), PDFGuidelines.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", absolutepath);
        bundle.putBoolean("hasil", str);
        bundle.putString("asal","download");
        intent.putExtras(bundle);
        PendingIntent pIntent = PendingIntent.getActivity(getActivity(), (int) System.currentTimeMillis(), intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity());
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(str?"File berhasil didownload!":"File gagal didownload!")
                .setContentText(str?"Silahkan buka!":"Ada kesalahan!")
                .setAutoCancel(true).setSound(ringURI);
        builder.setContentIntent(pIntent);
        //(kode dibawah ini) untuk getting system service vibrator memberikan getaran disamping notif berbunyi / alert
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        v.vibrate(500);//Vibrate for 500 milliseconds

        // Alternating wait and vibrate durations in milliseconds for the notification itself,
        // separate from the immediate vibration above.
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        builder.setVibrate(pattern);
        Notification notifi = builder.build();
        NotificationManager manager = (NotificationManager) getActivity().getSystemService(getActivity().NOTIFICATION_SERVICE);
        notifi.flags |= Notification.FLAG_AUTO_CANCEL;
        int m = (int) Calendar.getInstance().getTimeInMillis();
        manager.notify(m, notifi);
    }
}
