/*
 * Drives a form for filing a repair request. The user picks kategori, channel and tipe from fixed
 * lists, and picks region, area and store in a cascade loaded through PresenterMaintenanceRequest.
 * The user also types a report and captures up to three camera photos. One MaterialDialog,
 * dialogGroup, serves every picker: each picker retitles it with uiDialog and swaps the adapter on
 * its inner RecyclerView. The chosen region and area ids gate the next level, with 0 meaning
 * nothing chosen. Photo paths collect in list, and on confirmation they are packed into multipart
 * parts for the presenter's sendData, whose results come back through the view callbacks below.
 */
package com.sytelio.rephillips.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterArea;
import com.sytelio.rephillips.adapter.AdapterGallery;
import com.sytelio.rephillips.adapter.AdapterGroupProduct;
import com.sytelio.rephillips.adapter.AdapterMRStore;
import com.sytelio.rephillips.helper.FileHelper;
import com.sytelio.rephillips.helper.MaterialDialogHelper;
import com.sytelio.rephillips.iterator.IteratorMaintenanceRequest;
import com.sytelio.rephillips.model.ModelArea;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelStoreView;
import com.sytelio.rephillips.presenter.PresenterMaintenanceRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts both as the presenter's view and as the gallery adapter's remove callback, so network
 * results and photo removals both land in this fragment.
 */
