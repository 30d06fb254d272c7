/*
 * Lets the user pick a product group, enter quantities for products in that group, and send the
 * chosen items on to LastStepSubmit. Groups and products come from the local RealmHistoryRepair
 * store when it has them, and otherwise from PresenterGroup and PresenterProduct, which report
 * back through onsuccess, senDetail and onsuccessProduct. Every AdapterStock built here routes row
 * events to onAdd and onSizeCallback logic, which adds, updates or removes entries in
 * selectedList. selectedList persists across group switches and searches. Whenever a product list
 * is shown, its quantities are refreshed from selectedList so earlier choices reappear. The search
 * box filters the product list currently shown, and angka shows the number of selected items.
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
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.iterator.IteratorProduct;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelProduct;
import com.sytelio.rephillips.presenter.PresenterGroup;
import com.sytelio.rephillips.presenter.PresenterProduct;
import com.sytelio.rephillips.view.activity.LastStepSubmit;

import java.util.ArrayList;
import java.util.List;

public class Stocks extends Fragment implements AdapterGroupProduct.AdapterCallback, AdapterStock.AdapterCallback, IteratorGeneral.view, IteratorProduct.view, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    @BindView(R.id.groupproduct)
    TextView groupproduct;
    @BindView(R.id.chooseproduct)
    RelativeLayout chooseproduct;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.angka)
    TextView angka;
    @BindView(R.id.placeresult)
    CardView placeresult;
    @BindView(R.id.submit)
    CardView submit;


    /**
     * The offline store; its group and product results decide whether the presenters are called at
     * all.
     */
    private RealmHistoryRepair realm;
    RecyclerView rvgroup;
    AdapterGroupProduct adapterGroup;
    AdapterStock adapterSelected;
    PresenterGroup presenterGroup;
    PresenterProduct presenterProduct;
    /**
     * Products currently shown; replaced on every group change and used as the source for search
     * filtering.
     */
    List<ModelProduct> list;
    List<ModelGeneral> listgroup;
    MaterialDialog dialogGroup;
    LinearLayoutManager llm;
    /**
     * Items chosen across all groups; this is what submit sends, and angka displays its size.
     */
    ArrayList<ModelProduct> selectedList;
    /**
     * Recreated for each product the user adds; the OK listener reads from qty.
     */
    private MaterialDialog dialogQty;
    private SweetAlertDialog loading = null;
    private EditText qty;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_stocks, container, false);
        // Must run before rv, search and the other bound views are touched below.
        ButterKnife.bind(this, view);
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        selectedList = new ArrayList<ModelProduct>();
        list = new ArrayList<>();
        listgroup = new ArrayList<>();
        presenterGroup = new PresenterGroup(getActivity(), this);
        presenterProduct = new PresenterProduct(getActivity(), this);
        realm = new RealmHistoryRepair(getActivity());
        // Must precede the cached-group branch, which sets an adapter on the rvgroup this creates.
        uiDialog();
        llm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);
        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);

        // load groups from the server only when none are stored offline
        if (realm.showGroup().size() == 0) {
            presenterGroup.getData("Kategori Product");
        } else {

            // Copies the stored groups into listgroup, which the group adapter and its callback
            // both index by position.
            for (int i = 0; i < realm.showGroup().size(); i++) {
                listgroup.add(new ModelGeneral(realm.showGroup().get(i).getId(), realm.showGroup().get(i).getName()));
            }

            // A local callback is used for cached groups, so choosing one can first try stored
            // products instead of always asking the presenter as senDetail does.
            adapterGroup = new AdapterGroupProduct(getActivity(), new AdapterGroupProduct.AdapterCallback() {
                @Override
                public void onMethodCallback(int position) {
                    dialogGroup.dismiss();
                    // Products are looked up in the store by group name; only when none are stored
                    // is the group id sent to the presenter.
                    if (realm.showProduct(listgroup.get(position).getName()).size() > 0) {
                        list.clear();

                        // Rebuilds list in place; clearing it first stops products from a
                        // previously chosen group from remaining.
                        for (int j = 0; j < realm.showProduct(listgroup.get(position).getName()).size(); j++) {
                            list.add(new ModelProduct(realm.showProduct(listgroup.get(position).getName()).get(j).getId(),
                                    realm.showProduct(listgroup.get(position).getName()).get(j).getModel(),
                                    realm.showProduct(listgroup.get(position).getName()).get(j).getName(),
                                    realm.showProduct(listgroup.get(position).getName()).get(j).getCategory(),
                                    realm.showProduct(listgroup.get(position).getName()).get(j).getGroup(),
                                    realm.showProduct(listgroup.get(position).getName()).get(j).getGroup_product()));

                        }

                        // Same add and size handling as the fragment's own onAdd and
                        // onSizeCallback, applied to the stored-product list.
                        adapterSelected = new AdapterStock(getActivity(), list, new AdapterStock.AdapterCallback() {
                            @Override
                            public void onSizeCallback(boolean status, int size, final List<ModelProduct> list, final int position) {

                                // Matches on id; a quantity of "0" drops the entry, and any other
                                // value overwrites the stored quantity.
                                for (int i = 0; i < selectedList.size(); i++) {
                                    if (list.get(position).getId() == selectedList.get(i).getId()) {
                                        if (list.get(position).getQty().equals("0")) {
                                            selectedList.remove(i);
                                            // Steps back so the element shifted into slot i is
                                            // also checked; for example, removing A from [A, B] at
                                            // i = 0 still reaches B.
                                            i--;
                                        } else {
                                            selectedList.get(i).setQty(list.get(position).getQty());
                                        }
                                    }
                                }
                                angka.setText(Integer.toString(selectedList.size()));
                                if (selectedList.size() == 0) {
                                    submit.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAdd(final boolean status, final List<ModelProduct> list, final int position) {
                                dialogQty = new MaterialDialog.Builder(getActivity())
                                        .title(list.get(position).getName())
                                        .customView(R.layout.dialog_qty, true)
                                        .positiveText("OK")
                                        .build();
                                qty = (EditText) dialogQty.findViewById(R.id.qty);
                                dialogQty.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Empty input is ignored and the dialog stays open,
                                        // because dismiss is only reached inside this branch.
                                        if (!qty.getText().toString().isEmpty()) {
                                            list.get(position).setQty(qty.getText().toString());
                                            if (status){
                                                selectedList.add(new ModelProduct(list.get(position).getId(), list.get(position).getModel(), list.get(position).getName(), list.get(position).getCategory(), list.get(position).getGroup(), list.get(position).getGroup_produk(), list.get(position).getQty(), true));
                                            }

                                            angka.setText(Integer.toString(selectedList.size()));
                                            if (selectedList.size() == 0) {
                                                submit.setVisibility(View.GONE);
                                            }
                                            rv.getAdapter().notifyDataSetChanged();
                                            // This last visibility call wins, so the submit card
                                            // is shown after any accepted quantity.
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

                        // Copies saved quantities onto the freshly built rows so earlier
                        // selections still show after switching groups; null quantities are
                        // skipped.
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
                        // No stored products for this group, so fetching goes through the
                        // presenter, which answers in onsuccessProduct.
                        presenterProduct.getData(String.valueOf(listgroup.get(position).getId()));

                    }
                    groupproduct.setText(listgroup.get(position).getName());

                }
            }, listgroup);
            // The group list is only filled here when groups were cached; otherwise onsuccess
            // fills it later.
            rvgroup.setAdapter(adapterGroup);
            adapterGroup.notifyDataSetChanged();
        }


        return view;
    }

    /**
     * Builds the group picker dialog once; its inner RecyclerView is reused by every later group
     * adapter.
     */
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
        dialogGroup.show();
    }

    @OnClick(R.id.submit)
    protected void onClickSubmit() {
        // Sends selectedList under "data" along with the mode and asal strings, so ModelProduct
        // must be Parcelable.
        Intent intent = new Intent(getActivity(), LastStepSubmit.class);
        Bundle extras = new Bundle();
        intent.putParcelableArrayListExtra("data", selectedList);
        extras.putString("mode", "7");
        extras.putString("asal", "stock");
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onMethodCallback(int position) {
        // Used by adapters built in onsuccess; the presenter handles the chosen position.
        presenterGroup.onClickGroup(position);
    }

    @Override
    public void onsuccessProduct(List<ModelProduct> list) {
        // Replaces the list reference so later search filtering works on the newly fetched
        // products.
        this.list = list;
        adapterSelected = new AdapterStock(getActivity(), list, this);
        rv.setAdapter(adapterSelected);
        if (list.size() != 0) {
            placeresult.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
            // An empty group hides submit only when nothing was selected elsewhere, so choices
            // from other groups can still be sent.
            if (selectedList.size() == 0) {
                submit.setVisibility(View.GONE);
            }
            placeresult.setVisibility(View.GONE);
        }
        // Restores quantities already chosen for these products, as in the cached branch of
        // onCreateView.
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
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loading.isShowing() && loading != null) {
            loading.dismiss();
        }
    }


    @Override
    public void onSizeCallback(boolean status, int size, final List<ModelProduct> list, final int position) {

        // list and position refer to whichever list the adapter holds, which may be a filtered
        // one.
        for (int i = 0; i < selectedList.size(); i++) {
            if (list.get(position).getId() == selectedList.get(i).getId()) {
                if (list.get(position).getQty().equals("0")) {
                    selectedList.remove(i);
                    // Keeps the scan from skipping the element that moved into the removed slot.
                    i--;
                } else {
                    selectedList.get(i).setQty(list.get(position).getQty());
                }
            }
        }
        angka.setText(Integer.toString(selectedList.size()));
        if (selectedList.size() == 0) {
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdd(final boolean status, final List<ModelProduct> list, final int position) {
        // Asks for a quantity for one row; status decides whether the row is appended to
        // selectedList or only has its quantity changed.
        dialogQty = new MaterialDialog.Builder(getActivity())
                .title(list.get(position).getName())
                .customView(R.layout.dialog_qty, true)
                .positiveText("OK")
                .build();
        qty = (EditText) dialogQty.findViewById(R.id.qty);
        dialogQty.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes until the field holds text; the text is stored as typed, without
                // parsing.
                if (!qty.getText().toString().isEmpty()) {
                    list.get(position).setQty(qty.getText().toString());
                    // The copy built with the flag set to true goes into selectedList, so later
                    // edits change that copy through onSizeCallback, not the row itself.
                    if (status){
                        selectedList.add(new ModelProduct(list.get(position).getId(), list.get(position).getModel(), list.get(position).getName(), list.get(position).getCategory(), list.get(position).getGroup(), list.get(position).getGroup_produk(), list.get(position).getQty(), true));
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
    public void onsuccess(String group, List<ModelGeneral> generals) {
        // Server groups get an adapter that calls back into this fragment, so a choice goes
        // through onMethodCallback and then the presenter.
        adapterGroup = new AdapterGroupProduct(getActivity(), this, generals);
        rvgroup.setAdapter(adapterGroup);
        adapterGroup.notifyDataSetChanged();
    }

    /**
     * Required by IteratorGeneral.view; this screen ignores competitor results.
     */
    @Override
    public void onSuccessCompetitor(List<ModelGeneral> generals) {

    }

    /**
     * Required by the interface; POSM results are not used here.
     */
    @Override
    public void onsuccessPosm(String group, List<ModelGeneral> generals) {

    }

    @Override
    public void senDetail(int position, List<ModelGeneral> data) {
        // Always fetches from the presenter, with no store lookup, then shows the chosen group
        // name and closes the picker.
        presenterProduct.getData(String.valueOf(data.get(position).getId()));
        groupproduct.setText(data.get(position).getName());
        dialogGroup.dismiss();

    }

    @Override
    public void senDetailProduct(int position, List<ModelProduct> data) {

    }

    @Override
    public void onFailure(String message) {
        // Shows the presenter's message in a warning dialog without changing any list or
        // selection.
        SweetAlertDialog success = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        success.setTitleText("Error")
                .setContentText(message)
                .show();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves the submit to the SearchView's default action; filtering already
        // happens on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Builds the filter from the rows themselves rather than copies, so a quantity set in the
        // filtered view also changes the row in list.
        List<ModelProduct> modelFilter = new ArrayList<>();
        for (int z = 0; z < list.size(); z++) {
            // Case-insensitive substring match on the trimmed name; an empty query matches every
            // product.
            if (list.get(z).getName().trim().toLowerCase().contains(query.toLowerCase())) {
                modelFilter.add(list.get(z));
            }
        }

        // A new adapter is built on every keystroke, with the same add and size handling bound to
        // the filtered list.
        adapterSelected = new AdapterStock(getActivity(), modelFilter, new AdapterStock.AdapterCallback() {
            @Override
            public void onSizeCallback(boolean status, int size, final List<ModelProduct> list, final int position) {

                for (int i = 0; i < selectedList.size(); i++) {
                    if (list.get(position).getId() == selectedList.get(i).getId()) {
                        if (list.get(position).getQty().equals("0")) {
                            selectedList.remove(i);
                            i--;
                        } else {
                            selectedList.get(i).setQty(list.get(position).getQty());
                        }
                    }
                }
                angka.setText(Integer.toString(selectedList.size()));
                if (selectedList.size() == 0) {
                    submit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdd(final boolean status, final List<ModelProduct> list, final int position) {
                dialogQty = new MaterialDialog.Builder(getActivity())
                        .title(list.get(position).getName())
                        .customView(R.layout.dialog_qty, true)
                        .positiveText("OK")
                        .build();
                qty = (EditText) dialogQty.findViewById(R.id.qty);
                dialogQty.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!qty.getText().toString().isEmpty()) {
                            list.get(position).setQty(qty.getText().toString());
                            if (status){
                                selectedList.add(new ModelProduct(list.get(position).getId(), list.get(position).getModel(), list.get(position).getName(), list.get(position).getCategory(), list.get(position).getGroup(), list.get(position).getGroup_produk(), list.get(position).getQty(), true));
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
        // Returning false lets the SearchView also apply its default handling.
        return false;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView clear and collapse as usual; the last filtered
        // adapter stays in place.
        return false;
    }

}
