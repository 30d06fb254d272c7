/*
 * A dialog that collects a store owner's email address and optional notes, turns the product list
 * it was given into ModelPo.Data entries, and posts them through PresenterPO. The presenter
 * reports back through the view callbacks at the bottom: showLoading, dismissLoading, onsuccess
 * and onFailure. setList, and normally setIdStore, must be called before the dialog is first
 * shown, because onCreate reads the list. Email addresses from successful posts are kept in TinyDb
 * under "history" and offered as autocomplete suggestions the next time.
 */
package com.sytelio.rephillips.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorPO;
import com.sytelio.rephillips.model.ModelPo;
import com.sytelio.rephillips.model.ProductPO;
import com.sytelio.rephillips.presenter.PresenterPO;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IteratorPO.viewPo so the PresenterPO built in onCreate can drive the loading
 * indicator and deliver the post result to this dialog.
 */
public class DialogPO extends Dialog implements IteratorPO.viewPo {

    public Activity c;

    private String email;
    List<ProductPO> list;

    CardView send;
    private AutoCompleteTextView actv;
    ArrayList<String> history;
    /**
     * Only the text watcher changes this flag, so it stays false until the user edits the field
     * into a matching address, and send rejects an untouched field.
     */
    private boolean valid = false;
    private EditText notes;
    TinyDb tinyDb;
    List<ModelPo.Data> data;
    ModelPo modelPo;
    PresenterPO presenterPO;
    /**
     * Stays 0 unless setIdStore is called, and is sent as the first ModelPo argument.
     */
    int idStore;
    SweetAlertDialog loading = null;

    public int getIdStore() {
        return idStore;
    }

    public void setIdStore(int idStore) {
        this.idStore = idStore;
    }

    public List<ProductPO> getList() {
        return list;
    }

    /**
     * onCreate calls getList().size(), so a null list at that point throws NullPointerException.
     */
    public void setList(List<ProductPO> list) {
        this.list = list;
    }

    public DialogPO(Activity a) {
        super(a);
        this.c = a;
    }

    public DialogPO(Activity a, int themeResId) {
        super(a, themeResId);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.modal_po);
        // Passing this as the view routes the presenter's callbacks to the overrides below.
        presenterPO = new PresenterPO(c, this);
        loading = new SweetAlertDialog(c, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);
        send = (CardView) findViewById(R.id.send);
        actv = findViewById(R.id.autoCompleteTextView1);
        notes = findViewById(R.id.notes);
        history = new ArrayList<>();
         data = new ArrayList<>();
        // Data is built once here, so changes to the list after onCreate are not sent.
        // Integer.parseInt throws NumberFormatException if a needed quantity is not integer text.
        for(int i=0;i<getList().size();i++){

            data.add(new ModelPo.Data(list.get(i).getModel(),list.get(i).getName(),Integer.parseInt(list.get(i).getPo_needed_qty()), list.get(i).getPo_needed_value()));

        }

        tinyDb = new TinyDb(c);
        // The adapter is attached only when history exists. A threshold of 1 shows suggestions
        // after the first typed character.
        if(tinyDb.getListString("history").size()>0){
            for(int i=0;i<tinyDb.getListString("history").size();i++){
                history.add(tinyDb.getListString("history").get(i));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(c, R.layout.my_text_view, history);

            actv.setAdapter(adapter);
            actv.setThreshold(1);
        }

        actv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                 // Each edit updates email with the trimmed text, and that is the value later put
                 // into ModelPo.
                 email  = actv.getText().toString().trim();
                if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    actv.setError("enter a valid email address");
                    valid = false;
                } else {
                    valid = true;
                    actv.setError(null);
                }
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw-text check covers a field the watcher never saw. Whitespace-only input
                // such as "  " passes it, but the trimmed value fails the pattern, so valid is
                // false and the warning shows.
                if(actv.getText().toString().isEmpty() || !valid){
                    new SweetAlertDialog(c, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Message")
                            .setContentText("Isi email Store Owner atau alamat email tidak valid!")
                            .show();

                }
                else if(notes.getText().toString().isEmpty()){
                    // With empty notes the user must confirm. Confirming posts with a fixed
                    // placeholder note instead of an empty string, and cancelling sends nothing.
                    new SweetAlertDialog(c, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Konfirmasi")
                        .setContentText("Apakah anda tidak akan menambah catatan?")
                        .setConfirmText("Ya")
                        .setCancelText("Tidak")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                modelPo = new ModelPo(getIdStore(),email,"Tidak ada catatan",data);
                                presenterPO.onPostPO(modelPo);

                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                        .show();

                }
                else{
                    // Notes are sent as typed, without trimming.
                    modelPo = new ModelPo(getIdStore(),email,notes.getText().toString(),data);
                    presenterPO.onPostPO(modelPo);
                }
            }
        });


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
    public void onsuccess(String message) {
        if(tinyDb.getListString("history").size()==0){
            history.add(email);
            tinyDb.putListString("history", history);
        }
        else{
            // Remember the address only once
            if(!tinyDb.getListString("history").contains(email)){
                history.add(email);
                tinyDb.putListString("history", history);
            }

        }



        new SweetAlertDialog(c, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();

                        // After a successful post, OK closes this dialog and then finishes the
                        // host activity c.
                        DialogPO.this.dismiss();
                        c.finish();
                    }
                })
                .show();
    }

    @Override
    public void onFailure(String message) {
        // On failure the dialog and its inputs stay open, so the user can correct them and press
        // send again.
        new SweetAlertDialog(c, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .show();
    }
}