public class Repair extends Fragment implements AdapterGallery.AdapterCallback, IteratorMaintenanceRequest.view{
    @BindView(R.id.kategori)
    RelativeLayout kategori;
    @BindView(R.id.channel)
    RelativeLayout channel;
    @BindView(R.id.tipe)
    RelativeLayout tipe;
    @BindView(R.id.report)
    EditText report;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.txt_kategori)
    TextView txt_kategori;
    @BindView(R.id.txt_channel)
    TextView txt_channel;
    @BindView(R.id.txt_region)
    TextView txt_region;
    @BindView(R.id.txt_area)
    TextView txt_area;
    @BindView(R.id.txt_store)
    TextView txt_store;
    @BindView(R.id.txt_tipe)
    TextView txt_tipe;
    /**
     * Ties onActivityResult back to the capture started in clickedCamera; results with any other
     * request code are ignored there.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    MaterialDialogHelper dialogHelper;
    MaterialDialog dialogGroup;
    /**
     * File paths of captured photos, in capture order. adapterGallery shares this list, so every
     * change here is followed by notifyDataSetChanged. clickedCamera caps it at three.
     */
    List<String> list;
    /**
     * Backing list for the fixed kategori, channel and tipe pickers; each picker's click callback
     * reads this same list by position.
     */
    List<ModelGeneral> listDialog;
    LinearLayoutManager llm;
    AdapterGallery adapterGallery;
    AdapterGroupProduct adapterGroup;

    PresenterMaintenanceRequest presenterMaintenance;

    /**
     * RecyclerView inside dialogGroup's custom view; it holds the adapter of whichever picker set
     * one last.
     */
    RecyclerView rvgroup;

    FileHelper fileHelper;
    private String realpath = "";

    /**
     * Multipart parts built from list in clickedKirim, passed to sendData once the user confirms.
     */
    private List<MultipartBody.Part> photos;
    private MultipartBody.Part body;
    private RequestBody requestFile;

    SweetAlertDialog loading = null;


    AdapterMRStore adapterStore;
    AdapterArea adapterArea;

    /**
     * Ids chosen in the region, area and store pickers; 0 means none chosen yet, and it blocks the
     * dependent picker.
     */
    int byRegion,byArea,id_store;
    /**
     * Uri of the temp file the camera writes to; createImageFile sets it just before the capture,
     * and onActivityResult reads it back.
     */
    public Uri mPhotoLocation;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repair, container, false);
        // Binding must run first, because every @BindView field used below, such as rv, stays null
        // until ButterKnife.bind fills it.
        ButterKnife.bind(this, view);
        // Created once and reused by showLoading and dismissLoading; setCancelable(false) keeps
        // the user from closing it while a request runs.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        dialogHelper = new MaterialDialogHelper(getActivity());
        list = new ArrayList<>();
        listDialog = new ArrayList<>();
        photos = new ArrayList<>();
        fileHelper = new FileHelper(getActivity());
        llm = new LinearLayoutManager(getActivity());
        adapterGallery = new AdapterGallery(getActivity(),list,this);
        presenterMaintenance = new PresenterMaintenanceRequest(getActivity(),this);
        dialogGroup = new MaterialDialog.Builder(getActivity())
                .title("Dialog")
                .customView(R.layout.dialog_promo, true)
                .build();
        rvgroup = (RecyclerView)dialogGroup.findViewById(R.id.rv);
        // Starts with no region, area or store selected, so clickedArea and clickedStore refuse
        // until the cascade is filled in top down.
        byRegion = 0;
        byArea = 0;
        id_store = 0;
        rv.setLayoutManager(llm);rv.setAdapter(adapterGallery);adapterGallery.notifyDataSetChanged();
        return view;
    }

    @OnClick(R.id.kategori)
    protected void clickedKategori(){
        uiDialog("Pilih Kategori");
        // Cleared first because listDialog is shared with the channel and tipe pickers; without
        // this, their entries would stay in the list.
        listDialog.clear();
        listDialog.add(new ModelGeneral(1, "KA"));
        listDialog.add(new ModelGeneral(2, "GC"));
        listDialog.add(new ModelGeneral(3, "PC"));
        listDialog.add(new ModelGeneral(4, "MCC"));
        // A fresh adapter per opening binds the callback to the current list. Tapping position 2,
        // for example, writes "PC" into txt_kategori and closes the dialog.
        adapterGroup = new AdapterGroupProduct(getActivity(), new AdapterGroupProduct.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                txt_kategori.setText(listDialog.get(position).getName());
                dialogGroup.dismiss();
            }
        },listDialog);rvgroup.setAdapter(adapterGroup);dialogGroup.show();
    }

    @OnClick(R.id.channel)
    protected void clickedChannel(){
        uiDialog("Pilih Channel");
        listDialog.clear();
        // Same pattern as kategori, with two entries; tapping position 1 writes "MR" into
        // txt_channel.
        listDialog.add(new ModelGeneral(1, "TR"));
        listDialog.add(new ModelGeneral(2, "MR"));
        adapterGroup = new AdapterGroupProduct(getActivity(), new AdapterGroupProduct.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                txt_channel.setText(listDialog.get(position).getName());
                dialogGroup.dismiss();
            }
        },listDialog);rvgroup.setAdapter(adapterGroup);dialogGroup.show();
    }

    @OnClick(R.id.region)
    protected void clickedRegion(){
        // Shows the dialog at once; its list arrives when the presenter answers through
        // onSuccessRegion, which sets the adapter but does not call show again.
        uiDialog("Pilih Region");
        presenterMaintenance.getDataRegion();
        dialogGroup.show();
    }

    @OnClick(R.id.area)
    protected void clickedArea(){
        // Areas are loaded only for a chosen region id. The result arrives in onSuccessArea, which
        // opens the dialog.
        if(byRegion!=0){
            presenterMaintenance.getDataArea(byRegion);
        }else{
            message("Message","Pilih Region Terlebih Dahulu");
        }
    }

    /**
     * Shared warning popup for validation failures and the success notice.
     */
    private void message(String title,String message){
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    @OnClick(R.id.store)
    protected void clickedStore(){
        // Same gate one level down: stores are loaded for byArea and listed by onSuccessStore.
        if(byArea!=0){
            presenterMaintenance.getDataStore(byArea);
        }else{
            message("Message","Pilih Area Terlebih Dahulu");
        }
    }

    @OnClick(R.id.tipe)
    protected void clickedTipe(){
        uiDialog("Pilih Tipe");
        listDialog.clear();
        // Tipe entries use the name-only ModelGeneral constructor, since the callback reads only
        // getName.
        listDialog.add(new ModelGeneral( "Rak"));
        listDialog.add(new ModelGeneral("POSM"));
        adapterGroup = new AdapterGroupProduct(getActivity(), new AdapterGroupProduct.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                txt_tipe.setText(listDialog.get(position).getName());
                dialogGroup.dismiss();
            }
        },listDialog);rvgroup.setAdapter(adapterGroup);dialogGroup.show();
    }

    @OnClick(R.id.kirim)
    protected void clickedKirim(){
        // Cleared on every press so that a second submit does not resend the parts built by the
        // first.
        photos.clear();
        // A non-empty list means at least one photo is left after captures and removals.
        if(txt_kategori.getText().toString().equals("Kategori") ||txt_channel.getText().toString().equals("Channel")
                ||txt_region.getText().toString().equals("Region")||txt_area.getText().toString().equals("Area")
                ||txt_store.getText().toString().equals("Store")||txt_tipe.getText().toString().equals("Tipe")
                ||report.getText().toString().isEmpty()||list.isEmpty()){
            // Reached when any label still equals its placeholder (for example, txt_area reads
            // "Area"), when the report is empty, or when no photo was taken.
            message("Message","Isi semua data!");
        }else{
            for(int i =0;i<list.size();i++){
                File file = new File(list.get(i));
                requestFile =
                        RequestBody.create(
                                okhttp3.MediaType.parse("image/*"),
                                file
                        );

                body = MultipartBody.Part.createFormData("photo[]", file.getName(), requestFile);
                photos.add(body);
            }

            /*****************alert confirm******/
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Konfirmasi")
                    .setContentText("Anda yakin data sudah benar?")
                    .setConfirmText("Ya")
                    .setCancelText("Tidak")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            // Ids come from the picker fields and labels from the TextViews as
                            // shown; the outcome returns through onSuccessSubmit or onFailure.
                            presenterMaintenance.sendData(id_store,byRegion,byArea,txt_kategori.getText().toString(),txt_channel.getText().toString(),txt_tipe.getText().toString(),report.getText().toString(),photos);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
            sweetAlertDialog.show();

        }
    }

    /**
     * Sets the shared dialog's title and gives rvgroup a new LinearLayoutManager; callers then
     * attach their own adapter.
     */
    private void uiDialog(String alert){
        dialogGroup.setTitle(alert);
        llm = new LinearLayoutManager(getActivity());
        rvgroup.setLayoutManager(llm);
    }

    @OnClick(R.id.picture)
    protected void clickedCamera(){
        Intent cIntent = new Intent();
        // Testing for exactly 3 is enough, since this check keeps list from growing past three.
        // After onRemoveCallback drops one photo, a new capture is allowed again.
        if(list.size()==3){
            message("Message","Tidak bisa mengambil lebih dari 3 foto!");
        }else{
            cIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

            // Proceeds only when some app can handle the capture intent; otherwise the click does
            // nothing.
            if (cIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                File photoFile;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.e("ChatActivity", "Unable to create photo file", ex);
                    // Without a file the camera has nowhere to write, so the capture is abandoned.
                    return;
                }
                // The camera writes through a content Uri from FileProvider. getUriForFile throws
                // when no provider with this authority string is registered for the app.
                cIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),
                        getActivity().getApplicationContext().getPackageName() + ".my.package.name.provider",
                        photoFile));
                startActivityForResult(cIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
            }
        }
    }

    /**
     * Creates an empty .jpg in the public Pictures directory, named with the prefix "Repair" plus
     * the timestamp digits. createTempFile inserts a generated number before ".jpg" and never
     * returns an existing file, so two captures in the same second still get different files.
     */
    public File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName =  "Repair" + timeStamp;
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        );
        // Stored as a file Uri for onActivityResult, separate from the content Uri handed to the
        // camera.
        mPhotoLocation = Uri.fromFile(image);
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for this request code; a cancelled capture leaves list unchanged.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode == getActivity().RESULT_OK) {
            rv.setVisibility(View.VISIBLE);
            // Turns the saved Uri back into a path. A null or empty result is not added to list.
            realpath = fileHelper.getRealPathFromUri(mPhotoLocation);
            if(realpath!=null&&!realpath.isEmpty()){
                list.add(realpath);adapterGallery.notifyDataSetChanged();
            }
            Log.e("cek pathnya nih",realpath);
            Log.e("cek jumlah pathnya nih",String.valueOf(list.size()));
        }
    }

    @OnClick(R.id.cancel)
    protected void clickedCancel(){
        // Restores every label to the placeholder that clickedKirim tests for, and drops all photo
        // paths.
        report.setText("");
        txt_kategori.setText("Kategori");
        txt_channel.setText("Channel");
        txt_region.setText("Region");
        txt_area.setText("Area");
        txt_store.setText("Store");
        txt_tipe.setText("Tipe");
        realpath = "";
        list.clear();
        rv.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRemoveCallback(int position) {
        // The gallery adapter passes the position of the photo to remove. Because list is shared
        // with that adapter, the adapter is notified right after.
        list.remove(position);adapterGallery.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Guards against a call arriving before onCreateView has built the dialog.
        if(loading!=null){
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        if(loading!=null){
            // Checks isShowing, so a dismiss with no dialog open does nothing.
            if(loading.isShowing()){
                loading.dismiss();
            }
        }
    }

    @Override
    public void senDetail(int pos, List<ModelStoreView> store) {

    }


    @Override
    public void onSuccessArea(List<ModelArea> lists) {
        // Picking an area stores its id in byArea and resets the store label, so a store must be
        // chosen again for the new area.
        uiDialog("Pilih Area");
        adapterArea = new AdapterArea(getActivity(), new AdapterArea.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                txt_area.setText(lists.get(position).getName());
                txt_store.setText("Store");
                byArea = lists.get(position).getId();
                dialogGroup.dismiss();
            }
        },lists);rvgroup.setAdapter(adapterArea);dialogGroup.show();
    }

    @Override
    public void onSuccessRegion(List<ModelGeneral> lists) {
        // Picking a region resets the area and store labels and sets byArea to 0, so clickedStore
        // refuses until an area of the new region is chosen.
        adapterGroup = new AdapterGroupProduct(getActivity(), new AdapterGroupProduct.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                txt_region.setText(lists.get(position).getName());
                txt_area.setText("Area");
                txt_store.setText("Store");
                byRegion = lists.get(position).getId();
                byArea = 0;
                dialogGroup.dismiss();
            }
        },lists);rvgroup.setAdapter(adapterGroup);
    }

    @Override
    public void onSuccessStore(List<ModelStoreView> lists) {
        // The label combines getStore_id and getStore_name_1, as in "#15 - name". id_store takes
        // getId instead, a separate value that goes to sendData.
        uiDialog("Pilih Store");
        adapterStore = new AdapterMRStore(getActivity(), new AdapterMRStore.AdapterCallback() {
            @Override
            public void onMethodCallback(int position) {
                txt_store.setText("#"+lists.get(position).getStore_id() +" - "+lists.get(position).getStore_name_1());
                id_store = lists.get(position).getId();
                dialogGroup.dismiss();
            }
        },lists);rvgroup.setAdapter(adapterStore);dialogGroup.show();
    }

    @Override
    public void onSuccessSubmit() {
        // Same reset as clickedCancel, followed by a success notice.
        report.setText("");
        txt_kategori.setText("Kategori");
        txt_channel.setText("Channel");
        txt_region.setText("Region");
        txt_area.setText("Area");
        txt_store.setText("Store");
        txt_tipe.setText("Tipe");
        realpath = "";
        list.clear();
        rv.setVisibility(View.GONE);
        message("Message","Data berhasil dikirim!");
    }

    @Override
    public void onFailure(String message) {
        // Shows the presenter's error text as-is in a single-button dialog.
        dialogHelper.singlePositiveDialog("Error",message,"OK",null);
    }


}
