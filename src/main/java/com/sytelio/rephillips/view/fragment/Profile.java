/*
 * Shows the signed-in user's profile. onCreateView binds the layout's views, prepares a
 * non-cancelable progress dialog, reads role, nik and name from TinyDb, and then asks
 * PresenterProfile for data. The presenter reports back through the IteratorProfile.view
 * callbacks, and onSuccess fills the text fields and the photo from a ModelProfile together with
 * the values read earlier. Those stored values must be read before getData is called, because
 * onSuccess shows nik and role from them rather than from the profile.
 */
package com.sytelio.rephillips.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorProfile;
import com.sytelio.rephillips.model.ModelProfile;
import com.sytelio.rephillips.presenter.PresenterProfile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Profile extends Fragment implements IteratorProfile.view{
    PresenterProfile presenter;
    @BindView(R.id.namaprofile)
    TextView txtNamaProfile;
    @BindView(R.id.nik)
    TextView txtNik;
    @BindView(R.id.email)
    TextView txtEmail;
    @BindView(R.id.status)
    TextView txtStatus;
    @BindView(R.id.join_date)
    TextView join_date;
    @BindView(R.id.grading)
    TextView grading;
    @BindView(R.id.sertifikat)

    TextView sertifikat;
    /**
     * Progress dialog built once in onCreateView and then shown or hidden by showLoading and
     * dismissLoading.
     */
    SweetAlertDialog loading=null;
    TinyDb tinyDb;
    @BindView(R.id.fotoprofile)
    CircleImageView fotoprofile;

    /**
     * Filled from TinyDb in onCreateView; onSuccess displays nik and role from these fields, not
     * from the server's ModelProfile.
     */
    String role,nik,name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container,false);
        // Fills every @BindView field from the inflated view; it must run before anything below
        // touches those fields.
        ButterKnife.bind(this, view);
        presenter = new PresenterProfile(getActivity(),this);

        loading=new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        // Non-cancelable, so a back press can't close it and only dismissLoading removes it.
        loading.setCancelable(false);
        tinyDb = new TinyDb(getActivity());

        role = tinyDb.getString("role");
        nik= tinyDb.getString("nik");
        name=tinyDb.getString("name");
        presenter.getData();



        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onSuccess(ModelProfile profile) {
        txtNik.setText(nik);
        txtStatus.setText(role);
        txtNamaProfile.setText(profile.getName());
        txtEmail.setText(profile.getEmail());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEE, dd MMMM yyyy");
        // Starts at the current moment, so when the join date is null or fails to parse, the label
        // shows today's date instead.
        Calendar c = Calendar.getInstance();
        try {
            if(profile.getJoin_date()!=null){
                // The server value must be a dash-separated year-month-day, such as a four-digit
                // year followed by a two-digit month and day; any other shape raises
                // ParseException, which is only printed.
                Date d = sdf.parse(profile.getJoin_date());
                c.setTime(d);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Glide loads the photo asynchronously only when a value is present; otherwise the image
        // view keeps whatever it already had.
        if (profile.getPhoto()!=null)
        {
            Glide.with(getActivity()).load(profile.getPhoto()).into(fotoprofile);
        }
        // Rendered as abbreviated weekday, two-digit day, full month name and year, with the names
        // taken from the device's default locale.
        join_date.setText(sdf2.format(c.getTime()));
        grading.setText(profile.getGrading());
        // A null certificate shows fixed fallback text instead of leaving the field blank.
        if(profile.getCertificate()!=null){
            sertifikat.setText(profile.getCertificate());
        }
        else sertifikat.setText("Tidak ada sertifikat");
    }

    @Override
    public void onSuccessEdit(String msg) {
        Log.e("checked","error mhanx");
    }

    @Override
    public void showLoading() {
        if(loading!=null){
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        if(loading.isShowing()&&loading!=null){
            loading.dismiss();
        }
    }

    @Override
    public void onFailure(String msg) {

    }


    @Override
    public void onSuccessPassword(String msg) {

    }
}
