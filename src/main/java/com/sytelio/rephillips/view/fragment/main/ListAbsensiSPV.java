/*
 * Shows a supervisor's list of attendance records for one date and lets the supervisor open,
 * approve, reject or undo them. onCreateView binds the views, builds a blocking progress dialog
 * and formats today as MM/dd/yyyy, then asks PresenterAbsen for that date's records. The presenter
 * answers through the IteratorAbsen.view callbacks: onGetSuccess builds an AdapterListAbsensi
 * whose row callbacks open DetailAbsen, confirm approvals, or confirm a reject or undo before
 * calling back into the presenter. A successful approval reloads the same date. Typing in the
 * search box rebuilds the adapter over a name-filtered copy of the last loaded list.
 */
package com.sytelio.rephillips.view.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterListAbsensi;
import com.sytelio.rephillips.iterator.IteratorAbsen;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.presenter.PresenterAbsen;
import com.sytelio.rephillips.view.activity.DetailAbsen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's view, the pull-to-refresh listener and the SearchView listener all at
 * once, so every reload and every filter pass runs through this one instance and its shared
 * fields.
 */
public class ListAbsensiSPV extends Fragment implements IteratorAbsen.view, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreateView with this fragment as its view, so its results come back through the
     * callback methods below.
     */
    PresenterAbsen presenter;
    LinearLayoutManager llm;
    /**
     * Replaced on every successful load and on every search keystroke, each time with a new
     * adapter and a new callback object.
     */
    AdapterListAbsensi adapter;
    @BindView(R.id.search)
    SearchView search;
    /**
     * Holds the last list delivered to onGetSuccess. Search always filters this full list, not
     * what the adapter shows. It starts empty, so a query typed before the first load yields an
     * empty adapter.
     */
    private List<ModelAbsen> list;
    /**
     * Progress dialog that showLoading shows and dismissLoading hides. It is built once and reused
     * for every load.
     */
    SweetAlertDialog dialog = null;
    int id;
    Date dateNow;
    /**
     * Computed once in onCreateView. Every initial load, refresh and approval sends this same
     * string, so the screen keeps using the date on which the fragment's view was created.
     */
    String getDateNow;
    SimpleDateFormat uiDateFormat;
    /**
     * Ten parallel lists, one per detail field. Index i in each list belongs to the same detail
     * entry. They are fields reused by every row click, cleared and refilled before each detail
     * screen is opened.
     */
    ArrayList<String>
            detailcheckin, detailcheckout, detailalamatIn, detailalamatOut, detailstoreId,
            detailstoreName, detaillatIn, detaillongIn, detaillatOut, detaillongOut;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the rv, swipe_refresh_layout and search ids that the fields
        // above bind to.
        View view = inflater.inflate(R.layout.fragment_content_competitor_repair, container, false);
        ButterKnife.bind(this, view);
        llm = new LinearLayoutManager(getActivity());
        presenter = new PresenterAbsen(getActivity(), this);
        dateNow = new Date();
        // Progress-style dialog. Making it non-cancelable below stops the user from closing it
        // with back while a request runs.
        dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("Loading");
        dialog.setCancelable(false);
        // Zero-padded two-digit month and day followed by the four-digit year, with slashes
        // between them. Digits follow the device's default locale.
        uiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        list = new ArrayList<>();
        detailcheckin = new ArrayList<>();
        detailcheckout = new ArrayList<>();
        detailalamatIn = new ArrayList<>();
        detailalamatOut = new ArrayList<>();
        detailstoreId = new ArrayList<>();
        detailstoreName = new ArrayList<>();
        detaillatIn = new ArrayList<>();
        detaillongIn = new ArrayList<>();
        detaillatOut = new ArrayList<>();
        detaillongOut = new ArrayList<>();
        // The only place the date string is set. Later calls reuse it rather than reading the
        // clock again.
        getDateNow = uiDateFormat.format(dateNow);
        rv.setLayoutManager(llm);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the work until the view is attached to the window. The refresh spinner is
        // therefore turned on with a laid-out view, and the first load starts only after that.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(true);
                                        presenter.getData(getDateNow);
                                    }
                                }
        );
        // Search is wired last, after the list and adapter fields it touches have been
        // initialized.
        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);
        return view;
    }


    /**
     * Only forwards to the superclass. The presenter and the dialogs are not released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Stores the delivered list and builds an adapter over it. The callbacks capture the parameter
     * list, so the positions the adapter reports index that same list. The trailing "1" is passed
     * to the adapter as given.
     */
    @Override
    public void onGetSuccess(final List<ModelAbsen> list) {
        // Kept so that onQueryTextChange can filter the full result later.
        this.list = list;
        adapter = new AdapterListAbsensi(getActivity(), new AdapterListAbsensi.AdapterCallback() {
            @Override
            public void onMethodCallback(int position, String katerangan) {
                // Only a "Masuk" row opens the detail screen; any other katerangan value does
                // nothing.
                if (katerangan.equals("Masuk")) {
                    Intent intent = new Intent(getContext(), DetailAbsen.class);
                    Bundle bundle = new Bundle();
                    // The record's detail list must not be null, because its size is read in the
                    // loop below.
                    List<ModelAbsen.Detail> detailList = list.get(position).getDetail();
                    bundle.putString("nama", list.get(position).getName());
                    bundle.putString("photo", list.get(position).getPhoto());
                    bundle.putString("status", list.get(position).getStatus());
                    // The lists are shared fields, so they are emptied first. Without this,
                    // details from records opened earlier would pile up in front of this record's
                    // entries.
                    detailcheckin.clear();
                    detailcheckout.clear();
                    detailalamatIn.clear();
                    detailalamatOut.clear();
                    detailstoreId.clear();
                    detailstoreName.clear();
                    detaillatIn.clear();
                    detaillongIn.clear();
                    detaillatOut.clear();
                    detaillongOut.clear();
                    // Each detail appends exactly one value to all ten lists, which keeps them
                    // aligned. For a record with two details, every list ends with length 2.
                    // Coordinates are turned into text with String.valueOf so they fit
                    // string-array extras.
                    for (int i = 0; i < detailList.size(); i++) {
                        detailcheckin.add(detailList.get(i).getCheck_in());
                        detailcheckout.add(detailList.get(i).getCheck_out());
                        detailalamatIn.add(detailList.get(i).getCheck_in_location());
                        detailalamatOut.add(detailList.get(i).getCheck_out_location());
                        detailstoreId.add(detailList.get(i).getStore_id());
                        detailstoreName.add(detailList.get(i).getStore_name_1());
                        detaillatIn.add(String.valueOf(detailList.get(i).getCheck_in_latitude()));
                        detaillongIn.add(String.valueOf(detailList.get(i).getCheck_in_longitude()));
                        detaillatOut.add(String.valueOf(detailList.get(i).getCheck_out_latitude()));
                        detaillongOut.add(String.valueOf(detailList.get(i).getCheck_out_longitude()));
                    }
                    // These key strings are the only link to DetailAbsen. Renaming a key here
                    // without changing the matching read there changes what that screen receives.
                    bundle.putStringArrayList("check_in", detailcheckin);
                    bundle.putStringArrayList("check_out", detailcheckout);
                    bundle.putStringArrayList("store_id", detailstoreId);
                    bundle.putStringArrayList("store_name_1", detailstoreName);
                    bundle.putStringArrayList("check_in_location", detailalamatIn);
                    bundle.putStringArrayList("check_out_location", detailalamatOut);
                    bundle.putStringArrayList("check_in_longitude", detaillongIn);
                    bundle.putStringArrayList("check_in_latitude", detaillatIn);
                    bundle.putStringArrayList("check_out_longitude", detaillongOut);
                    bundle.putStringArrayList("check_out_latitude", detaillatOut);
                    intent.putExtras(bundle);
                    // Starts the detail screen from the fragment's context, with the bundle
                    // attached as extras.
                    getContext().startActivity(intent);
                    // Logs the number of details at error level, even on the normal path.
                    Log.e("check absent", String.valueOf(detailList.size()));
                }
            }

            // The status string picks the approval code sent to the presenter: "Pending Izin"
            // sends "2", "Pending Sakit" sends "1" and "Pending Off" sends "3". The checks run in
            // that order, and getStatus must not be null.
            @Override
            public void onApprovedCallback(final int position) {


                if (list.get(position).getStatus().equals("Pending Izin")) {

                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Approve Izin")
                            .setContentText("Anda yakin approve Izin?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // Sends the screen date, the attendance id and the code. The
                                    // result comes back through onSuccessApproval or onFailure.
                                    presenter.setApproval(getDateNow, list.get(position).getAttendance_id(), "2");

                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                } else if (list.get(position).getStatus().equals("Pending Sakit")) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Approve Sakit")
                            .setContentText("Anda yakin approve Sakit?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // Same flow as the branch above, but sends code "1" for a
                                    // "Pending Sakit" row.
                                    presenter.setApproval(getDateNow, list.get(position).getAttendance_id(), "1");

                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                } else if (list.get(position).getStatus().equals("Pending Off")) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Approve Off")
                            .setContentText("Anda yakin approve Off?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // Same flow, but sends code "3" for a "Pending Off" row.
                                    presenter.setApproval(getDateNow, list.get(position).getAttendance_id(), "3");

                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                } else if (list.get(position).getStatus().equals("Masuk") ||
                        list.get(position).getReject()==null ||
                        list.get(position).getReject().equals("1") ||
                        list.get(position).getReject().equals("0")) {
                    // Reached for any non-pending row whose status is "Masuk", or whose reject
                    // value is null, "1" or "0". The toast points the user to a long press.
                    Toast.makeText(getActivity(), "Tekan dan tahan untuk undo/mereject absen", Toast.LENGTH_SHORT).show();
                }
            }

            // A long press on a "Masuk" row whose reject is null or "0" offers a reject. On an
            // "Alpha" row whose reject is "1" it offers an undo. Every other combination does
            // nothing. The "Alpha" test reads reject without a null check, so reject must be set
            // on such rows.
            @Override
            public void onLongClick(final int position) {
                if (list.get(position).getStatus().equals("Masuk") && (list.get(position).getReject()==null || list.get(position).getReject().equals("0"))) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Reject Absen")
                            .setContentText("Anda yakin akan mereject absen " + list.get(position).getName() + "?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // A reject sends only the attendance id, not the date.
                                    presenter.onReject(list.get(position).getAttendance_id());
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                } else if (list.get(position).getStatus().equals("Alpha") && list.get(position).getReject().equals("1")) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Undo Reject")
                            .setContentText("Anda yakin akan Undo Reject absen " + list.get(position).getName() + "?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // An undo likewise sends only the attendance id.
                                    presenter.onUndo(list.get(position).getAttendance_id());
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }
            }
        }, list, "1");
        // A new adapter is attached each time, so the list shows the fresh data. The following
        // notify call just repeats that refresh.
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Required by the view contract, but this screen takes no action on it.
     */
    @Override
    public void onNotAttendance(String message) {

    }

    /**
     * Required by the view contract and left empty here.
     */
    @Override
    public void onSuccess(String store_name, int stat, String attendance_id) {

    }

    /**
     * Shows a success dialog with the presenter's message. The reload for the same date happens
     * only when the user taps OK.
     */
    @Override
    public void onSuccessApproval(String message) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        presenter.getData(getDateNow);
                    }
                })
                .show();
    }

    /**
     * Logs the error and shows it in an error dialog. Nothing here stops the spinner or hides the
     * progress dialog; that is left to dismissLoading.
     */
    @Override
    public void onFailure(String Error) {
        Log.e("error", Error);
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(Error)
                .show();
    }

    /**
     * Turns on both the pull-to-refresh spinner and the blocking progress dialog for the whole
     * request.
     */
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        if (dialog != null)
            dialog.show();
    }

    @Override
    public void dismissLoading() {
        // isShowing is read before the null test, so this needs onCreateView to have built the
        // dialog. The dialog is dismissed only if it is actually showing.
        if (dialog.isShowing()) if (dialog != null) dialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A failed post is only logged, with no message shown to the user.
     */
    @Override
    public void onFailurePost(String Error) {
        Log.e("error", Error);
    }

    /**
     * A pull-to-refresh reloads the same date string computed in onCreateView.
     */
    @Override
    public void onRefresh() {
        presenter.getData(getDateNow);
    }

    /**
     * Returning false leaves submit handling to the SearchView. Filtering already happens on each
     * text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Keeps records whose trimmed, lowercased name contains the lowercased query. For example, the
     * name "  Abc Def " and the query "DE" give "abc def", which contains "de", so the record is
     * kept. An empty query matches every record. Each name must not be null.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        final List<ModelAbsen> filteredList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final String text = list.get(i).getName().trim().toLowerCase();
            if (text.contains(newText.toLowerCase())) {
                filteredList.add(list.get(i));
            }
        }
        // Same callbacks as in onGetSuccess, but they read filteredList, because the adapter's
        // positions now refer to the filtered order rather than to the full list.
        adapter = new AdapterListAbsensi(getActivity(), new AdapterListAbsensi.AdapterCallback() {
            @Override
            public void onMethodCallback(int position, String katerangan) {
                if (katerangan.equals("Masuk")) {
                    Intent intent = new Intent(getContext(), DetailAbsen.class);
                    Bundle bundle = new Bundle();
                    // Looks up the detail data in the filtered list, then fills the shared lists
                    // and bundle exactly as the unfiltered handler does.
                    List<ModelAbsen.Detail> detailList = filteredList.get(position).getDetail();
                    bundle.putString("nama", filteredList.get(position).getName());
                    bundle.putString("photo", filteredList.get(position).getPhoto());
                    bundle.putString("status", filteredList.get(position).getStatus());
                    // The shared lists are cleared here for the same reason as in the unfiltered
                    // handler.
                    detailcheckin.clear();
                    detailcheckout.clear();
                    detailalamatIn.clear();
                    detailalamatOut.clear();
                    detailstoreId.clear();
                    detailstoreName.clear();
                    detaillatIn.clear();
                    detaillongIn.clear();
                    detaillatOut.clear();
                    detaillongOut.clear();
                    for (int i = 0; i < detailList.size(); i++) {
                        detailcheckin.add(detailList.get(i).getCheck_in());
                        detailcheckout.add(detailList.get(i).getCheck_out());
                        detailalamatIn.add(detailList.get(i).getCheck_in_location());
                        detailalamatOut.add(detailList.get(i).getCheck_out_location());
                        detailstoreId.add(detailList.get(i).getStore_id());
                        detailstoreName.add(detailList.get(i).getStore_name_1());
                        detaillatIn.add(String.valueOf(detailList.get(i).getCheck_in_latitude()));
                        detaillongIn.add(String.valueOf(detailList.get(i).getCheck_in_longitude()));
                        detaillatOut.add(String.valueOf(detailList.get(i).getCheck_out_latitude()));
                        detaillongOut.add(String.valueOf(detailList.get(i).getCheck_out_longitude()));
                    }
                    bundle.putStringArrayList("check_in", detailcheckin);
                    bundle.putStringArrayList("check_out", detailcheckout);
                    bundle.putStringArrayList("store_id", detailstoreId);
                    bundle.putStringArrayList("store_name_1", detailstoreName);
                    bundle.putStringArrayList("check_in_location", detailalamatIn);
                    bundle.putStringArrayList("check_out_location", detailalamatOut);
                    bundle.putStringArrayList("check_in_longitude", detaillongIn);
                    bundle.putStringArrayList("check_in_latitude", detaillatIn);
                    bundle.putStringArrayList("check_out_longitude", detaillongOut);
                    bundle.putStringArrayList("check_out_latitude", detaillatOut);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                    Log.e("check absent", String.valueOf(detailList.size()));
                }
            }

            @Override
            public void onApprovedCallback(final int position) {


                if (filteredList.get(position).getStatus().equals("Pending Izin")) {

                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Approve Izin")
                            .setContentText("Anda yakin approve Izin?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    // Uses the same status-to-code mapping as the unfiltered
                                    // handler.
                                    presenter.setApproval(getDateNow, filteredList.get(position).getAttendance_id(), "2");

                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                } else if (filteredList.get(position).getStatus().equals("Pending Sakit")) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Approve Sakit")
                            .setContentText("Anda yakin approve Sakit?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    presenter.setApproval(getDateNow, filteredList.get(position).getAttendance_id(), "1");

                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                } else if (filteredList.get(position).getStatus().equals("Pending Off")) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Approve Off")
                            .setContentText("Anda yakin approve Off?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    presenter.setApproval(getDateNow, filteredList.get(position).getAttendance_id(), "3");

                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                } else if (filteredList.get(position).getStatus().equals("Masuk") &&
                        (filteredList.get(position).getReject()==null ||
                                filteredList.get(position).getReject().equals("1") ||
                                filteredList.get(position).getReject().equals("0"))) {
                    // Here the hint needs status "Masuk" and, in addition, a reject value of null,
                    // "1" or "0". The unfiltered handler also accepts those reject values on their
                    // own.
                    Toast.makeText(getActivity(), "Tekan dan tahan untuk undo/mereject absen", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLongClick(final int position) {
                // Uses the same reject and undo conditions as the unfiltered long press, applied
                // to the filtered row.
                if (filteredList.get(position).getStatus().equals("Masuk") && (filteredList.get(position).getReject()==null || filteredList.get(position).getReject().equals("0"))) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Reject Absen")
                            .setContentText("Anda yakin akan mereject absen " + filteredList.get(position).getName() + "?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    presenter.onReject(filteredList.get(position).getAttendance_id());
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                } else if (filteredList.get(position).getStatus().equals("Alpha") && filteredList.get(position).getReject().equals("1")) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Undo Reject")
                            .setContentText("Anda yakin akan Undo Reject absen " + filteredList.get(position).getName() + "?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    presenter.onUndo(filteredList.get(position).getAttendance_id());
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }
            }
        }, filteredList, "1");
        // A new adapter is built on every keystroke, and the full list in list stays unchanged.
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Returning false keeps the SearchView's own text-change handling.
        return false;
    }

    /**
     * Returning false keeps the SearchView's default close behavior. This method does not restore
     * the full list itself.
     */
    @Override
    public boolean onClose() {
        return false;
    }
}
