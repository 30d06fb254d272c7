/*
 * Collects a promo report and sends it through PresenterPostPromo. Products are chosen in two
 * dialogs. The category dialog is filled from Realm's cached groups or from presenterGroup. A
 * picked category reaches senDetail, which asks presenterProduct for its products, and
 * onsuccessProduct then opens the product dialog, where each tap toggles a product in
 * selectedList. The camera photo is optional; its path in realpath decides in uploadToserver
 * between a multipart request and a plain one. onClickSubmit validates the form before sending,
 * and onSuccess writes the accepted promo to the Realm promo history and then resets the form.
 */
package com.sytelio.rephillips.view.fragment;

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
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterDaftarProduk;
import com.sytelio.rephillips.adapter.AdapterGroupProduct;
import com.sytelio.rephillips.adapter.AdapterSelectedPromo;
import com.sytelio.rephillips.dbhelper.HistoryRepairPromo;
import com.sytelio.rephillips.dbhelper.OfflineGroup;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.dbhelper.RealmProductId;
import com.sytelio.rephillips.helper.FileHelper;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.iterator.IteratorProduct;
import com.sytelio.rephillips.iterator.IteratorSalesReport;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelPartner;
import com.sytelio.rephillips.model.ModelProduct;
import com.sytelio.rephillips.presenter.PresenterGroup;
import com.sytelio.rephillips.presenter.PresenterPostPromo;
import com.sytelio.rephillips.presenter.PresenterProduct;

import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Form to report the store's own promotion: promo type, description, period, the products it
 * covers and an optional photo. A sent report is kept in the local promo history (history.Promo).
 */
