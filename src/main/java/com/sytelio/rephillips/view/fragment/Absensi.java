/*
 * Runs the attendance screen. onCreateView binds the tiles, reads today's date and the check-in
 * status from SessionHelper, and starts an address lookup for the last known location; the
 * lookup's answer later lands in the address field. Each tile first checks
 * helper.getStatusCheckIn(). Store check-in and place check-in open their dialogs only when not
 * checked in, and check-out sends code "2" through PresenterAbsen only when checked in.
 * PresenterAbsen answers through the IteratorAbsen.view callbacks. There, onSuccess and
 * onNotAttendance clear RealmHistoryRepair's Hadir and TidakHadir records, update the session or
 * preferences, and restart the host task through restart().
 */
package com.sytelio.rephillips.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.sytelio.rephillips.Constans;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.GPSTracker;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAbsen;
import com.sytelio.rephillips.model.CheckIn;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.presenter.PresenterAbsen;
import com.sytelio.rephillips.service.FetchAddressIntentService;
import com.sytelio.rephillips.view.activity.MainActivity;
import com.sytelio.rephillips.view.activity.MainNonPromotor;
import com.sytelio.rephillips.view.dialog.DialogCheckIn;
import com.sytelio.rephillips.view.dialog.DialogCheckInPlace;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Attendance tiles of the Main home: check in at a store (DialogCheckIn), check in at a place
 * (DialogCheckInPlace), check out of the session store, and report sick, permission (izin) or day
 * off (libur). The message shows the session status.
 */
public class Absensi extends Fragment implements IteratorAbsen.view {

    @BindView(R.id.chekin)
    LinearLayout checkin;
    @BindView(R.id.checkout)
    LinearLayout chckout;
    @BindView(R.id.sick)
    LinearLayout sick;
    @BindView(R.id.izin)
    LinearLayout izin;
    @BindView(R.id.libur)
    LinearLayout libur;
    @BindView(R.id.chekinplace)
    LinearLayout chekinplace;
    @BindView(R.id.message)
    TextView message;

