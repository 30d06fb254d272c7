/*
 * Collects a report on a competitor's promotion and either posts it to the server or stores it for
 * a later upload. onCreateView binds the views, builds the category dialog in uiDialog, and fills
 * that dialog from cached groups or through presenterGroup.getData. Picking a category (senDetail)
 * asks presenterCompetitor for that category's competitors, which are shown in rv. Picking a
 * competitor there (onMethodCallback) sets idcompetitor and product_competitor. The camera flow
 * fills realpath through createImageFile and onActivityResult. clickSubmit checks the fields in a
 * fixed order and, after confirmation, calls saveHistory(false, 0) or posts the report;
 * onSuccessCompetiror then saves the report with status true and clears the form.
 */
package com.sytelio.rephillips.view.fragment.main;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterCompetitor;
import com.sytelio.rephillips.adapter.AdapterGroupProduct;
import com.sytelio.rephillips.dbhelper.HistoryCompetitor;
import com.sytelio.rephillips.dbhelper.OfflineGroup;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.FileHelper;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.presenter.PresenterCompetitor;
import com.sytelio.rephillips.presenter.PresenterGroup;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Form to report a competitor's promotion at the checked-in store: product category, competitor
 * brand, promo type, SKU, description, period and a photo. A sent report is kept in the local
 * competitor history; in offline mode it is only kept there (status false) for a later upload
 * from the history tab.
 */
