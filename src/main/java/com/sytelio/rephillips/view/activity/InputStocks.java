/*
 * Lets the user pick a product category, list that category's products, enter quantities for
 * chosen products and pass the selection on to LastStepSubmit. onCreate asks PresenterGroup for
 * categories, and onsuccess fills the category dialog. senDetail asks PresenterProduct for the
 * chosen category's products, and onsuccessProduct shows them through AdapterStock. The adapter
 * callbacks onAdd and onSizeCallback keep selectedList in step with the entered quantities, and
 * selectedList outlives category changes because onsuccessProduct copies its quantities back onto
 * each newly loaded list. Typing in the search view rebuilds the adapter over a name-filtered
 * subset of list.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.iterator.IteratorProduct;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelProduct;
import com.sytelio.rephillips.presenter.PresenterGroup;
import com.sytelio.rephillips.presenter.PresenterProduct;

import java.util.ArrayList;
import java.util.List;

public class InputStocks extends AppCompatActivity implements AdapterGroupProduct.AdapterCallback,
        AdapterStock.AdapterCallback, IteratorGeneral.view, IteratorProduct.view,
        SearchView.OnQueryTextListener, SearchView.OnCloseListener {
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
     * Products of the category loaded last. onsuccessProduct replaces it, and the search filter
     * reads from it.
     */
    List<ModelProduct>list;
    AdapterStock adapterSelected;
    /**
     * Products given a quantity, across every category loaded so far. Entries are copies made in
     * onAdd and matched to rows by id. It goes out as a parcelable extra, so ModelProduct must be
     * Parcelable.
     */
    ArrayList<ModelProduct>selectedList;
    MaterialDialog dialogGroup;
    private MaterialDialog dialogQty;
    AdapterGroupProduct adapterGroup;
    PresenterGroup presenterGroup;
    PresenterProduct presenterProduct;
    RecyclerView rvgroup;
    LinearLayoutManager llm;
    private TinyDb tinyDb;
    private SweetAlertDialog loading = null;
    /**
     * EditText of the quantity dialog built most recently. The OK listener reads this field rather
     * than a local, so each new dialog replaces it.
     */
    private EditText qty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_stocks);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tinyDb = new TinyDb(this);


        // Must run after setContentView and before any bound field such as rv or search is used
        // below.
        ButterKnife.bind(this);

        // Progress dialog that the presenters drive through showLoading and dismissLoading.
        // Because it is not cancelable, the user cannot dismiss it while a request runs.
        loading = new SweetAlertDialog(this, SweetAlertDialog. PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        selectedList= new ArrayList<>();
        list = new ArrayList<>();

        presenterGroup = new PresenterGroup(this,this);
        presenterProduct = new PresenterProduct(this,this);
        // The category list comes back through onsuccess, which fills rvgroup as built in
        // uiDialog.
        presenterGroup.getData("Kategori Product");

        uiDialog();
        //ui
        llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);

        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);

    }

    /**
     * Builds the category dialog once and keeps it for reuse. rvgroup is looked up inside the
     * dialog's custom view, not in the activity layout.
     */
    private void uiDialog() {
        dialogGroup = new MaterialDialog.Builder(this)
                .title("Kategori Product")
                .customView(R.layout.dialog_promo, true)
                .build();
        rvgroup = (RecyclerView)dialogGroup.findViewById(R.id.rv);
        llm = new LinearLayoutManager(this);
        rvgroup.setLayoutManager(llm);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.chooseproduct)
    protected void onClickProduct(){
        dialogGroup.show();
    }

    /**
     * Sends selectedList as the "data" extra, with "mode" set to "7" and "asal" set to "stock" in
     * the bundle.
     */
    @OnClick(R.id.submit)
    protected void onClickSubmit(){
        Intent i = new Intent(this,LastStepSubmit.class);
        Bundle bundle = new Bundle();
        i.putParcelableArrayListExtra("data", selectedList);

        bundle.putString("mode","7");
        bundle.putString("asal","stock");
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void onMethodCallback(int position) {
        presenterGroup.onClickGroup(position);
    }

    @Override
    public void onSizeCallback(boolean status, int position, List<ModelProduct> list, int s) {
        for(int i=0;i<selectedList.size(); i++){
            if(list.get(s).getId() == selectedList.get(i).getId()){
                if(list.get(s).getQty().equals("0")){
                    selectedList.remove(i);
                    i--;
                }else{
                    selectedList.get(i).setQty(list.get(s).getQty());
                }
            }
        }
        // Shows the count of selected products. Submit is only hidden here, and it becomes visible
        // again in onAdd or onsuccessProduct.
        angka.setText(Integer.toString(selectedList.size()));
        if(selectedList.size()==0){
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdd(boolean status, List<ModelProduct> list, int data) {
        dialogQty = new MaterialDialog.Builder(this)
                .title(list.get(data).getName())
                .customView(R.layout.dialog_qty, true)
                .positiveText("OK")
                .build();
        qty = (EditText) dialogQty.findViewById(R.id.qty);
        dialogQty.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!qty.getText().toString().isEmpty())
                {
                    list.get(data).setQty(qty.getText().toString());
                    if(status) {
                        selectedList.add(new ModelProduct(
                                list.get(data).getId(),
                                list.get(data).getModel(),
                                list.get(data).getName(),
                                list.get(data).getCategory(),
                                list.get(data).getGroup(),
                                list.get(data).getGroup_produk(),
                                list.get(data).getQty(),
                                true
                        ));
                    }
                    angka.setText(Integer.toString(selectedList.size()));
                    if(selectedList.size()==0){
                        submit.setVisibility(View.GONE);
                    }

                    // Redraws the list so the row shows its new quantity.
                    rv.getAdapter().notifyDataSetChanged();
                    submit.setVisibility(View.VISIBLE);

                    dialogQty.dismiss();

                }
            }
        });
        dialogQty.show();
    }


    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show();
        }

    }

    @Override
    public void dismissLoading() {
        if (loading.isShowing()) {
            if (loading != null) {
                loading.dismiss();
            }
        }

    }

    @Override
    public void senDetailProduct(int position, List<ModelProduct> list) {

    }

    /**
     * Replaces list and the adapter each time a category loads. It then shows either the result
     * card or the empty view, and shows submit only if something is already selected.
     */
    @Override
    public void onsuccessProduct(List<ModelProduct> list) {
            this.list = list;
             adapterSelected = new AdapterStock(this,list,this);
             rv.setAdapter(adapterSelected);
            if(list.size()!=0){
                placeresult.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                if(selectedList.size()!=0){
                    submit.setVisibility(View.VISIBLE);
                }
            }else{
                empty.setVisibility(View.VISIBLE);
                submit.setVisibility(View.GONE);
                placeresult.setVisibility(View.GONE);
            }


            // Restores quantities entered earlier for products in this category, matched by id.
            // For example, if selectedList holds id 12 with qty "3", reloading a category that
            // contains id 12 gives that row "3". The notify after the loop is needed because the
            // adapter was attached before these values were set.
            for (int i=0;i<list.size();i++){
                for (int j=0;j<selectedList.size();j++){
                    if(list.get(i).getId() == selectedList.get(j).getId()){
                        if(selectedList.get(j).getQty()!=null){
                            list.get(i).setQty(selectedList.get(j).getQty());
                        }
                    }
                }
            }
             adapterSelected.notifyDataSetChanged();
    }

    @Override
    public void onSuccessCompetitor(List<ModelGeneral> list) {

    }

    @Override
    public void onsuccessPosm(String title, List<ModelGeneral> list) {

    }

    @Override
    public void onsuccess(String title, List<ModelGeneral> list) {
        // Fills the category dialog's list with the categories just received.
        adapterGroup = new AdapterGroupProduct(this,this,list);
        rvgroup.setAdapter(adapterGroup);
        adapterGroup.notifyDataSetChanged();
    }

    @Override
    public void senDetail(int position, List<ModelGeneral> list) {
        // Loads products for the tapped category by its id as a string, shows its name as the
        // current category and closes the dialog.
        presenterProduct.getData(String.valueOf(list.get(position).getId()));
        groupproduct.setText(list.get(position).getName());
        dialogGroup.dismiss();
    }

    @Override
    public void onFailure(final String message) {
        // Shows the error text. If the message contains "Token" (case-sensitive), confirming opens
        // LoginActivity, closes this screen and sets "isLogin" to false in TinyDb. Any other error
        // just closes the alert.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (message.contains("Token")){
                            sweetAlertDialog.dismiss();
                            startActivity(new Intent(InputStocks.this,LoginActivity.class));
                            finish();
                            tinyDb.putBoolean("isLogin",false);

                        }else {
                            sweetAlertDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        List<ModelProduct> filterd = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final String text = list.get(i).getName().trim().toLowerCase();
            if (text.contains(newText.toLowerCase())) {
                filterd.add(list.get(i));

            }
        }

        // This anonymous callback repeats the activity's onSizeCallback and onAdd logic for the
        // filtered adapter.
        adapterSelected = new AdapterStock(this, filterd, new AdapterStock.AdapterCallback() {
            @Override
            public void onSizeCallback(boolean status, int position, List<ModelProduct> list, int s){
                for(int i=0;i<selectedList.size(); i++){
                    if(list.get(s).getId() == selectedList.get(i).getId()){
                        if(list.get(s).getQty().equals("0")){
                            selectedList.remove(i);
                            i--;
                        }else{
                            selectedList.get(i).setQty(list.get(s).getQty());
                        }
                    }
                }
                angka.setText(Integer.toString(selectedList.size()));
                if(selectedList.size()==0){
                    submit.setVisibility(View.GONE);
                }
            }
            @Override
            public void onAdd(boolean status, List<ModelProduct> list, int data) {
                dialogQty = new MaterialDialog.Builder(InputStocks.this)
                        .title(list.get(data).getName())
                        .customView(R.layout.dialog_qty, true)
                        .positiveText("OK")
                        .build();
                qty = (EditText) dialogQty.findViewById(R.id.qty);
                dialogQty.getActionButton(DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!qty.getText().toString().isEmpty())
                        {
                            list.get(data).setQty(qty.getText().toString());
                            if(status) {
                                selectedList.add(new ModelProduct(
                                        list.get(data).getId(),
                                        list.get(data).getModel(),
                                        list.get(data).getName(),
                                        list.get(data).getCategory(),
                                        list.get(data).getGroup(),
                                        list.get(data).getGroup_produk(),
                                        list.get(data).getQty(),
                                        true
                                ));
                            }
                            angka.setText(Integer.toString(selectedList.size()));
                            if(selectedList.size()==0){
                                submit.setVisibility(View.GONE);
                            }
                            // Here rv's adapter is the filtered one set below, so only the visible
                            // subset is redrawn.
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

        // Returning false lets SearchView apply its default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onClose() {
        return false;
    }
}
