/*
 * A fragment where the user picks a product group from a dialog, loads that group's products,
 * enters quantities and builds a selection to send to LastStepSubmit. Groups and products come
 * from the local RealmHistoryRepair store when it has them, and otherwise from PresenterGroup and
 * PresenterProduct, whose results return through onsuccess and onsuccessProduct. Three pieces of
 * state are shared by every path: list (the products on screen, which the search box filters),
 * selectedList (separate copies of the picked products with their quantities) and the counter and
 * submit views that reflect selectedList. onCreateView must run first, because it creates the
 * lists and the group dialog that every callback uses.
 */
package com.sytelio.rephillips.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterGroupProduct;
import com.sytelio.rephillips.adapter.AdapterStock;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.iterator.IteratorProduct;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelProduct;
import com.sytelio.rephillips.presenter.PresenterGroup;
import com.sytelio.rephillips.presenter.PresenterProduct;
import com.sytelio.rephillips.view.activity.LastStepSubmit;

import java.util.ArrayList;
import java.util.List;

public class SellinSales extends Fragment implements IteratorGeneral.view, IteratorProduct.view, AdapterStock.AdapterCallback, AdapterGroupProduct.AdapterCallback, SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    ArrayList<String> idProduk, namaProduk, jumlahProduk, groupName, category, model, group_produk;
    LinearLayoutManager llm;
    PresenterProduct presenterProduct;
    PresenterGroup presenterGroup;
    RecyclerView rvgroup;
    MaterialDialog dialogGroup;
    AdapterStock adapterSelected;
    AdapterGroupProduct adapterGroup;
    /**
     * The products shown for the current group. The local-store path refills this list in place,
     * onsuccessProduct replaces the reference, and onQueryTextChange filters whatever it holds at
     * that moment.
     */
    List<ModelProduct> list;
    /**
     * Holds new ModelProduct copies, not the shown rows, so a quantity typed on a row reaches this
     * list only through the callbacks that update entries by id. Its size is what angka displays,
     * and onClickSubmit sends it as is.
     */
    ArrayList<ModelProduct> selectedList;
    List<ModelGeneral> listgroup;
    private RealmHistoryRepair realm;
    /**
     * mode is set to "1" in onCreateView and sent only under the "mode" key on submit.
     */
    private String mode, id_store, sQty;
    private MaterialDialog dialogQty;
    private EditText qty;
    private SessionHelper helper;
    SweetAlertDialog loading = null;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.placeresult)
    CardView placeresult;
    @BindView(R.id.groupproduct)
    TextView groupproduct;
    @BindView(R.id.chooseproduct)
    RelativeLayout chooseproduct;
    @BindView(R.id.submit)
    CardView submit;
    @BindView(R.id.angka)
    TextView angka;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.empty)
    RelativeLayout empty;

    /**
     * dialogGroup is built by uiDialog inside onCreateView, so this click works only after the
     * view has been created.
     */
    @OnClick(R.id.chooseproduct)
    protected void onClickProduct() {
        dialogGroup.show();
    }

    @OnClick(R.id.submit)
    protected void onClickSubmit() {
        jumlahProduk.clear();
        group_produk.clear();
        namaProduk.clear();
        groupName.clear();

        // The products travel as a parcelable list under "data". putExtras then merges in the
        // bundle, so LastStepSubmit receives the "mode" and "asal" keys alongside it.
        Intent i = new Intent(getActivity(), LastStepSubmit.class);
        Bundle b = new Bundle();
        i.putParcelableArrayListExtra("data", selectedList);
        b.putString("mode", mode);
        b.putString("asal","sales");
        i.putExtras(b);
        startActivity(i);

    }

    /**
     * The group dialog is built once and its inner RecyclerView is kept in rvgroup. Both
     * group-loading paths attach their adapter to rvgroup, so this has to run before either path,
     * as it does in onCreateView.
     */
    private void uiDialog() {
        dialogGroup = new MaterialDialog.Builder(getActivity())
                .title("Kategori Product")
                .customView(R.layout.dialog_promo, true)
                .build();
        // The RecyclerView belongs to the dialog_promo custom view, so it is looked up on the
        // dialog and not on the fragment's layout.
        rvgroup = (RecyclerView) dialogGroup.findViewById(R.id.rv);
        llm = new LinearLayoutManager(getActivity());
        rvgroup.setLayoutManager(llm);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sellin_sales, container, false);
        helper = new SessionHelper(getActivity());
        ButterKnife.bind(this, view);

        // A single progress dialog is shared by showLoading and dismissLoading. It is not
        // cancelable, so the user cannot close it while a load is running.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);

        selectedList = new ArrayList<>();
        list = new ArrayList<>();
        jumlahProduk = new ArrayList<>();
        groupName = new ArrayList<>();
        group_produk = new ArrayList<>();
        namaProduk = new ArrayList<>();
        idProduk = new ArrayList<>();
        category = new ArrayList<>();
        model = new ArrayList<>();
        listgroup = new ArrayList<>();
        realm = new RealmHistoryRepair(getActivity());
        presenterGroup = new PresenterGroup(getActivity(), this);
        presenterProduct = new PresenterProduct(getActivity(), this);
        uiDialog();
        mode = "1";
        id_store = String.valueOf(helper.getTokoId());
        llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);

        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);

        // Use locally stored groups when present, otherwise load them through the presenter
        if (realm.showGroup().size() == 0) {
            // The group list arrives later in onsuccess, whose adapter uses this fragment as its
            // callback. Group clicks on that path therefore go through onMethodCallback.
            presenterGroup.getData("Kategori Product");
        } else {
            // Each stored group is copied into listgroup as a ModelGeneral holding its id and
            // name. showGroup() is queried again on every iteration and for every field.
            for (int j = 0; j < realm.showGroup().size(); j++) {
                listgroup.add(new ModelGeneral(realm.showGroup().get(j).getId(), realm.showGroup().get(j).getName()));
            }

            // On the local path the click is handled inline rather than through onMethodCallback
            // and the presenter.
            adapterGroup = new AdapterGroupProduct(getActivity(), new AdapterGroupProduct.AdapterCallback() {
                @Override
                public void onMethodCallback(int position) {
                    dialogGroup.dismiss();
                    // When the store holds products under the clicked group's name, list is
                    // rebuilt from them right here. Otherwise the products are requested by group
                    // id and arrive in onsuccessProduct.
                    if (realm.showProduct(listgroup.get(position).getName()).size() > 0) {
                        list.clear();
                        for (int i = 0; i < realm.showProduct(listgroup.get(position).getName()).size(); i++) {
                            list.add(new ModelProduct(realm.showProduct(listgroup.get(position).getName()).get(i).getId(),
                                    realm.showProduct(listgroup.get(position).getName()).get(i).getModel(),
                                    realm.showProduct(listgroup.get(position).getName()).get(i).getName(),
                                    realm.showProduct(listgroup.get(position).getName()).get(i).getCategory(),
                                    realm.showProduct(listgroup.get(position).getName()).get(i).getGroup(),
                                    realm.showProduct(listgroup.get(position).getName()).get(i).getGroup_product()));
                        }

                        // This adapter's onSizeCallback only updates or removes entries that
                        // already exist. Unlike the fragment's own onSizeCallback, it never
                        // appends when b is true, so new picks on this path are added only through
                        // the onAdd dialog.
                        adapterSelected = new AdapterStock(getActivity(), list, new AdapterStock.AdapterCallback() {
                            @Override
                            public void onSizeCallback(boolean b, int size, final List<ModelProduct> listx, final int position) {
                                // Matches by id. A quantity of "0" removes the entry, and i--
                                // re-checks the slot the next element shifted into. Example: with
                                // ids [5, 7] and product 5 set to "0", index 0 is removed, i goes
                                // to -1 and then back to 0, so id 7 is still checked.
                                for (int i = 0; i < selectedList.size(); i++) {
                                    if (listx.get(position).getId() == selectedList.get(i).getId()) {
                                        if (listx.get(position).getQty().equals("0")) {
                                            selectedList.remove(i);
                                            i--;
                                        } else {
                                            selectedList.get(i).setQty(listx.get(position).getQty());
                                        }
                                    }
                                }

                                // The counter always shows the number of selected products, and
                                // submit is hidden once none remain.
                                angka.setText(Integer.toString(selectedList.size()));
                                if (selectedList.size() == 0) {
                                    submit.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAdd(final boolean b, final List<ModelProduct> listx, final int position) {
                                // Each call builds a new quantity dialog and overwrites the
                                // dialogQty and qty fields, and the OK listener reads those same
                                // fields.
                                dialogQty = new MaterialDialog.Builder(getActivity())
                                        .title(listx.get(position).getName())
                                        .customView(R.layout.dialog_qty, true)
                                        .positiveText("OK")
                                        .build();
                                qty = (EditText) dialogQty.findViewById(R.id.qty);
                                dialogQty.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Empty input leaves the dialog open and changes nothing.
                                        // Otherwise the text is stored on the shown row, and when
                                        // b is true a copy carrying that quantity is appended to
                                        // selectedList.
                                        if (!qty.getText().toString().isEmpty()) {
                                            listx.get(position).setQty(qty.getText().toString());
                                            if (b) {
                                                selectedList.add(new ModelProduct(
                                                        listx.get(position).getId(),
                                                        listx.get(position).getModel(),
                                                        listx.get(position).getName(),
                                                        listx.get(position).getCategory(),
                                                        listx.get(position).getGroup(),
                                                        listx.get(position).getGroup_produk(),
                                                        listx.get(position).getQty(), true)
                                                );
                                            }
                                            angka.setText(Integer.toString(selectedList.size()));
                                            if (selectedList.size() == 0) {
                                                submit.setVisibility(View.GONE);
                                            }
                                            // Whichever adapter is attached at the moment is
                                            // refreshed so the row shows its new quantity, and
                                            // submit is then made visible.
                                            rv.getAdapter().notifyDataSetChanged();
                                            submit.setVisibility(View.VISIBLE);
                                            dialogQty.dismiss();

                                        }
                                    }
                                });
                                dialogQty.show();
                            }
                        });
                        rv.setAdapter(adapterSelected);
                        placeresult.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                        // Quantities chosen earlier, in this group or another, are copied back by
                        // id onto the freshly built rows so they show again. The loop does
                        // list.size() × selectedList.size() comparisons.
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < selectedList.size(); j++) {
                                if (list.get(i).getId() == selectedList.get(j).getId()) {
                                    if (selectedList.get(j).getQty() != null) {
                                        list.get(i).setQty(selectedList.get(j).getQty());
                                    }
                                }
                            }
                        }
                        adapterSelected.notifyDataSetChanged();
                    } else {
                        presenterProduct.getData(String.valueOf(listgroup.get(position).getId()));
                    }
                    // The label takes the clicked group's name on both the local path and the
                    // presenter path.
                    groupproduct.setText(listgroup.get(position).getName());
                }
            }, listgroup);
            rvgroup.setAdapter(adapterGroup);
            adapterGroup.notifyDataSetChanged();
        }

        return view;
    }


    @Override
    public void onMethodCallback(int posisi) {
        // This is how group clicks are routed when the group adapter came from onsuccess.
        presenterGroup.onClickGroup(posisi);
    }

    @Override
    public void showLoading() {
        // The null check guards calls that could arrive before onCreateView has created the
        // dialog.
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }
    }

    /**
     * Replacing list means the search box now filters these products. An empty result hides the
     * result card, hides submit when nothing is selected, and shows the empty view.
     */
    @Override
    public void onsuccessProduct(List<ModelProduct> list) {
        // The new adapter uses this fragment as its callback, so row events go to the
        // onSizeCallback and onAdd methods below.
        this.list = list;
        adapterSelected = new AdapterStock(getActivity(), list, this);
        rv.setAdapter(adapterSelected);
        if (list.size() != 0) {
            placeresult.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
            if (selectedList.size() == 0) {
                submit.setVisibility(View.GONE);
            }
            placeresult.setVisibility(View.GONE);
        }
        // This applies the same restore of earlier quantities by id as the local-store path.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < selectedList.size(); j++) {
                if (list.get(i).getId() == selectedList.get(j).getId()) {
                    if (selectedList.get(j).getQty() != null) {
                        list.get(i).setQty(selectedList.get(j).getQty());
                    }
                }
            }
        }
        adapterSelected.notifyDataSetChanged();
    }


    @Override
    public void onsuccessPosm(String fromWhere, List<ModelGeneral> list) {

    }

    @Override
    public void onsuccess(String fromWhere, List<ModelGeneral> list) {
        // The fromWhere tag is not checked, so any group result replaces the dialog's adapter.
        adapterGroup = new AdapterGroupProduct(getActivity(), this, list);
        rvgroup.setAdapter(adapterGroup);
        adapterGroup.notifyDataSetChanged();
    }


    @Override
    public void senDetail(int position, List<ModelGeneral> list) {
        // The products for the clicked group are requested by its id and arrive in
        // onsuccessProduct. The label and the dialog are updated right away, without waiting for
        // that reply.
        presenterProduct.getData(String.valueOf(list.get(position).getId()));
        groupproduct.setText(list.get(position).getName());
        dialogGroup.dismiss();
    }

    @Override
    public void onFailure(String message) {
        // Every failure opens a new warning dialog that shows the message it was given.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public void onSizeCallback(boolean b, int size, List<ModelProduct> list, int position) {
        // When b is true, a copy of the row with its current quantity is appended. Example:
        // picking product 3 with quantity "2" from an empty selection gives [copy of 3 with "2"],
        // the counter shows "1" and submit appears.
        if (b) {
            submit.setVisibility(View.VISIBLE);
            selectedList.add(new ModelProduct(list.get(position).getId(),
                    list.get(position).getModel(),
                    list.get(position).getName(),
                    list.get(position).getCategory(),
                    list.get(position).getGroup(),
                    list.get(position).getGroup_produk(),
                    list.get(position).getQty(), true));
        } else {
            // Same by-id update or removal as in the inline callback, with z-- re-checking the
            // slot after a removal.
            for (int z = 0; z < selectedList.size(); z++) {
                if (list.get(position).getId() == selectedList.get(z).getId()) {
                    if (list.get(position).getQty().equals("0")) {
                        selectedList.remove(z);
                        z--;
                    } else {
                        selectedList.get(z).setQty(list.get(position).getQty());
                    }
                }
            }
        }

        angka.setText(Integer.toString(selectedList.size()));
        if (selectedList.size() == 0) {
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdd(final boolean b, final List<ModelProduct> list, final int position) {
        // Mirrors the inline onAdd. The OK button accepts only non-empty text and appends a copy
        // to selectedList when b is true.
        dialogQty = new MaterialDialog.Builder(getActivity())
                .title(list.get(position).getName())
                .customView(R.layout.dialog_qty, true)
                .positiveText("OK")
                .build();
        qty = (EditText) dialogQty.findViewById(R.id.qty);
        dialogQty.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!qty.getText().toString().isEmpty()) {
                    list.get(position).setQty(qty.getText().toString());
                    if (b) {
                        selectedList.add(new ModelProduct(
                                list.get(position).getId(),
                                list.get(position).getModel(),
                                list.get(position).getName(),
                                list.get(position).getCategory(),
                                list.get(position).getGroup(),
                                list.get(position).getGroup_produk(),
                                list.get(position).getQty(), true)
                        );
                    }
                    angka.setText(Integer.toString(selectedList.size()));
                    if (selectedList.size() == 0) {
                        submit.setVisibility(View.GONE);
                    }
                    rv.getAdapter().notifyDataSetChanged();
                    submit.setVisibility(View.VISIBLE);
                    dialogQty.dismiss();

                }
            }
        });
        dialogQty.show();

    }


    @Override
    public void onSuccessCompetitor(List<ModelGeneral> listCompetitor) {

    }


    @Override
    public void senDetailProduct(int position, List<ModelProduct> list) {

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // The match is a case-insensitive substring test on the trimmed name, while the query
        // itself is not trimmed. Example: "Bul" matches " bulb " because "bulb" contains "bul". An
        // empty query keeps every row. The filtered rows are the same objects held in list, so
        // quantities typed here also show on list.
        List<ModelProduct> temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().trim().toLowerCase().contains(s.toLowerCase())) {
                temp.add(list.get(i));
            }
        }

        // A new adapter is built on each query change. Its callbacks mirror the fragment's own
        // onSizeCallback and onAdd.
        adapterSelected = new AdapterStock(getActivity(), temp, new AdapterStock.AdapterCallback() {
            @Override
            public void onSizeCallback(boolean b, int size, final List<ModelProduct> listx, final int position) {

                if (b) {
                    submit.setVisibility(View.VISIBLE);
                    selectedList.add(new ModelProduct(listx.get(position).getId(),
                            listx.get(position).getModel(),
                            listx.get(position).getName(),
                            listx.get(position).getCategory(),
                            listx.get(position).getGroup(),
                            listx.get(position).getGroup_produk(),
                            listx.get(position).getQty(), true));
                } else {
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (listx.get(position).getId() == selectedList.get(i).getId()) {
                            if (listx.get(position).getQty().equals("0")) {
                                selectedList.remove(i);
                                i--;
                            } else {
                                selectedList.get(i).setQty(listx.get(position).getQty());
                            }
                        }
                    }
                }

                angka.setText(Integer.toString(selectedList.size()));
                if (selectedList.size() == 0) {
                    submit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdd(final boolean b, final List<ModelProduct> listx, final int position) {
                dialogQty = new MaterialDialog.Builder(getActivity())
                        .title(listx.get(position).getName())
                        .customView(R.layout.dialog_qty, true)
                        .positiveText("OK")
                        .build();
                qty = (EditText) dialogQty.findViewById(R.id.qty);
                dialogQty.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!qty.getText().toString().isEmpty()) {
                            listx.get(position).setQty(qty.getText().toString());
                            if (b) {
                                selectedList.add(new ModelProduct(
                                        listx.get(position).getId(),
                                        listx.get(position).getModel(),
                                        listx.get(position).getName(),
                                        listx.get(position).getCategory(),
                                        listx.get(position).getGroup(),
                                        listx.get(position).getGroup_produk(),
                                        listx.get(position).getQty(), true)
                                );
                            }
                            angka.setText(Integer.toString(selectedList.size()));
                            if (selectedList.size() == 0) {
                                submit.setVisibility(View.GONE);
                            }
                            rv.getAdapter().notifyDataSetChanged();
                            submit.setVisibility(View.VISIBLE);
                            dialogQty.dismiss();

                        }
                    }
                });
                dialogQty.show();
            }
        });


        rv.setAdapter(adapterSelected);
        adapterSelected.notifyDataSetChanged();
        // Returning false leaves SearchView to do its default handling.
        return false;
    }

    @Override
    public boolean onClose() {
        // Returning false lets SearchView clear and close as it normally does.
        return false;
    }
}