    /**
     * Receives this fragment as its view, so every request sent through it is answered by the
     * overridden callbacks below.
     */
    PresenterAbsen presenter;
    /**
     * Read only when check-out is confirmed, so the coordinates sent are those at the moment of
     * the tap, not those at screen creation.
     */
    GPSTracker gpsTracker;
    TinyDb tinyDb;
    SweetAlertDialog loading;
    private SessionHelper helper;
    private RealmHistoryRepair realmHistoryRepair;
    /**
     * Opened on the "User Session" file in onCreateView; onNotAttendance writes the absence
     * message and date here.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Created only inside onNotAttendance's confirm handler, right before the values are written.
     */
    private SharedPreferences.Editor editor;
    /**
     * month, date and year are read once in onCreateView and stored unchanged as the absence date
     * by onNotAttendance.
     */
    private int month;
    private int date;
    private int year;
    /** Address of the last known position, found by FetchAddressIntentService as in AbsensiSalesman. */
    private String address = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_absensi, container, false);
        ButterKnife.bind(this, view);
        gpsTracker = new GPSTracker(getActivity());
        helper = new SessionHelper(getActivity());
        month = helper.getThisMonth();
        date = helper.getTodayDay();
        year = helper.getThisYear();
        tinyDb = new TinyDb(getActivity());
        realmHistoryRepair = new RealmHistoryRepair(getActivity());
        sharedPreferences = getActivity().getSharedPreferences("User Session", Context.MODE_PRIVATE);
        // Not cancelable, so the user cannot close it while a request runs; only dismissLoading
        // hides it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        presenter = new PresenterAbsen(getActivity(), this);

        // The session message is always shown, but it turns green only while checked in; otherwise
        // it keeps the layout's colour.
        message.setText(helper.getMessage());
        if (helper.getStatusCheckIn()) {
            message.setTextColor(Color.GREEN);
        }
        // getLastLocation may succeed with a null location when no fix is known; then no lookup
        // starts and address keeps its initial value. The listener is bound to the activity, so it
        // is dropped when the activity stops.
        LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    Intent intent = new Intent(getActivity(), FetchAddressIntentService.class);
                    // The Handler is created on the main thread, so onReceiveResult also runs
                    // there and never writes address at the same time as a click handler reads it.
                    intent.putExtra(Constans.RECEIVER, new ResultReceiver(new Handler()) {
                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                            // Any result code is accepted; address takes whatever string the
                            // service put under RESULT_DATA_KEY.
                            address = resultData.getString(Constans.RESULT_DATA_KEY);
                        }
                    });
                    intent.putExtra(Constans.LOCATION_DATA_EXTRA, location);
                    getActivity().startService(intent);
                }
            }
        });
        return view;
    }

    /**
     * Store check-in. The dialog lists the Promoter's own stores, or nearby stores for the other
     * roles, and restarts the host after a successful check-in.
     */
    @OnClick(R.id.chekin)
    protected void onClickIn() {
        if (helper.getStatusCheckIn()) {
            message("Message", "Anda Sudah Checkin di " + helper.getStoreName());
        } else {
            DialogCheckIn checkIn = new DialogCheckIn(getActivity(), R.style.CustomDialogTheme);
            checkIn.setOther(false);
            checkIn.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            checkIn.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The address is copied when the dialog opens; if the lookup has not answered yet, the
            // dialog gets the initial value.
            checkIn.setAddress(address);
            checkIn.show();
        }
    }

    /**
     * Check-out of the store held in the session, with the position at confirm time.
     */
    @OnClick(R.id.checkout)
    protected void onClickOut() {
        if (!helper.getStatusCheckIn()) {
            message("Message", "Anda belum melakukan check In");
        } else {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Message")
                    .setContentText("Anda Yakin akan check out dari " + helper.getStoreName() + "?")
                    .setConfirmText("Ya")
                    .setCancelText("Tidak")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // The store comes from the session, not from a dialog, and the
                            // position is read from gpsTracker only after confirmation.
                            CheckIn checkIn = new CheckIn(helper.getTokoId(),
                                    0, 0, gpsTracker.getLongitude(), gpsTracker.getLatitude(), address);
                            // Code "2" selects check-out in onCheckIn. The result arrives in
                            // onSuccess, which clears the session.
                            presenter.onCheckIn(checkIn, "2", helper.getTokoId(), helper.getStoreName());
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Cancelling closes without animation and sends nothing.
                            sweetAlertDialog.dismiss();
                        }
                    }).show();
        }
    }

    // Code "3" is sent for sick leave, "4" for permission and "5" for a day off.
    @OnClick(R.id.sick)
    protected void onClickSick() {
        notAttendance("Anda yakin akan izin sakit?", "3");
    }

    @OnClick(R.id.izin)
    protected void onClickIzin() {
        notAttendance("Anda yakin akan izin?", "4");
    }

    @OnClick(R.id.libur)
    protected void onClickLibur() {
        notAttendance("Anda yakin akan Libur?", "5");
    }

    /**
     * Place check-in keeps the same already-checked-in guard as onClickIn, but it uses
     * DialogCheckInPlace and makes no setOther call.
     */
    @OnClick(R.id.chekinplace)
    protected void onClickPlace() {
        if (helper.getStatusCheckIn()) {
            message("Message", "Anda Sudah Checkin di " + helper.getStoreName());
        } else {
            DialogCheckInPlace checkIn = new DialogCheckInPlace(getActivity(), R.style.CustomDialogTheme);
            checkIn.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            checkIn.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            checkIn.setAddress(address);
            checkIn.show();
        }
    }

    /**
     * Sick leave, permission and day off are refused while checked in, so attendance and absence
     * cannot both be recorded.
     */
    private void notAttendance(String question, final String reason) {
        if (helper.getStatusCheckIn()) {
            message("Message", "Anda Sudah Checkin di " + helper.getStoreName());
        } else {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Konfirmasi")
                    .setContentText(question)
                    .setConfirmText("YA")
                    .setCancelText("Tidak")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            presenter.notAttendance(reason);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * A warning with only its default confirm button, used for every refusal on this screen.
     */
    private void message(String title, String content) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(content)
                .show();
    }

    /**
     * Restarts the task on the host of this role: Promoter in MainActivity, the others in
     * MainNonPromotor.
     */
    private void restart() {
        Intent intent;
        // Only the exact string "Promoter" picks MainActivity; any other value, including an empty
        // one, goes to MainNonPromotor.
        if (tinyDb.getString("mobile_access").equals("Promoter")) {
            // makeRestartActivityTask clears the current task and starts the activity as its new
            // root, so the back stack holding this fragment is dropped.
            intent = Intent.makeRestartActivityTask(new Intent(getActivity(), MainActivity.class)
                    .getComponent());
        } else {
            intent = Intent.makeRestartActivityTask(new Intent(getActivity(), MainNonPromotor.class)
                    .getComponent());
        }
        getActivity().startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        // After the fragment is detached getActivity() is null, and the dialog is left alone.
        if (getActivity() != null && loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }
    }

    @Override
    public void onFailurePost(String message) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public void onFailure(String message) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    /**
     * Not used on this screen.
     */
    @Override
    public void onGetSuccess(List<ModelAbsen> data) {

    }

    /**
     * Result of the check-out sent from here (check-ins are sent by the dialogs, which handle their
     * own result). The session is cleared and the host restarts.
     */
    @Override
    public void onSuccess(final String msg, final int id_store, final String nama_store) {
        // The records are removed as soon as the result arrives, before the user taps OK.
        realmHistoryRepair.deleteHadir();
        realmHistoryRepair.deleteTidakHadir();
        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(msg)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // The session is revoked before restart, so the new host starts from the
                        // cleared check-in state.
                        helper.revokeLogoutSession();
                        restart();
                    }
                })
                .show();
    }

    /**
     * Sick leave, permission or day off was accepted. The message is stored with today's date, so
     * the host's new-day check keeps it.
     */
    @Override
    public void onNotAttendance(final String msg) {
        realmHistoryRepair.deleteTidakHadir();
        realmHistoryRepair.deleteHadir();
        // The time is taken when the result arrives, not when OK is tapped, so the stored time is
        // the response time.
        final Calendar cal = Calendar.getInstance();
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Message")
                .setContentText(msg)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        editor = sharedPreferences.edit();
                        // The kind of report is taken from the server message text. Anything
                        // without "Sakit" or "Izin" is recorded as a day off.
                        if (msg.contains("Sakit")) {
                            editor.putString("message", "Anda izin sakit pada jam " + sdf.format(cal.getTime()));
                        } else if (msg.contains("Izin")) {
                            editor.putString("message", "Anda izin pada jam " + sdf.format(cal.getTime()));
                        } else {
                            editor.putString("message", "Hari ini anda Libur, terkirim pada jam " + sdf.format(cal.getTime()));
                        }
                        // The date fields come from onCreateView, not from cal.
                        editor.putInt("absentday", date);
                        editor.putInt("absentMonth", month);
                        editor.putInt("absentYear", year);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the restarted host already reads the new values.
                        editor.apply();
                        restart();
                    }
                })
                .show();
    }

    /**
     * Not used on this screen.
     */
    @Override
    public void onSuccessApproval(String message) {

    }

}
