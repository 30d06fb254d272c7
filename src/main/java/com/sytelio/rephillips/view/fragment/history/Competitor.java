/*
 * Shows the competitor promo reports kept on the device, lets the user upload the ones not yet
 * sent, and lets them wipe the history. onCreateView builds the views, a reusable progress dialog
 * and the presenter, then calls setAdapter, which reads the reports from RealmHistoryRepair and
 * switches between the empty image and the list. onUpload stores the report's id in idUpload
 * before posting, and the presenter answers through showLoading, dismissLoading, onFailure or
 * onSuccessCompetiror. The last marks idUpload as sent and reloads the list. realmHistoryRepair is
 * created inside setAdapter, so the delete and success handlers depend on setAdapter having run at
 * least once.
 */
package com.sytelio.rephillips.view.fragment.history;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterHistoryGallery;
import com.sytelio.rephillips.dbhelper.HistoryCompetitor;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.presenter.PresenterCompetitor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Lists the competitor promo reports stored on the device. Reports saved in offline mode
 * ("Offline") can be uploaded one at a time; a long press on fab deletes the whole history after
 * confirmation, a short tap only shows a hint.
 */
public class Competitor extends Fragment implements AdapterHistoryGallery.AdapterCallback,
        IteratorGeneral.viewAddCompetitor {

    FloatingActionButton fab;
    RecyclerView rv;
    ImageView noresult;
    LinearLayoutManager llm;
    AdapterHistoryGallery adapter;
    List<HistoryCompetitor> list;
    /**
     * Replaced by a new instance on every setAdapter call; deleting and marking as sent use
     * whichever instance was made last.
     */
    RealmHistoryRepair realmHistoryRepair;
    PresenterCompetitor presenter;
    /**
     * One progress dialog is reused for every upload; showLoading and dismissLoading check it for
     * null before using it.
     */
    SweetAlertDialog loading = null;
    /**
     * Id of the report being uploaded; marked as sent when the server accepts it.
     */
    private int idUpload = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_history_competitor, container, false);
        fab = (FloatingActionButton) v.findViewById(R.id.fab);
        rv = (RecyclerView) v.findViewById(R.id.rv);
        noresult = (ImageView) v.findViewById(R.id.noresult);
        // Not cancelable, so the dialog stays up until dismissLoading closes it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        list = new ArrayList<>();
        llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);
        // The fragment is passed as the presenter's view, which is how showLoading,
        // dismissLoading, onFailure and onSuccessCompetiror are reached.
        presenter = new PresenterCompetitor(getActivity(), this);
        // Must come after noresult, fab and rv are assigned, because setAdapter uses all three; it
        // also creates realmHistoryRepair for the delete handler below.
        setAdapter();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Tekan dan tahan untuk menghapus history!", Toast.LENGTH_SHORT).show();
            }
        });
        // Long press on the button asks before clearing the competitor history
        fab.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Delete History")
                        .setContentText("Anda yakin akan menghapus history Competitor?")
                        .setConfirmText("Ya")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // Once the stored reports are deleted, setAdapter rereads storage,
                                // so an emptied history shows the no-result image and hides fab.
                                realmHistoryRepair.deleteCompetitor();
                                setAdapter();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .show();
                // Returning true consumes the long press, so the short-tap hint toast does not
                // also appear.
                return true;
            }
        });
        return v;
    }

    /**
     * Reloads the list from storage.
     */
    public void setAdapter() {
        realmHistoryRepair = new RealmHistoryRepair(getContext());
        list = realmHistoryRepair.showHistoryCompetitors();
        // With no reports there is nothing to delete, so fab is hidden along with the list
        // content.
        if (list.size() == 0) {
            noresult.setVisibility(View.VISIBLE);
            fab.hide();
        } else {
            noresult.setVisibility(View.GONE);
            fab.show();
        }
        // A fresh adapter is built on each reload with this fragment as its callback.
        adapter = new AdapterHistoryGallery(getActivity(), list, this);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends a stored offline report with the day it was made. Reports already sent are not sent
     * again.
     */
    @Override
    public void onUpload(int position, List<HistoryCompetitor> list) {
        // position indexes the list handed in by the adapter, not the fragment's own list field.
        final HistoryCompetitor data = list.get(position);
        // status becomes true only when a report reached the server, so this stops a second upload
        // of the same report.
        if (data.isStatus()) {
            Toast.makeText(getActivity(), "Data sudah terkirim!", Toast.LENGTH_SHORT).show();
            return;
        }
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Konfirmasi")
                .setContentText("Anda yakin akan upload data ke server?")
                .setConfirmText("Ya")
                .setCancelText("Tidak")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // idUpload is read later in onSuccessCompetiror; if a second upload starts
                        // before the first one answers, the later id is the one marked as sent.
                        idUpload = data.getId();
                        // The photo is read from the file path saved with the report when it was
                        // stored.
                        File file = new File(data.getPhoto());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                        // The image goes in a multipart part named "photo" and keeps the file's
                        // own name.
                        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
                        // The date is joined with hyphens and no zero padding, e.g. "<year>-3-9".
                        presenter.onpPostCompetitorDate(body, data.getStore_id(),
                                toRequestBody(data.getSku()), toRequestBody(data.getPromo_type()),
                                toRequestBody(data.getInformation()), toRequestBody(data.getStart_period()),
                                toRequestBody(data.getEnd_period()), data.getIdcompetitor(),
                                data.getYear() + "-" + data.getMonth() + "-" + data.getDay());
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Each text field of the report is sent as a plain-text part.
     */
    private static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        // isShowing is checked so dismiss is only called on a dialog that is actually showing.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onFailure(String message) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    /**
     * The server accepted the upload: the stored report is marked as sent and the list reloaded.
     */
    @Override
    public void onSuccessCompetiror(String message, int id) {
        // The report to mark is taken from idUpload; the id argument is not used here.
        realmHistoryRepair.changestatusById(idUpload);
        // The reload redraws the row with its new sent status.
        setAdapter();
        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message)
                .show();
    }

}