public class CompetitorPromo extends Fragment implements IteratorGeneral.view,
        IteratorGeneral.viewAddCompetitor, AdapterCompetitor.AdapterCallback {

    @BindView(R.id.radioJenisPromo)
    RadioGroup radioJenisPromo;
    @BindView(R.id.txt_other)
    EditText txt_other;
    @BindView(R.id.sku)
    EditText txtSku;
    @BindView(R.id.txt_keterangan)
    EditText txt_keterangan;
    @BindView(R.id.datePeriodeStart)
    TextView datePeriodeStart;
    @BindView(R.id.datePeriodeEnd)
    TextView datePeriodeEnd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.placeCategory)
    CardView placeCategory;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.closeImage)
    ImageView closeImage;
    @BindView(R.id.groupproduct)
    TextView txt_kategori;
    @BindView(R.id.placeContent)
    ScrollView placeContent;
    @BindView(R.id.submit)
    FloatingActionButton submitBtn;

    /**
     * Lets onActivityResult tell the camera's result apart from other results.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Set by createImageFile before the camera starts, and read back in onActivityResult to locate
     * the photo.
     */
    public Uri mPhotoLocation;
    /**
     * An empty string means no photo: clickSubmit refuses to send until this is set, and
     * clickedCloseImage resets it.
     */
    private String realpath = "";
    FileHelper fileHelper;

    PresenterGroup presenterGroup;
    PresenterCompetitor presenterCompetitor;
    MaterialDialog dialogGroup;
    RecyclerView rvgroup;
    AdapterGroupProduct adapterGroup;
    AdapterCompetitor adapterCompetitor;
    List<ModelGeneral> listgroup;
    LinearLayoutManager llm;
    SweetAlertDialog loading = null;
    private SessionHelper helper;
    private RealmHistoryRepair realm;
    TinyDb tinyDb;

    /**
     * The competitor picked in rv. 0 means none is picked yet.
     */
    private int idcompetitor = 0;
    /**
     * Display name of the picked competitor, stored in the history. It is reset together with
     * idcompetitor.
     */
    private String product_competitor = "";
    /**
     * Filled by clickSubmit and read again by saveHistory in the success callback, so the history
     * keeps the values from submit time even if the form was edited in between.
     */
    private String promo_type, sku, information, start_period, end_period;
    /**
     * Both period labels use this pattern, and the label text is sent to the server as it is.
     */
    SimpleDateFormat periodFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_competitor_promo, container, false);
        // Must run before anything touches the bound views, such as rv and radioJenisPromo below.
        ButterKnife.bind(this, view);
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        helper = new SessionHelper(getActivity());
        tinyDb = new TinyDb(getActivity());
        realm = new RealmHistoryRepair(getActivity());
        fileHelper = new FileHelper(getActivity());
        presenterGroup = new PresenterGroup(getActivity(), this);
        // The fragment is passed twice, once for each view interface it implements for this
        // presenter.
        presenterCompetitor = new PresenterCompetitor(getActivity(), this, this);
        listgroup = new ArrayList<>();
        // Must run before the group loading below, because both ways of loading put their adapter
        // on rvgroup, which uiDialog creates.
        uiDialog();

        llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);

        // The free-text field is only for the "other" promo type.
        radioJenisPromo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.choice_other) {
                    txt_other.setVisibility(View.VISIBLE);
                } else {
                    txt_other.setVisibility(View.GONE);
                }
            }
        });

        // Use the cached groups when available, otherwise fetch them
        if (realm.showGroup().size() == 0) {
            // The fetched categories arrive in onsuccess, which fills rvgroup.
            presenterGroup.getData("Kategori Product");
        } else {
            // Each cached OfflineGroup becomes a ModelGeneral with its id and name;
            // realm.showGroup() is queried again on every pass and for every field.
            for (int i = 0; i < realm.showGroup().size(); i++) {
                listgroup.add(new ModelGeneral(((OfflineGroup) realm.showGroup().get(i)).getId(),
                        ((OfflineGroup) realm.showGroup().get(i)).getName()));
            }
            // With cached data, a tap calls senDetail directly with the local list, without going
            // through presenterGroup.
            adapterGroup = new AdapterGroupProduct(getActivity(), new AdapterGroupProduct.AdapterCallback() {
                @Override
                public void onMethodCallback(int pos) {
                    senDetail(pos, listgroup);
                }
            }, listgroup);
            rvgroup.setAdapter(adapterGroup);
            adapterGroup.notifyDataSetChanged();
        }
        return view;
    }

    private void uiDialog() {
        dialogGroup = new MaterialDialog.Builder(getActivity())
                .title("Kategori Product")
                .customView(R.layout.dialog_promo, true)
                .build();
        // rvgroup lives in the dialog's custom view, so it can be set up before the dialog is ever
        // shown.
        rvgroup = (RecyclerView) dialogGroup.findViewById(R.id.rv);
        rvgroup.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @OnClick(R.id.chooseproduct)
    protected void onClickProduct() {
        dialogGroup.show();
    }

    @OnClick(R.id.periodeStart)
    protected void clickPeriodeStart() {
        pickDate(datePeriodeStart);
    }

    @OnClick(R.id.periodeEnd)
    protected void clickPeriodeEnd() {
        pickDate(datePeriodeEnd);
    }

    /**
     * Writes the picked day into the label as "yyyy-MM-dd".
     */
    private void pickDate(final TextView label) {
        // The picker opens on today's date.
        Calendar cal = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, as Calendar expects, so it goes straight into
                // set; picking 9 March gives month 2 and the label "<year>-03-09".
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                label.setText(periodFormat.format(picked.getTime()));
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.previewImage)
    protected void clickLinearImage() {
        Intent cIntent = new Intent();
        cIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a camera app to handle the intent, nothing is launched.
        if (cIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile;
            try {
                // If the file cannot be made, the camera is not started and any earlier photo is
                // kept.
                photoFile = createImageFile();
            } catch (IOException ex) {
                Log.e("CompetitorPromo", "Unable to create photo file", ex);
                return;
            }
            // The camera writes into the file through a FileProvider content Uri; getUriForFile
            // needs a provider declared with exactly this authority.
            cIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),
                    getActivity().getApplicationContext().getPackageName() + ".my.package.name.provider",
                    photoFile));
            startActivityForResult(cIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    public File createImageFile() throws IOException {
        // The timestamp is only precise to the second, but createTempFile also adds its own
        // characters to the name, so files taken in the same second stay apart.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "Competitor" + timeStamp;
        // The empty file is created in the public Pictures directory before the camera fills it.
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        );
        // The plain file Uri is kept, so onActivityResult can resolve a filesystem path from it.
        mPhotoLocation = Uri.fromFile(image);
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or another request code leaves the current photo as it was.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode == getActivity().RESULT_OK) {
            String path = fileHelper.getRealPathFromUri(mPhotoLocation);
            // A missing or empty path leaves realpath and the preview unchanged.
            if (path != null && !path.isEmpty()) {
                realpath = path;
                Glide.with(getActivity()).load(realpath).into(image);
                closeImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.closeImage)
    protected void clickedCloseImage() {
        // With realpath empty, clickSubmit asks for a new photo.
        realpath = "";
        image.setImageDrawable(null);
        closeImage.setVisibility(View.GONE);
    }

    @OnClick(R.id.submit)
    protected void clickSubmit() {
        // -1 means that no promo type radio button is checked.
        int checked = radioJenisPromo.getCheckedRadioButtonId();
        sku = txtSku.getText().toString().trim();
        information = txt_keterangan.getText().toString().trim();
        // The period labels stay empty until a date is picked, which the checks below rely on.
        start_period = datePeriodeStart.getText().toString();
        end_period = datePeriodeEnd.getText().toString();
        if (checked == -1) {
            message("Message", "Pilih jenis promo!");
            return;
        }
        // For "other" the typed text is the promo type; if it is blank, the empty check below
        // catches it.
        if (checked == R.id.choice_other) {
            promo_type = txt_other.getText().toString().trim();
        } else {
            // Otherwise the checked button's label text becomes the promo type.
            promo_type = ((RadioButton) radioJenisPromo.findViewById(checked)).getText().toString();
        }
        // Only the first failing check is reported; with no competitor and no photo, only the
        // competitor message is shown.
        if (idcompetitor == 0) {
            message("Message", "Pilih kategori dan competitor!");
        } else if (promo_type.isEmpty() || sku.isEmpty() || information.isEmpty()) {
            message("Message", "Jenis promo, SKU dan keterangan harus diisi!");
        } else if (start_period.isEmpty() || end_period.isEmpty()) {
            message("Message", "Periode promo harus diisi!");
        } else if (realpath.isEmpty()) {
            message("Message", "Ambil foto promo competitor!");
        } else {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Konfirmasi")
                    .setContentText("Anda yakin data sudah benar?")
                    .setConfirmText("Ya")
                    .setCancelText("Tidak")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            // In offline mode the report is only stored, and uploaded later from
                            // the history tab.
                            if (tinyDb.getBoolean("offline")) {
                                // Stored with status false and transaction id 0, so the history
                                // tab lists it as an upload that is still pending.
                                saveHistory(false, 0);
                                message("Success", "Data tersimpan offline, silahkan upload dari histori anda!");
                                clearForm();
                            } else {
                                File file = new File(realpath);
                                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
                                // The store comes from the session and the competitor id goes as
                                // an int; the answer arrives in onSuccessCompetiror or onFailure.
                                presenterCompetitor.onpPostCompetitor(body, helper.getTokoId(),
                                        toRequestBody(sku), toRequestBody(promo_type), toRequestBody(information),
                                        toRequestBody(start_period), toRequestBody(end_period), idcompetitor);
                            }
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
    }

    private static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Keeps the report in the local competitor history. status true means it reached the server
     * under id_transaksi; false means it still has to be uploaded.
     */
    private void saveHistory(boolean status, int id_transaksi) {
        // One Date is used so that the day text and the time text describe the same moment.
        Date now = new Date();
        realm.addHistoryCompetitor(new HistoryCompetitor(
                realm.getMaxIdCompetitor(),
                helper.getTokoId(),
                id_transaksi,
                product_competitor,
                sku,
                promo_type,
                information,
                start_period,
                end_period,
                realpath,
                new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).format(now),
                new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now),
                tinyDb.getString("name"),
                helper.getStoreName(),
                status,
                helper.getThisYear(),
                helper.getThisMonth(),
                helper.getTodayDay(),
                idcompetitor));
    }

    /**
     * Resets every input and the competitor choice, and scrolls back to the top; promo_type and
     * the other text fields are overwritten on the next submit.
     */
    private void clearForm() {
        radioJenisPromo.clearCheck();
        txt_other.setText("");
        txt_other.setVisibility(View.GONE);
        txtSku.setText("");
        txt_keterangan.setText("");
        datePeriodeStart.setText("");
        datePeriodeEnd.setText("");
        txt_kategori.setText("Pilih Kategori");
        // Hiding the competitor card means a category has to be picked again before another
        // report.
        placeCategory.setVisibility(View.GONE);
        idcompetitor = 0;
        product_competitor = "";
        // Removes the photo as well, so the next report needs a new one.
        clickedCloseImage();
        placeContent.fullScroll(View.FOCUS_UP);
    }

    private void message(String title, String s) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(s)
                .show();
    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onFailure(String message) {
        // Shows the presenter's failure message in an error dialog.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    /**
     * Product categories from the server. A click hands the index to presenterGroup, which answers
     * in senDetail.
     */
    @Override
    public void onsuccess(String groupName, List<ModelGeneral> data) {
        adapterGroup = new AdapterGroupProduct(getActivity(), new AdapterGroupProduct.AdapterCallback() {
            @Override
            public void onMethodCallback(int pos) {
                presenterGroup.onClickGroup(pos);
            }
        }, data);
        rvgroup.setAdapter(adapterGroup);
        adapterGroup.notifyDataSetChanged();
    }

    /**
     * A category was picked: its competitors are loaded and the previous pick is dropped.
     */
    @Override
    public void senDetail(int position, List<ModelGeneral> data) {
        dialogGroup.dismiss();
        txt_kategori.setText(data.get(position).getName());
        // Dropping the previous pick keeps a competitor from the old category from being sent
        // under the new one.
        idcompetitor = 0;
        product_competitor = "";
        presenterCompetitor.getData(String.valueOf(data.get(position).getId()));
    }

    @Override
    public void onSuccessCompetitor(List<ModelGeneral> data) {
        adapterCompetitor = new AdapterCompetitor(getActivity(), this, data);
        rv.setAdapter(adapterCompetitor);
        adapterCompetitor.notifyDataSetChanged();
        // With no competitors the card stays hidden and idcompetitor stays 0, so clickSubmit
        // blocks sending.
        if (data.size() == 0) {
            placeCategory.setVisibility(View.GONE);
            message("Message", "Tidak ada competitor untuk kategori ini!");
        } else {
            placeCategory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onsuccessPosm(String groupName, List<ModelGeneral> data) {

    }

    @Override
    public void onMethodCallback(int posisi, String nama, int system) {
        // system is the competitor id sent with the report; nama is the name kept in the history.
        idcompetitor = system;
        product_competitor = nama;
    }

    @Override
    public void onSuccessCompetiror(String message, int id) {
        // saveHistory has to run before clearForm, because it reads idcompetitor,
        // product_competitor and realpath, which clearForm resets; the server's id is stored as
        // the transaction id.
        saveHistory(true, id);
        clearForm();
        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message + " Silahkan periksa di histori anda!")
                .show();
    }

}
