/*
 * Lets the user pick a POSM category, enter a quantity and optionally take a camera photo for each
 * item in it, and submit the result to the server. Categories come from the offline store in realm
 * or, when that store is empty, from presenterGroup. Choosing a category asks presenter for its
 * items, which arrive in onsuccessPosm and replace list. The adapter callbacks onAddQty,
 * onCallBackCamera and onCallBackRemoved edit rows of list in place, and onActivityResult finishes
 * the camera step using the position and mPhotoLocation fields set before the camera started.
 * onClickSubmit splits list into rows with and without photos, and onSuccess chains a second
 * request for the photo-less rows after a photo upload.
 */
package com.sytelio.rephillips.view.fragment;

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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterGroupProduct;
import com.sytelio.rephillips.adapter.AdapterPosm;
import com.sytelio.rephillips.adapter.AdapterProductPosm;
import com.sytelio.rephillips.dbhelper.OfflineGroup;
import com.sytelio.rephillips.dbhelper.Product;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.FileHelper;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.iterator.IteratorProduct;
import com.sytelio.rephillips.iterator.IteratorSalesReport;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelGroupProduct;
import com.sytelio.rephillips.model.ModelPartner;
import com.sytelio.rephillips.model.ModelProduct;
import com.sytelio.rephillips.presenter.PresenterGroup;
import com.sytelio.rephillips.presenter.PresenterPosm;
import com.sytelio.rephillips.presenter.PresenterPostPosm;
import com.sytelio.rephillips.presenter.PresenterProduct;

