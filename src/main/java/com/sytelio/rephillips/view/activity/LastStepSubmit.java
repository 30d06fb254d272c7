/*
 * Shows the products picked on the previous screen (the "data" extra) in an editable list and, on
 * submit, sends them as a report or saves them offline. onCreate reads the "mode", "asal" and
 * "destination_id" extras. It also wires the list adapter's callbacks so that quantity edits and
 * removals are copied into selectedList. clickedSubmit turns selectedList into ModelSales.Data or
 * ModelTBAT.Data rows. After a confirmation dialog, it routes them to PresenterSalesReport,
 * PresenterStockOnHand or saveOffline. The presenters answer through showLoading, dismissLoading,
 * onSuccess, onFailurePost and onGetPartner. A partner chosen in the partner dialog sets irisan,
 * which only the "Demonstrator DA" sales path sends.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.content.IntentCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterLastStep;
import com.sytelio.rephillips.adapter.AdapterPartner;
import com.sytelio.rephillips.dbhelper.DataProduct;
import com.sytelio.rephillips.dbhelper.OfflineTransaction;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorSalesReport;
import com.sytelio.rephillips.model.ModelPartner;
import com.sytelio.rephillips.model.ModelProduct;
import com.sytelio.rephillips.model.ModelSales;
import com.sytelio.rephillips.model.ModelTBAT;
import com.sytelio.rephillips.presenter.PresenterSalesReport;
import com.sytelio.rephillips.presenter.PresenterStockOnHand;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LastStepSubmit extends AppCompatActivity implements IteratorSalesReport.view {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.nik)
    TextView nik;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.role)
    TextView role;
    @BindView(R.id.partner)
    CardView partner;

    /**
     * Progress dialog shown while a presenter request runs; it is built non-cancelable in
     * onCreate, so the user can't dismiss it by tapping outside or pressing back.
     */
    SweetAlertDialog loading = null;
    LinearLayoutManager llm;
    LinearLayoutManager llm2;
    /**
     * Products to submit. It is replaced by the "data" extra in onCreate and is what clickedSubmit
     * and saveOffline read, so every edit made through the adapter callbacks must be written back
     * here to take effect.
     */
    ArrayList<ModelProduct> selectedList;

    private SessionHelper helper;
    /**
     * Scratch list refilled by saveOffline; it is cleared first on each call so a second save does
     * not repeat the rows of the first.
     */
    RealmList<DataProduct> dataproduct;
    List<OfflineTransaction> offlineTransaction;
    AdapterLastStep adapterSelected;
    private ModelSales model;
    private ModelTBAT modelTBAT;
    /**
     * Request rows rebuilt on every submit. dataTbat is filled only in mode "6", and data in every
     * other mode.
     */
    List<ModelSales.Data> data;
    List<ModelTBAT.Data> dataTbat;
    private EditText qty;
    private String id_store;
    Bundle bundle;
    PresenterSalesReport presenter;
    PresenterStockOnHand presenterStockOnHand;
    RealmHistoryRepair realmHistoryRepair;
    /**
     * Value of the "asal" extra. "sales" routes submits through PresenterSalesReport; any other
     * value goes to the stock-on-hand path.
     */
    String asal = "";
    TinyDb tinyDb;
    Date dateNow;
    SimpleDateFormat uiDateFormat, uiTimeFormat;
    /**
     * Stays "0" unless mode is "6", where it is read from the extras and parsed as an int into the
     * ModelTBAT request.
     */
    String destination_id = "0";
    private MaterialDialog dialogQty;

    private MaterialDialog dialogPartner;
    AdapterPartner adapterPartner;
    RecyclerView rvpartner;
    /**
     * The "mode" extra as a string. It is compared against "1", "2" and "6", passed to the
     * presenter, and parsed as an int into offline records.
     */
    private String mode;
    /**
     * Id of the chosen partner, or 0 when none is chosen or after the partner is deleted; only the
     * Demonstrator DA sales request carries it.
     */
    private int irisan = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_step_submit);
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
        realmHistoryRepair = new RealmHistoryRepair(this);

        // create array list
        selectedList = new ArrayList<>();
        offlineTransaction = new ArrayList<>();
        dataproduct = new RealmList<>();

        // Binding must run before any @BindView field (rv, partner, card, nik, name, role) is used
        // below; it also attaches the submit, partner and delete click handlers.
        ButterKnife.bind(this);

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);

        tinyDb = new TinyDb(this);

        // inisialisasi variable
        bundle = getIntent().getExtras();

        // Replaces the empty list created above; this is the list handed to AdapterLastStep below.
        selectedList = getIntent().getExtras().getParcelableArrayList("data");
        presenter = new PresenterSalesReport(this, this);
        presenterStockOnHand = new PresenterStockOnHand(LastStepSubmit.this, this);
        helper = new SessionHelper(this);

        // inisialisasi variable
        data = new ArrayList<>();
        dataTbat = new ArrayList<>();
        model = new ModelSales();
        modelTBAT = new ModelTBAT();
        llm = new LinearLayoutManager(this);
        llm2 = new LinearLayoutManager(this);

        uiDateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault());
        uiTimeFormat = new SimpleDateFormat("HH:MM", Locale.getDefault());
        dateNow = new Date();


        mode = bundle.getString("mode");

        // The partner card is made visible only when the stored role contains "Demonstrator DA"
        // and mode is "1" or "2"; otherwise it keeps the visibility set in the layout.
        if (tinyDb.getString("role").contains("Demonstrator DA")) {
            if (mode.equals("1") || mode.equals("2")) {
                partner.setVisibility(View.VISIBLE);
            }
        }


        if (mode.equals("6")) {
            destination_id = bundle.getString("destination_id");
        }

        asal = bundle.getString("asal");

        id_store = String.valueOf(helper.getTokoId());
        rv.setLayoutManager(llm);
        // The callbacks below keep selectedList in step with the adapter's list by matching
        // product ids rather than positions.
        adapterSelected = new AdapterLastStep(this, selectedList, new AdapterLastStep.AdapterCallback() {
            @Override
            public void onFinishCallback(boolean finish) {
                if (finish) {
                    finish();
                }
            }

            // Visits every selectedList entry whose id equals the changed item's id. A qty of "0"
            // removes the entry, and j-- re-checks the element that shifted into index j. Any
            // other qty is copied over. Example: ids [5,7,5] with item 5 at "0": index 0 is
            // removed, giving [7,5]; j returns to 0 (7, kept), then j=1 (5) is removed, leaving
            // [7].
            @Override
            public void onSizeCallback(boolean empty, final List<ModelProduct> list, int position) {
                for (int j = 0; j < selectedList.size(); j++) {

                    if (list.get(position).getId() == (selectedList.get(j).getId())) {
                        if (list.get(position).getQty().equals("0")) {
                            selectedList.remove(j);
                            j--;
                        } else {
                            selectedList.get(j).setQty(list.get(position).getQty());
                        }
                    }
                }
            }

            // Opens a quantity dialog titled with the product name. Pressing OK with an empty
            // field does nothing and keeps the dialog open. Otherwise the text becomes the qty of
            // the adapter's item and of every selectedList entry with that id, and the list is
            // redrawn before the dialog closes.
            @Override
            public void onEdit(final List<ModelProduct> list, final int position) {
                dialogQty = new MaterialDialog.Builder(LastStepSubmit.this)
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
                            for (int i = 0; i < selectedList.size(); i++) {
                                if (list.get(position).getId() == (selectedList.get(i).getId())) {
                                    selectedList.get(i).setQty(qty.getText().toString());
                                }
                            }
                            rv.getAdapter().notifyDataSetChanged();
                            dialogQty.dismiss();
                        }
                    }
                });
                dialogQty.show();
            }
        });

        rv.setAdapter(adapterSelected);
        adapterSelected.notifyDataSetChanged();
        // Builds the partner dialog up front; it is shown only once onGetPartner delivers the
        // partner list.
        showPartner();
        setTitle("Konfirmasi Produk");
    }

    /**
     * Builds the partner picker without showing it. Its list gets llm2 rather than llm because a
     * RecyclerView layout manager can belong to only one RecyclerView.
     */
    private void showPartner() {
        dialogPartner = new MaterialDialog.Builder(this)
                .title("Pilih Partner")
                .customView(R.layout.dialog_promo, true)
                .build();
        rvpartner = (RecyclerView) dialogPartner.findViewById(R.id.rv);
        rvpartner.setLayoutManager(llm2);
    }

    private void message(String title, String content) {
        new SweetAlertDialog(LastStepSubmit.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(content)
                .show();
    }

    /**
     * Each tap clears and rebuilds the request rows from selectedList, parsing every qty as an
     * int, before the confirmation dialog appears; nothing is sent unless the user confirms.
     */
    @OnClick(R.id.submit)
    protected void clickedSubmit() {
        data.clear();
        dataTbat.clear();

        for (int i = 0; i < selectedList.size(); i++) {
            if (mode.equals("6")) {
                dataTbat.add(new ModelTBAT.Data(selectedList.get(i).getId(), Integer.parseInt(selectedList.get(i).getQty())));
            } else {
                data.add(new ModelSales.Data(selectedList.get(i).getId(), Integer.parseInt(selectedList.get(i).getQty())));
            }
        }


        new SweetAlertDialog(LastStepSubmit.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Konfirmasi")
                .setContentText("Anda yakin data sudah benar?")
                .setConfirmText("Ya")
                .setCancelText("Tidak")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();

                        // Routing: "sales" with mode "6" sends a TBAT request using
                        // destination_id. Other "sales" submits send the report with irisan when
                        // the role contains Demonstrator DA; they save offline when the "offline"
                        // flag is set and mode is "1"; otherwise they send the report without a
                        // partner. Non-"sales" submits save offline when the flag is set and
                        // otherwise go to onStockOnHand. The role check comes before the offline
                        // check, so Demonstrator DA sales always go online.
                        if (asal.equals("sales")) {
                            if (mode.equals("6")) {
                                modelTBAT = new ModelTBAT(helper.getTokoId(), Integer.parseInt(destination_id), dataTbat);
                                presenter.onTbat(modelTBAT, mode);
                            } else {
                                if (tinyDb.getString("role").contains("Demonstrator DA")) {
                                    model = new ModelSales(helper.getTokoId(), irisan, data);
                                    presenter.onSalesReport(model, mode);
                                } else {
                                    if (tinyDb.getBoolean("offline") && mode.equals("1")) {
                                        saveOffline();
                                    } else {
                                        model = new ModelSales(helper.getTokoId(), data);
                                        presenter.onSalesReport(model, mode);
                                    }
                                }
                            }
                        } else {
                            if (tinyDb.getBoolean("offline")) {
                                saveOffline();
                            } else {
                                model = new ModelSales(helper.getTokoId(), data);
                                presenterStockOnHand.onStockOnHand(model);
                            }
                        }
                    }
                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).show();
    }

    /**
     * Copies each selected product (id, int qty, group, category, name) into dataproduct. It wraps
     * them in one OfflineTransaction built from realmHistoryRepair.getMaxId(), the store id,
     * today's year, month and day, the store name and the parsed mode. It then stores the
     * transaction through realmHistoryRepair.
     */
    private void saveOffline() {
        offlineTransaction.clear();
        dataproduct.clear();

        for (int i = 0; i < selectedList.size(); i++) {
            dataproduct.add(new DataProduct(
                    selectedList.get(i).getId(),
                    Integer.parseInt(selectedList.get(i).getQty()),
                    selectedList.get(i).getGroup(),
                    selectedList.get(i).getCategory(),
                    selectedList.get(i).getName()));
        }

        offlineTransaction.add(new OfflineTransaction(
                realmHistoryRepair.getMaxId(),
                helper.getTokoId(),
                helper.getThisYear(),
                helper.getThisMonth(),
                helper.getTodayDay(),
                helper.getStoreName(),
                Integer.parseInt(mode),
                dataproduct));

        realmHistoryRepair.addOfflineTransaction(offlineTransaction);

        new SweetAlertDialog(LastStepSubmit.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Success")
                .setContentText("Data berhasil di simpan, cek di menu offline mode, dan upload jika koneksi internet stabil!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        Intent mainIntent = new Intent(LastStepSubmit.this, MainActivity.class);
                        // The restart intent clears the current task and starts MainActivity as
                        // its new root, so Back cannot return to this screen after the save.
                        Intent intent = Intent.makeRestartActivityTask(mainIntent.getComponent());
                        startActivity(intent);
                    }
                })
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

    /**
     * An error message containing "Token" is treated as a lost session: it opens LoginActivity,
     * finishes this screen and sets "isLogin" to false. Any other message only closes the dialog.
     */
    @Override
    public void onFailurePost(final String message) {
        new SweetAlertDialog(LastStepSubmit.this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (message.contains("Token")) {
                            sDialog.dismiss();
                            startActivity(new Intent(LastStepSubmit.this, LoginActivity.class));
                            finish();
                            tinyDb.putBoolean("isLogin", false);
                        } else {
                            sDialog.dismiss();
                        }
                    }
                }).show();
    }

    /**
     * Each success callback lowers the stored "today" count by one; for example, 3 becomes 2. The
     * confirmation then restarts the task at MainActivity, like the offline save does.
     */
    @Override
    public void onSuccess(String message, int reportId) {

        tinyDb.putInt("today", tinyDb.getInt("today") - 1);

        new SweetAlertDialog(LastStepSubmit.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Success")
                .setContentText(message + " Silahkan Periksa pada history anda!")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        Intent mainIntent = new Intent(LastStepSubmit.this, MainActivity.class);
                        Intent intent = Intent.makeRestartActivityTask(mainIntent.getComponent());
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Only requests the store's partners; the picker dialog opens later, in onGetPartner, once the
     * list arrives.
     */
    @OnClick(R.id.partner)
    protected void onClickPartner() {
        presenter.getData(helper.getTokoId());
    }

    /**
     * A fresh adapter is built for each result. Confirming a partner closes the picker, fills the
     * card with its nik, name and role, and stores its id in irisan. Cancelling keeps any earlier
     * choice.
     */
    @Override
    public void onGetPartner(final List<ModelPartner> list) {
        adapterPartner = new AdapterPartner(this, new AdapterPartner.AdapterCallback() {
            @Override
            public void onMethodCallback(final int position) {
                new SweetAlertDialog(LastStepSubmit.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Konfirmasi Partner")
                        .setContentText("Anda yakin data yang anda input beririsan dengan " + list.get(position).getName() + "?")
                        .setConfirmText("Ya")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                dialogPartner.dismiss();
                                card.setVisibility(View.VISIBLE);
                                nik.setText(list.get(position).getNik());
                                name.setText(list.get(position).getName());
                                role.setText(list.get(position).getRole());

                                irisan = list.get(position).getId();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
            }
        }, list);

        rvpartner.setAdapter(adapterPartner);
        adapterPartner.notifyDataSetChanged();
        dialogPartner.show();
    }

    /**
     * After confirmation, resets irisan to 0 and hides the card, so the next Demonstrator DA
     * report is sent with no partner.
     */
    @OnClick(R.id.delete)
    protected void onCLickDelete() {
        new SweetAlertDialog(LastStepSubmit.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Delete Partner")
                .setContentText("Anda yakin akan menghapus partner?")
                .setConfirmText("Ya")
                .setCancelText("Tidak")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        irisan = 0;
                        card.setVisibility(View.GONE);

                    }
                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
