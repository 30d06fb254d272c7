/*
 * Lets the user pick a product category and enter two quantities per product, a Philips count and
 * an All count, then uploads them. Categories come from the local Realm cache or, when it is
 * empty, from PresenterGroup. A chosen category makes PresenterProduct load its products, which
 * onsuccessProduct keeps in list and shows through AdapterDisplayShare. Row taps reach onPhillips
 * and onAll, whose dialogs write the typed text into the items of list. clickedSubmit validates
 * list, builds a ModelDisplayShare with helper.getTokoId() and, after a confirmation, sends it
 * through PresenterSalesReport; onSuccess then resets the screen.
 */
package com.sytelio.rephillips.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.sytelio.rephillips.adapter.AdapterDisplayShare;
import com.sytelio.rephillips.adapter.AdapterGroupProduct;
import com.sytelio.rephillips.dbhelper.Data;
import com.sytelio.rephillips.dbhelper.OfflineGroup;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.iterator.IteratorProduct;
import com.sytelio.rephillips.iterator.IteratorSalesReport;
import com.sytelio.rephillips.model.ModelDisplayShare;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelPartner;
import com.sytelio.rephillips.model.ModelProduct;
import com.sytelio.rephillips.model.ModelSales;
import com.sytelio.rephillips.presenter.PresenterGroup;
import com.sytelio.rephillips.presenter.PresenterProduct;
import com.sytelio.rephillips.presenter.PresenterSalesReport;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class DisplayShare extends Fragment implements AdapterGroupProduct.AdapterCallback,
        IteratorGeneral.view,
        IteratorProduct.viewDS,
        IteratorSalesReport.view,
        AdapterDisplayShare.AdapterCallback {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Not bound from the fragment layout. uiDialog takes it from the category dialog's custom
     * view, so uiDialog must run before any adapter is set on it.
     */
    RecyclerView rvgroup;
    MaterialDialog dialogGroup;
    AdapterGroupProduct adapterGroup;
    AdapterDisplayShare adapterSelected;

    LinearLayoutManager llm;

    @BindView(R.id.groupproduct)
    TextView groupproduct;

    @BindView(R.id.placeresult)
    CardView placeresult;
    @BindView(R.id.chooseproduct)
    RelativeLayout chooseproduct;

    PresenterGroup presenterGroup;
    PresenterProduct presenterProduct;

    List<ModelGeneral> listgroup;
    List<ModelProduct> list;
    /**
     * Filled only in onClickProduct, to detect whether any Philips quantity was entered before the
     * category is changed.
     */
    List<ModelProduct> selectedList;
    /**
     * Products that pass clickedSubmit's checks, in list order, as they are sent in
     * ModelDisplayShare.
     */
    List<ModelDisplayShare.Data> selectedData;

    PresenterSalesReport presenter;
    private SessionHelper helper;
    SweetAlertDialog loading = null;
    List<ModelSales.Data> data;
    RealmList<com.sytelio.rephillips.dbhelper.Data> datas;
    private ModelDisplayShare model;
    private RealmHistoryRepair realm;
    private EditText qty;
    private MaterialDialog dialogQty;
    /**
     * Set when a product has only one of its two quantities, or when exactly one of them is "0".
     */
    private boolean error = false;
    /**
     * Set when any collected product has an All count below its Philips count. It takes priority
     * over error when the message is chosen.
     */
    private boolean errorinput;

    @BindView(R.id.submit)
    FloatingActionButton submit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_display_share, container, false);
        ButterKnife.bind(this, view);
        // Progress dialog reused by showLoading and dismissLoading. The user cannot cancel it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        realm = new RealmHistoryRepair(getActivity());
        listgroup = new ArrayList<>();
        // Must come before the cached-group branch below, which sets an adapter on rvgroup.
        uiDialog();
        helper = new SessionHelper(getActivity());
        selectedList = new ArrayList<>();
        selectedData = new ArrayList<>();
        list = new ArrayList<>();
        presenterGroup = new PresenterGroup(getActivity(), this);
        presenterProduct = new PresenterProduct(getActivity(), this);
        presenter = new PresenterSalesReport(getActivity(), this);
        data = new ArrayList<>();
        datas = new RealmList<>();


        // A new manager for rv, because the one made in uiDialog is already attached to rvgroup
        // and a LayoutManager cannot serve two RecyclerViews.
        llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);


        // Use the cached groups when available, otherwise fetch them
        if (realm.showGroup().size() == 0) {
            presenterGroup.getData("Kategori Product");
        } else {
            // Each cached OfflineGroup becomes a ModelGeneral of id and name, in cache order, so a
            // tapped position indexes listgroup directly.
            for (int i = 0; i < realm.showGroup().size(); i++) {
                listgroup.add(new ModelGeneral(((OfflineGroup) realm.showGroup().get(i)).getId(),
                        ((OfflineGroup) realm.showGroup().get(i)).getName()));

            }
            // The cached path handles a tap here directly. The fetched path in onsuccess passes
            // this fragment instead, so its taps go through onMethodCallback and the presenter.
            adapterGroup = new AdapterGroupProduct(getActivity(), new AdapterGroupProduct.AdapterCallback() {
                @Override
                public void onMethodCallback(int pos) {
                    dialogGroup.dismiss();
                    presenterProduct.getDataDS(String.valueOf(listgroup.get(pos).getId()));
                    groupproduct.setText(listgroup.get(pos).getName());
                    dialogGroup.dismiss();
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

        rvgroup = (RecyclerView) dialogGroup.findViewById(R.id.rv);
        llm = new LinearLayoutManager(getActivity());
        rvgroup.setLayoutManager(llm);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.groupproduct)
    protected void onClickProduct() {

        // Rebuilt on every tap from products whose Philips text is set and is not "0". The All
        // count is not looked at.
        selectedList.clear();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getQty() != null && !list.get(i).getQty().equals("0")) {
                selectedList.add(new ModelProduct(
                        list.get(i).getId(),
                        list.get(i).getModel(),
                        list.get(i).getName(),
                        list.get(i).getCategory(),
                        list.get(i).getGroup(),
                        list.get(i).getGroup_produk(),
                        list.get(i).getQty(),
                        true
                ));
            }
        }

        // With nothing entered the dialog opens at once. Otherwise the user must confirm first,
        // because a new category loads a new product list in onsuccessProduct and replaces the
        // typed values.
        if (selectedList.size() == 0) {
            dialogGroup.show();
        } else {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Message")
                    .setContentText("Apakah anda akan mengganti kategori?")
                    .setConfirmText("Ya")
                    .setCancelText("Tidak")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            dialogGroup.show();
                            selectedList.clear();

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

    @Override
    public void onMethodCallback(int pos) {
        // Used by the adapter built for fetched categories; the presenter decides what the tapped
        // position leads to.
        presenterGroup.onClickGroup(pos);

    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        // The isShowing check keeps dismiss from running when the dialog is not on screen.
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
    public void onsuccessProduct(List<ModelProduct> data) {
        // The same list object is used by the quantity dialogs and by clickedSubmit, so the text
        // they write is exactly what gets validated.
        this.list = data;
        adapterSelected = new AdapterDisplayShare(getActivity(), data, this);
        rv.setAdapter(adapterSelected);
        adapterSelected.notifyDataSetChanged();

        // An empty product list hides both the result card and the submit button.
        if (data.size() != 0) {
            submit.setVisibility(View.VISIBLE);
            placeresult.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
            placeresult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onsuccess(String message, List<ModelGeneral> data) {
        adapterGroup = new AdapterGroupProduct(getActivity(), this, data);
        rvgroup.setAdapter(adapterGroup);
        adapterGroup.notifyDataSetChanged();
    }

    @Override
    public void senDetail(int pos, List<ModelGeneral> data) {
        // Loads the products of the chosen category, shows its name and closes the dialog: the
        // same steps as the cached path's inline callback.
        presenterProduct.getDataDS(String.valueOf(data.get(pos).getId()));
        groupproduct.setText(data.get(pos).getName());
        dialogGroup.dismiss();
    }

    @Override
    public void onFailure(String message) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public void onSuccess(String message, int key) {
        // A fixed suffix is added to the server message, and the screen is reset only once the
        // user presses OK.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message + " Silahkan Periksa pada history anda!")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        successNotifiy();
                    }
                })
                .show();
    }


    /**
     * Hides the result card and submit button and empties every working list. A later submit then
     * finds no products until a category is picked again.
     */
    private void successNotifiy() {
        placeresult.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        selectedList.clear();
        selectedData.clear();
        list.clear();
    }

    // Validates that each product has both Philips and All quantities and that All >= Philips
    @OnClick(R.id.submit)
    protected void clickedSubmit(){
        // Flags and result lists start empty on each press, so an earlier attempt cannot affect
        // this one.
        error = false;
        errorinput = false;
        selectedData.clear();
        datas.clear();
        for (int i = 0; i < list.size(); i++) {
            // Setting exactly one of the two quantities marks the entry as incomplete. A product
            // with neither set is skipped.
            if ((list.get(i).getQty() != null && list.get(i).getQty_all() == null) || (list.get(i).getQty() == null && list.get(i).getQty_all() != null)) {
                selectedData.clear();
                datas.clear();
                error = true;
            } else if (list.get(i).getQty() != null && list.get(i).getQty_all() != null) {
                // The zero test compares text, so only the exact string "0" counts as zero. If
                // both are "0" the product is left out; if only one is "0" it is an error.
                if (list.get(i).getQty().equals("0") || list.get(i).getQty_all().equals("0")) {
                    if ((!list.get(i).getQty().equals("0") && list.get(i).getQty_all().equals("0")) || (list.get(i).getQty().equals("0") && !list.get(i).getQty_all().equals("0"))) {
                        selectedData.clear();
                        datas.clear();
                        error = true;
                    }

                } else {
                    // Integer.parseInt throws NumberFormatException for text that is not a whole
                    // number, such as "1.5".
                    selectedData.add(new ModelDisplayShare.Data(
                            list.get(i).getId(),
                            Integer.parseInt(list.get(i).getQty()),
                            Integer.parseInt(list.get(i).getQty_all())
                    ));
                    datas.add(new com.sytelio.rephillips.dbhelper.Data(
                            helper.getTokoId(),
                            list.get(i).getName(),
                            list.get(i).getId(),
                            Integer.parseInt(list.get(i).getQty()),
                            Integer.parseInt(list.get(i).getQty_all())
                    ));

                    // Rechecks every product collected so far after each addition; for example,
                    // Philips 5 with All 3 fails because 3 < 5. The lists are cleared, but later
                    // products can still be added, so it is the flags rather than the list size
                    // that block the upload.
                    for (int j = 0; j < selectedData.size(); j++) {
                        if (selectedData.get(j).getAll() < selectedData.get(j).getPhilips()) {
                            errorinput = true;
                            selectedData.clear();
                            datas.clear();
                            error = true;
                        }
                    }
                }
            }
        }
        // Message order: All below Philips first, then incomplete pairs, then nothing to send
        // because no product had two non-zero quantities.
        if (errorinput) {
            Toast.makeText(getActivity(), "All harus harus lebih dari atau sama dengan (>=)Phillips", Toast.LENGTH_SHORT).show();
        } else if (error) {
            Toast.makeText(getActivity(), "Lengkapi Data! Philips dan All harus terisi", Toast.LENGTH_SHORT).show();
        } else if (selectedData.size() == 0) {

            Toast.makeText(getActivity(), "Qty tidak boleh kosong! minimal 1 kategori", Toast.LENGTH_SHORT).show();
        } else {

            // Kept in a field so the confirm listener below sends exactly what was validated.
            model = new ModelDisplayShare(helper.getTokoId(), selectedData);

            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Upload Data")
                    .setContentText("Data yang anda input sudah benar?")
                    .setConfirmText("Ya")
                    .setCancelText("Tidak")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            presenter.onDisplayShare(model);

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

    @Override
    public void onPhillips(final int pos) {
        // A new dialog is built on each tap and replaces dialogQty and qty. The listener reads
        // those fields when OK is pressed.
        dialogQty = new MaterialDialog.Builder(getActivity())
                .title(list.get(pos).getName())
                .customView(R.layout.dialog_qty, true)
                .positiveText("OK")
                .build();
        qty = (EditText) dialogQty.findViewById(R.id.qty);
        // Replacing the button's click listener leaves closing to the dismiss below, so empty text
        // keeps the dialog open and changes nothing.
        dialogQty.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the text as typed, so clickedSubmit later checks it as a string. Any
                // entry also shows the submit button again.
                if (!qty.getText().toString().isEmpty()) {
                    list.get(pos).setQty(qty.getText().toString());
                    rv.getAdapter().notifyDataSetChanged();
                    submit.setVisibility(View.VISIBLE);
                    dialogQty.dismiss();
                }
            }
        });
        dialogQty.show();
    }

    @Override
    public void onAll(final int pos) {
        // Works like onPhillips, but the text goes to the All quantity of the product at pos.
        dialogQty = new MaterialDialog.Builder(getActivity())
                .title(list.get(pos).getName())
                .customView(R.layout.dialog_qty, true)
                .positiveText("OK")
                .build();
        qty = (EditText) dialogQty.findViewById(R.id.qty);
        dialogQty.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!qty.getText().toString().isEmpty()) {
                    list.get(pos).setQty_all(qty.getText().toString());
                    rv.getAdapter().notifyDataSetChanged();
                    submit.setVisibility(View.VISIBLE);
                    dialogQty.dismiss();
                }
            }
        });
        dialogQty.show();
    }

    @Override
    public void onGetPartner(List<ModelPartner> data) {

    }


    @Override
    public void onSuccessCompetitor(List<ModelGeneral> data) {

    }

    @Override
    public void onsuccessPosm(String message, List<ModelGeneral> data) {

    }
}