import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Posm extends Fragment implements
        AdapterPosm.AdapterCallback,
        IteratorGeneral.view,
        AdapterProductPosm.AdapterCallback,
        IteratorSalesReport.view,
        SearchView.OnQueryTextListener,
        SearchView.OnCloseListener,
        IteratorProduct.viewDS{
    private MaterialDialog dialogQty;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.placeresult)
    CardView placeresult;
    @BindView(R.id.chooseproduct)
    RelativeLayout chooseproduct;
    @BindView(R.id.submit)
    FloatingActionButton submit;
    String group="";
    @BindView(R.id.groupproduct)
    TextView groupproduct;
    Date dateNow;
    LinearLayoutManager llm;
    AdapterPosm adapterSelected;
    /**
     * Rebuilt on every submit from list: rows with a nonzero quantity and a photo path, and rows
     * with a nonzero quantity and no photo.
     */
    List<ModelGeneral> selectedImage,selectedNoImage;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private String realpath;
    private Uri fileUri;
    /**
     * File URI of the most recent temp image from createImageFile, read back in onActivityResult
     * to find the photo the camera wrote.
     */
    public Uri mPhotoLocation;
    PresenterPosm presenter;
    PresenterPostPosm presenterPostPosm;
    SweetAlertDialog loading = null;
    private List<MultipartBody.Part> photos;
    private MultipartBody.Part body;
    private RequestBody requestFile;
    SimpleDateFormat uiDateFormat;
    SimpleDateFormat uiTimeFormat;
    /**
     * Index into list of the row waiting for a photo, written by onCallBackCamera and read by
     * onActivityResult; it stays -1 until the first camera request.
     */
    private int position = -1;
    private RealmHistoryRepair realm;
    List<ModelGroupProduct>listgroup;
    RecyclerView rvgroup;
    PresenterGroup presenterGroup;
    MaterialDialog dialogGroup;
    AdapterGroupProduct adapterGroup;
    private EditText qty;
    String sQty;
    PresenterProduct presenterProduct;
    RealmList<Product> product;
    /**
     * In the offline case this first holds the category rows, then, after onsuccessPosm, the POSM
     * item rows that submit and the adapter callbacks index into.
     */
    List<ModelGeneral> list;
    /**
     * Set during the submit scan when a row has a quantity of "0" but a photo path; a set flag
     * blocks the submit.
     */
    private boolean error=true;
    private String id_store;
    private SessionHelper helper;
    FileHelper fileHelper;
    private String mode;
    /**
     * Records whether the current submit began with the photo request, so onSuccess knows whether
     * a photo-less request may still follow.
     */
    private boolean withImage;
    /**
     * Counts successful responses within one submit; onSuccess resets it to 0 when the submit is
     * finished.
     */
    private int count=0;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posm, container, false);
        ButterKnife.bind(this, view);
        fileHelper=new FileHelper(getActivity());
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);

        listgroup=new ArrayList<>();
        selectedImage=new ArrayList<>();
        selectedNoImage=new ArrayList<>();
        photos=new ArrayList<>();
        list=new ArrayList<>();
        // Must run before the offline branch below, because it creates rvgroup, which that branch
        // gives an adapter.
        uiDialog("Pilih Kategori");
        dateNow = new Date();
        helper=new SessionHelper(getActivity());
        uiDateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault());
        uiTimeFormat = new SimpleDateFormat("HH:MM", Locale.getDefault());
        presenter=new PresenterPosm(getActivity(),this);
        presenterPostPosm=new PresenterPostPosm(getActivity(),this);
        presenterGroup=new PresenterGroup(getActivity(),this);
        presenterProduct=new PresenterProduct(getActivity(),this);
        product=new RealmList<>();
        realm=new RealmHistoryRepair(getActivity());
        // An empty offline store means the categories are fetched through presenterGroup, and
        // onsuccess later fills the dialog.
        if (realm.showGroup().size()==0){
            presenterGroup.getData("Pilih Kategori");

        }else {
            // Copies each stored OfflineGroup into list as an id and name pair for the category
            // dialog.
            for (int i=0;i<realm.showGroup().size();i++){
                list.add(new ModelGeneral(
                        ((OfflineGroup) realm.showGroup().get(i)).getId(),
                        ((OfflineGroup) realm.showGroup().get(i)).getName()
                ));
            }
            // index points into the categories, kept here because list later holds the POSM items;
            // loads that category's items and shows its name.
            final List<ModelGeneral> groups = list;
            adapterGroup=new AdapterGroupProduct(getActivity(), new AdapterGroupProduct.AdapterCallback() {
                @Override
                public void onMethodCallback(int index) {
                    dialogGroup.dismiss();
                    presenter.getData(groups.get(index).getId());
                    groupproduct.setText(groups.get(index).getName());
                    dialogGroup.dismiss();
                }
            },list);
            rvgroup.setAdapter(adapterGroup);
            adapterGroup.notifyDataSetChanged();
        }
        uiDateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault());
        uiTimeFormat = new SimpleDateFormat("HH:MM", Locale.getDefault());
        dateNow = new Date();
        // The store id is read from the session once per view creation.
        id_store=String.valueOf(helper.getTokoId());
        return view;
    }

    private void message(String title, String s) {
        SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(title);
        pDialog.setContentText(s);
        pDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.chooseproduct)
    protected void onClickProduct(){
        // The category dialog built in uiDialog is reused on every tap.
        dialogGroup.show();
    }

    @OnClick(R.id.submit)
    protected void onClickSubmit(){
        // All selections are cleared first so that an earlier submit leaves no rows or photos
        // behind.
        product.clear();
        photos.clear();
        selectedImage.clear();
        selectedNoImage.clear();
        error=false;
        for (int i=0;i<list.size();i++){
                // The "ss" suffix makes a null or empty value visible in the log.
                Log.e("cek qty",list.get(i).getQty()+"ss");
                Log.e("cek path",list.get(i).getPath()+"ss");
                // Rows with both a quantity and a path: quantity not "0" with a path goes to
                // selectedImage and product; quantity not "0" with an empty path goes to
                // selectedNoImage; "0" with an empty path is ignored; "0" with a path sets error.
                if (list.get(i).getQty()!=null && list.get(i).getPath()!=null){
                    if (!list.get(i).getQty().equals("0") && !list.get(i).getPath().isEmpty()){
                    selectedImage.add(new ModelGeneral(
                            list.get(i).getId(),
                            list.get(i).getQty(),
                            list.get(i).getPath()
                    ));
                product.add(new Product(
                        String.valueOf(list.get(i).getId()),
                        list.get(i).getGroup(),
                        list.get(i).getName(),
                        list.get(i).getQty(),
                        list.get(i).getPath()
                ));
                }else if (!list.get(i).getQty().equals("0") && list.get(i).getPath().isEmpty()){
                    selectedNoImage.add(new ModelGeneral(
                            list.get(i).getId(),
                            list.get(i).getQty(),
                            ""
                    ));
                }else if(list.get(i).getQty().equals("0") && list.get(i).getPath().isEmpty()){
                // skipped, without clearing an error of an earlier row
                }else {
                    error=true;
                }
                }else if (list.get(i).getQty()!=null && list.get(i).getPath()==null){
                    if (!list.get(i).getQty().equals("0")){
                        selectedNoImage.add(new ModelGeneral(
                                list.get(i).getId(),
                                list.get(i).getQty(),
                                ""
                        ));
                    }
                }
        }

        // && binds tighter than ||, so this reads as (both selections empty) or error; either one
        // shows the toast instead of the confirmation.
        if (selectedImage.size()==0 && selectedNoImage.size()==0 || error ){
           Toast.makeText(getActivity(), "Qty tidak boleh kosong, dan harus isi minimal 1 POSM!", Toast.LENGTH_SHORT).show();
        }else {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Konfirmasi")
                    .setContentText("Anda yakin data sudah benar?")
                    .setConfirmText("Ya")
                    .setCancelText("Tidak")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialogx) {
                            dialogx.dismiss();
                            // When both selections are filled, only the photo request is sent
                            // here; onSuccess sends the photo-less rows after the first success.
                            if (selectedImage.size()>0){
                                uploadToserver();
                                withImage=true;
                            }else if (selectedNoImage.size()>0){
                                uploadNoImageToserver();
                                withImage=false;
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
    /**
     * One "photo[]" part per item, plus posm_id[x] and quantity[x] keyed by the same x, so the
     * x-th photo lines up with the x-th id and quantity. Example: ids 5 and 9 with quantities "2"
     * and "1" give posm_id[0]=5, quantity[0]=2, posm_id[1]=9, quantity[1]=1. Integer.parseInt
     * throws NumberFormatException on a non-numeric quantity. photos is cleared here before it is
     * rebuilt.
     */
    private void uploadToserver() {
        Map<String, Integer> request = new HashMap<String, Integer>();
        photos.clear();

        for (int x = 0; x < selectedImage.size(); x++) {
            File file = new File(selectedImage.get(x).getPath());
            requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("photo[]", file.getName(), requestFile);
            photos.add(body);

            request.put("posm_id[" + x + "]",selectedImage.get(x).getId());
            request.put("quantity[" + x + "]",Integer.parseInt(selectedImage.get(x).getQty()));
        }
        presenterPostPosm.onpPostPosm( photos, request);
    }
    /**
     * Uses the same posm_id[x] and quantity[x] keys as uploadToserver, but x restarts at 0 because
     * this is a separate request. Example: one photo-less row with id 7 and quantity "3" gives
     * posm_id[0]=7 and quantity[0]=3. parseInt fails on a non-numeric quantity.
     */
    private void uploadNoImageToserver() {
        Map<String, Integer> request = new HashMap<String, Integer>();

        for (int x = 0; x < selectedNoImage.size(); x++) {
            request.put("posm_id[" + x + "]",selectedNoImage.get(x).getId());
            request.put("quantity[" + x + "]",Integer.parseInt(selectedNoImage.get(x).getQty()));
        }
        presenterPostPosm.onpPostNoImage( request);
    }



    private static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }


    /**
     * Builds the category dialog once and keeps its RecyclerView in rvgroup so that adapters can
     * be attached to it later.
     */
    private void uiDialog(String title) {
        dialogGroup = new MaterialDialog.Builder(getActivity())
                .title(title)
                .customView(R.layout.dialog_promo, true)
                .build();
        // The dialog_promo custom view supplies the list whose id is rv.
        rvgroup = (RecyclerView) dialogGroup.findViewById(R.id.rv);
        llm = new LinearLayoutManager(getActivity());
        rvgroup.setLayoutManager(llm);

    }
    /**
     * Saves the row index for onActivityResult, creates the target file and starts the camera with
     * an output URI.
     */
    @Override
    public void onCallBackCamera(int index) {
        position=index;
        Log.e("check image",String.valueOf(index));
        Intent takePictureIntent = new Intent();
        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Log.e("ChatActivity", "Unable to create photo file", ex);
                // If the file cannot be created, the camera is not started.
                return;
            }
                // The camera app gets a FileProvider content URI for the file, while
                // mPhotoLocation keeps the file URI for reading the result back.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(getActivity(),
                                getActivity().getApplicationContext().getPackageName() + ".my.package.name.provider",
                                photoFile));
            startActivityForResult(takePictureIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    /**
     * Clearing the path to "" rather than null means a nonzero quantity on this row later goes to
     * selectedNoImage in the submit scan.
     */
    @Override
    public void onCallBackRemoved(int index) {
        list.get(index).setPath("");
        adapterSelected.notifyDataSetChanged();
    }

    /**
     * Opens a quantity dialog titled with the item name; the text is stored as a string on the row
     * and parsed only at upload time.
     */
    @Override
    public void onAddQty(final int index) {
        dialogQty=new MaterialDialog.Builder(getActivity())
                .title(list.get(index).getName())
                .customView(R.layout.dialog_qty, true)
                .positiveText("OK")
                .build();
        qty=(EditText)dialogQty.findViewById(R.id.qty);

        dialogQty.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // An empty entry leaves the dialog open and the row unchanged; the typed text
                    // is not checked for being numeric.
                    if (!qty.getText().toString().isEmpty()){
                        list.get(index).setQty(qty.getText().toString());
                        rv.getAdapter().notifyDataSetChanged();
                        // The submit button is shown again after any accepted quantity, even if
                        // onsuccessPosm or onSuccess hid it.
                        submit.setVisibility(View.VISIBLE);
                        dialogQty.dismiss();
                    }

            }
        });
        dialogQty.show();
    }
    /**
     * Names the file POSM plus a yyyyMMdd_HHmmss timestamp in the public Pictures folder;
     * createTempFile adds random characters between prefix and ".jpg", so repeated shots in the
     * same second do not collide.
     */
    public File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "POSM"+ timeStamp;
        File image = File.createTempFile(imageFileName,  /* prefix */ ".jpg", /* suffix */ Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES));  /* directory */

        mPhotoLocation = Uri.fromFile(image);
        return image;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:
                // On cancel or any other result code, the row keeps its previous path.
                if (resultCode == getActivity().RESULT_OK) {
                    // The file URI is converted to a filesystem path, and that path is what
                    // uploadToserver later opens as a File.
                    realpath = fileHelper.getRealPathFromUri(mPhotoLocation);
                    // Only a resolved, non-empty path is stored; statuscamera is set to 0 on the
                    // row together with it.
                    if (realpath!=null && !realpath.isEmpty()){
                        fileUri = Uri.parse(realpath);
                        list.get(position).setPath(realpath);
                        list.get(position).setStatuscamera(0);
                        adapterSelected.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        if (loading!=null){
            loading.show();
        }


    }

    @Override
    public void dismissLoading() {
        // The dialog is dismissed only if it is currently showing.
        if (loading.isShowing() && loading!=null){
            loading.dismiss();
        }

    }

    /**
     * Static, so the count is shared by all instances of this fragment and is only ever
     * incremented.
     */
    static int expectedFile;

    @Override
    public void onFailurePost(String ex) {
        // Errors whose text contains "expected" are counted. The first shows a file-too-large
        // warning with a retry; later ones offer resend or cancel.
        if (ex.contains("expected")){
            expectedFile++;
              if (expectedFile==1){
                  new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                          .setTitleText("Error")
                          .setContentText("File yang anda upload terlalu besar")
                          .setConfirmText("Coba Lagi")
                          .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                              @Override
                              public void onClick(SweetAlertDialog dialogx) {
                                  dialogx.dismiss();
                                  // The retry resends the photo request from the current
                                  // selectedImage.
                                  uploadToserver();
                              }
                          })
                          .show();
              }else {
                  new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                          .setTitleText("Error")
                          .setContentText("Klik yes untuk kirim ulang, atau Klik No dan upload satu persatu")
                          .setConfirmText("Yes")
                          .setCancelText("No")
                          .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                              @Override
                              public void onClick(SweetAlertDialog dialogx) {
                                  dialogx.dismiss();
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
        }else {
            // In this dialog the confirm button is labelled "Cancel" and only dismisses, while the
            // cancel button is labelled "Coba Lagi" and resends the photo request.
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Error")
                    .setContentText(ex)
                    .setConfirmText("Cancel")
                    .setCancelText("Coba Lagi")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialogx) {
                            dialogx.dismiss();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            uploadToserver();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onsuccess(String msg, List<ModelGeneral> listM) {
        adapterGroup=new AdapterGroupProduct(getActivity(), new AdapterGroupProduct.AdapterCallback() {
            @Override
            public void onMethodCallback(int index) {
                presenterGroup.onClickGroup(index);
            }
        },listM);
        rvgroup.setAdapter(adapterGroup);
        adapterGroup.notifyDataSetChanged();
    }

    @Override
    public void onsuccessPosm(String msg, List<ModelGeneral> listM) {
        // From here on, list and all the index-based callbacks refer to the POSM items of the
        // chosen category.
        list=listM;
        llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);
                adapterSelected=new AdapterPosm(getActivity(),listM,this);
                rv.setAdapter(adapterSelected);
                adapterSelected.notifyDataSetChanged();
        // The submit button and result card are shown only when the category has items.
        if (listM.size()!=0){
            submit.setVisibility(View.VISIBLE);
            placeresult.setVisibility(View.VISIBLE);
        }else {
            submit.setVisibility(View.GONE);
            placeresult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPartner(List<ModelPartner> partners) {
        
    }

    @Override
    public void onSuccessCompetitor(List<ModelGeneral> list) {

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public boolean onClose() {
        return false;
    }

    @Override
    public void senDetail(int position, List<ModelGeneral> listM) {
        dialogGroup.dismiss();
        presenter.getData(listM.get(position).getId());
        groupproduct.setText(listM.get(position).getName());
        dialogGroup.dismiss();
    }

    @Override
    public void onFailure(String s) {
        message("Error",s);
    }

    @Override
    public void onsuccessProduct(List<ModelProduct> listM) {

    }

    @Override
    public void onSuccess(String s, int count) {
        this.count++;
      // after the upload with photos, send the items without photos as a second request
      if (withImage && this.count==1 && selectedNoImage.size()>0){
          uploadNoImageToserver();
      }else {
          // Clearing the selections and count here makes the next submit start from a fresh state.
          selectedImage.clear();
          selectedNoImage.clear();
          this.count=0;
          withImage=false;
          submit.setVisibility(View.GONE);
          placeresult.setVisibility(View.GONE);
          message("Success",s+" Silahkan periksa di histori anda!");
      }

    }

    @Override
    public void onCallbackProduct(int index) {
          presenter.onClickGroup(index);
    }
}