public class Promo extends Fragment implements IteratorSalesReport.view, IteratorGeneral.view,
        IteratorProduct.view, AdapterDaftarProduk.AdapterCallback {

    @BindView(R.id.radioJenisPromo)
    RadioGroup radioJenisPromo;
    @BindView(R.id.placeresult)
    CardView placeresult;
    @BindView(R.id.jenis_promo)
    CardView jenis_promo;
    @BindView(R.id.previewImage)
    RelativeLayout previewImage;
    @BindView(R.id.periode)
    LinearLayout periode;
    @BindView(R.id.submit)
    FloatingActionButton floatSubmit;
    @BindView(R.id.txt_other)
    EditText txt_other;
    @BindView(R.id.datePeriodeStart)
    TextView datePeriodeStart;
    @BindView(R.id.datePeriodeEnd)
    TextView datePeriodeEnd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.choice_discount)
    RadioButton choice_discount;
    @BindView(R.id.choice_freeproduct)
    RadioButton choice_freeproduct;
    @BindView(R.id.choice_specialprice)
    RadioButton choice_specialprice;
    @BindView(R.id.choice_gimmic)
    RadioButton choice_gimmic;
    @BindView(R.id.choice_voucher)
    RadioButton choice_voucher;
    @BindView(R.id.choice_luckydeep)
    RadioButton choice_luckydeep;
    @BindView(R.id.choice_other)
    RadioButton choice_other;
    @BindView(R.id.txt_keterangan)
    EditText txt_keterangan;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.closeImage)
    ImageView closeImage;
    @BindView(R.id.groupproduct)
    TextView groupproduct;

    /**
     * Matched in onActivityResult, so only results of the camera intent started here are handled.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Set by createImageFile just before the camera starts and read back in onActivityResult; the
     * camera writes the photo to this file.
     */
    public Uri mPhotoLocation;
    /**
     * An empty string means no photo. It selects the request form in uploadToserver, is saved in
     * the history entry, and is reset by clickedCloseImage.
     */
    private String realpath = "";
    FileHelper fileHelper;

    PresenterPostPromo presenter;
    PresenterGroup presenterGroup;
    PresenterProduct presenterProduct;
    /**
     * Both dialogs are built once in uiDialog and reused; only the adapters of rvgroup and
     * rvproduct change.
     */
    MaterialDialog dialogGroup, dialogProduct;
    RecyclerView rvgroup, rvproduct;
    AdapterGroupProduct adapterGroup;
    AdapterDaftarProduk adapterProduct;
    AdapterSelectedPromo adapterSelected;
    /**
     * Filled only from the Realm cache; groups from the server go straight into onsuccess's
     * adapter.
     */
    List<ModelGeneral> listgroup;
    /**
     * Products of the category last picked, shown in the product dialog.
     */
    List<ModelProduct> listProduct;
    /**
     * Products the promo covers. AdapterSelectedPromo removes from this same list on delete.
     */
    List<ModelProduct> selectedList;
    SweetAlertDialog loading = null;
    private SessionHelper helper;
    private RealmHistoryRepair realm;
    TinyDb tinyDb;
    /**
     * Set in onClickSubmit and read again by uploadToserver and onSuccess, so they hold the
     * submitted values until the next submit.
     */
    private String promo_type, information, start_period, end_period;
    /**
     * Used both for the date labels and for the period strings that are sent, so the server
     * receives exactly what the labels show.
     */
    SimpleDateFormat periodFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_promo, container, false);
        ButterKnife.bind(this, view);
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        helper = new SessionHelper(getActivity());
        tinyDb = new TinyDb(getActivity());
        realm = new RealmHistoryRepair(getActivity());
        fileHelper = new FileHelper(getActivity());
        presenter = new PresenterPostPromo(getActivity(), this);
        presenterGroup = new PresenterGroup(getActivity(), this);
        presenterProduct = new PresenterProduct(getActivity(), this);
        listgroup = new ArrayList<>();
        listProduct = new ArrayList<>();
        selectedList = new ArrayList<>();
        // Must run before the group branch below, because that branch sets an adapter on rvgroup,
        // which uiDialog creates.
        uiDialog();

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares selectedList itself, so changes made in onCallbackProduct or
        // clearForm appear after notifyDataSetChanged.
        adapterSelected = new AdapterSelectedPromo(getActivity(), selectedList);
        rv.setAdapter(adapterSelected);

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
            presenterGroup.getData("Kategori Product");
        } else {
            for (int i = 0; i < realm.showGroup().size(); i++) {
                listgroup.add(new ModelGeneral(((OfflineGroup) realm.showGroup().get(i)).getId(),
                        ((OfflineGroup) realm.showGroup().get(i)).getName()));
            }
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

    /**
     * Builds the category dialog and the product dialog once.
     */
    private void uiDialog() {
        dialogGroup = new MaterialDialog.Builder(getActivity())
                .title("Kategori Product")
                .customView(R.layout.dialog_promo, true)
                .build();
        // The RecyclerViews are looked up inside each dialog's custom view right after build, so
        // later adapter changes need no new lookup.
        rvgroup = (RecyclerView) dialogGroup.findViewById(R.id.rv);
        rvgroup.setLayoutManager(new LinearLayoutManager(getActivity()));

        dialogProduct = new MaterialDialog.Builder(getActivity())
                .title("Pilih Produk")
                .customView(R.layout.dialog_daftar_produk, true)
                .positiveText("OK")
                .build();
        rvproduct = (RecyclerView) dialogProduct.findViewById(R.id.rv);
        rvproduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SearchView) dialogProduct.findViewById(R.id.search)).setVisibility(View.GONE);
    }

    @OnClick(R.id.chooseproduct)
    protected void clickedChooseproduct() {
        // If the group request has not answered yet, rvgroup has no adapter and the dialog opens
        // empty.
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
        // The picker opens at today's date.
        Calendar cal = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // DatePicker reports the month zero-based, like Calendar, so it is passed through
                // unchanged; only the date part of picked is formatted, so its time of day does
                // not matter.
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
                // If the file cannot be created, the error is logged and the camera is not
                // started.
                photoFile = createImageFile();
            } catch (IOException ex) {
                Log.e("Promo", "Unable to create photo file", ex);
                return;
            }
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            cIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),
                    getActivity().getApplicationContext().getPackageName() + ".my.package.name.provider",
                    photoFile));
            startActivityForResult(cIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    public File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "Promo" + timeStamp;
        // createTempFile adds its own random part to the prefix, so two photos taken in the same
        // second still get distinct files in the public Pictures directory.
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
        // A cancelled capture changes nothing, so any earlier photo stays attached.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode == getActivity().RESULT_OK) {
            String path = fileHelper.getRealPathFromUri(mPhotoLocation);
            // A null or empty path leaves realpath and the preview unchanged.
            if (path != null && !path.isEmpty()) {
                realpath = path;
                Glide.with(getActivity()).load(realpath).into(image);
                closeImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.closeImage)
    protected void clickedCloseImage() {
        // With realpath empty again, the next upload uses the request without an image.
        realpath = "";
        image.setImageDrawable(null);
        closeImage.setVisibility(View.GONE);
    }

    @OnClick(R.id.submit)
    protected void onClickSubmit() {
        // RadioGroup returns -1 when no button is checked.
        int checked = radioJenisPromo.getCheckedRadioButtonId();
        information = txt_keterangan.getText().toString().trim();
        start_period = datePeriodeStart.getText().toString();
        end_period = datePeriodeEnd.getText().toString();
        if (checked == -1) {
            message("Message", "Pilih jenis promo!");
            return;
        }
        if (checked == R.id.choice_other) {
            promo_type = txt_other.getText().toString().trim();
        } else {
            // For the fixed choices, the button's visible label becomes the promo type that is
            // sent and stored.
            promo_type = ((RadioButton) radioJenisPromo.findViewById(checked)).getText().toString();
        }
        // Checks run in order: type and description, then period, then products; only the first
        // failure is shown and nothing is sent.
        if (promo_type.isEmpty() || information.isEmpty()) {
            message("Message", "Jenis promo dan keterangan harus diisi!");
        } else if (start_period.isEmpty() || end_period.isEmpty()) {
            message("Message", "Periode promo harus diisi!");
        } else if (selectedList.size() == 0) {
            message("Message", "Pilih minimal 1 produk!");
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
                            // Nothing is sent until the user confirms; the request is made only
                            // here.
                            uploadToserver();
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

    /**
     * The products go as sku_id[x] = product id. With a photo the request is multipart, without
     * one it is form-encoded.
     */
    private void uploadToserver() {
        // The keys follow selection order. For example, products with ids 12 and 40 chosen in that
        // order become sku_id[0]=12 and sku_id[1]=40.
        Map<String, Integer> request = new HashMap<String, Integer>();
        for (int x = 0; x < selectedList.size(); x++) {
            request.put("sku_id[" + x + "]", selectedList.get(x).getId());
        }
        if (realpath.isEmpty()) {
            presenter.onpoStPromoNoImage(helper.getTokoId(), promo_type, information, start_period, end_period, request);
        } else {
            File file = new File(realpath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The photo goes in the form field "photo", with the file's own name as the part's
            // filename.
            MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
            presenter.onpoStPromo(helper.getTokoId(), promo_type, information, start_period, end_period, body, request);
        }
    }

    private void clearForm() {
        // clearCheck fires the checked-change listener with -1, which also hides txt_other; the
        // explicit hide below covers the same state.
        radioJenisPromo.clearCheck();
        txt_other.setText("");
        txt_other.setVisibility(View.GONE);
        txt_keterangan.setText("");
        datePeriodeStart.setText("");
        datePeriodeEnd.setText("");
        // The category label returns to its prompt text.
        groupproduct.setText("Pilih Kategori");
        selectedList.clear();
        // The list is cleared in place, because adapterSelected holds the same list object.
        adapterSelected.notifyDataSetChanged();
        placeresult.setVisibility(View.GONE);
        // Reuses the close-button handler to drop the photo, the preview and realpath.
        clickedCloseImage();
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
     * The promo was accepted: it is kept in the local promo history with its products, and the
     * form is cleared.
     */
    @Override
    public void onSuccess(String message, int id) {
        // One Date feeds both the date and the time strings, so they always agree.
        Date now = new Date();
        RealmList<RealmProductId> products = new RealmList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            // Each product is saved as its name and id; other fields of ModelProduct are not kept.
            products.add(new RealmProductId(selectedList.get(i).getName(), selectedList.get(i).getId()));
        }
        List<HistoryRepairPromo> history = new ArrayList<>();
        history.add(new HistoryRepairPromo(
                helper.getTokoId(),
                id,
                promo_type,
                information,
                start_period,
                end_period,
                realpath,
                tinyDb.getString("name"),
                helper.getStoreName(),
                new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).format(now),
                new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now),
                helper.getStoreName(),
                products));
        // The entry is passed as a one-element list.
        realm.addHistoryPromo(history);
        // Runs after the history entry is built, because clearForm empties selectedList and resets
        // realpath, both of which the entry reads.
        clearForm();
        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message + " Silahkan periksa di histori anda!")
                .show();
    }

    /**
     * Not used on this screen.
     */
    @Override
    public void onGetPartner(List<ModelPartner> models) {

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
        // Replaces any adapter set from the cache, so rows from the server take over the dialog.
        rvgroup.setAdapter(adapterGroup);
        adapterGroup.notifyDataSetChanged();
    }

    /**
     * A category was picked: its products are loaded into the product dialog.
     */
    @Override
    public void senDetail(int position, List<ModelGeneral> data) {
        // The category dialog closes first, then the label shows the picked category's name.
        dialogGroup.dismiss();
        groupproduct.setText(data.get(position).getName());
        // The category id is sent as a string; the products arrive in onsuccessProduct.
        presenterProduct.getData(String.valueOf(data.get(position).getId()));
    }

    @Override
    public void onSuccessCompetitor(List<ModelGeneral> data) {

    }

    @Override
    public void onsuccessPosm(String groupName, List<ModelGeneral> data) {

    }

    /**
     * Products already chosen are shown as selected, then the product dialog opens.
     */
    @Override
    public void onsuccessProduct(List<ModelProduct> data) {
        // listProduct is replaced by the new category's list, so onCallbackProduct positions refer
        // to the rows now shown.
        listProduct = data;
        for (int i = 0; i < listProduct.size(); i++) {
            // Marks a row as selected when its id is already in selectedList, so products chosen
            // under another category or an earlier load show as ticked.
            listProduct.get(i).setStatus(indexSelected(listProduct.get(i).getId()) != -1);
        }
        // Passing this as callback routes row taps to onCallbackProduct.
        adapterProduct = new AdapterDaftarProduk(getActivity(), listProduct, this);
        rvproduct.setAdapter(adapterProduct);
        adapterProduct.notifyDataSetChanged();
        dialogProduct.show();
    }

    /**
     * Not used on this screen.
     */
    @Override
    public void senDetailProduct(int position, List<ModelProduct> data) {

    }

    /**
     * A tap in the product dialog adds the product to the promo or takes it out again.
     */
    @Override
    public void onCallbackProduct(int position) {
        // The position indexes listProduct, the list the product dialog shows.
        ModelProduct product = listProduct.get(position);
        int index = indexSelected(product.getId());
        if (index == -1) {
            // The same object is added, so its status change also shows in the product dialog.
            selectedList.add(product);
            product.setStatus(true);
        } else {
            // remove(int) removes by position, the index found by id, not by matching the object.
            selectedList.remove(index);
            product.setStatus(false);
        }
        adapterProduct.notifyDataSetChanged();
        adapterSelected.notifyDataSetChanged();
        // The list of chosen products is shown only while at least one is chosen.
        if (selectedList.size() > 0) {
            placeresult.setVisibility(View.VISIBLE);
        } else {
            placeresult.setVisibility(View.GONE);
        }
    }

    /**
     * Matches by id rather than by object, because a reload of a category returns new objects. For
     * example, with selected ids 12 and 40, id 40 gives 1.
     */
    private int indexSelected(int id) {
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getId() == id) {
                return i;
            }
        }
        // -1 means the product is not selected; callers use it to choose between add and remove.
        return -1;
    }

}
