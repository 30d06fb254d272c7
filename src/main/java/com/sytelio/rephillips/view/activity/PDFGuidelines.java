package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.RetrievePDFBytes;

import java.io.File;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows a guideline PDF. "asal" tells where it comes from: "" or "view" is a remote file given by
 * "urlpdf" and "namepdf", fetched with RetrievePDFBytes; "download" is a file saved on the device,
 * given by "path", with "hasil" telling whether its download succeeded.
 */
public class PDFGuidelines extends AppCompatActivity {

    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_guidelines);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        pdfView = (PDFView) findViewById(R.id.pdfView);

        Bundle bundle = getIntent().getExtras();
        String asal = bundle.getString("asal", "");

        if (asal.equals("download")) {
            String path = bundle.getString("path");
            // A failed download leaves nothing worth opening.
            if (!bundle.getBoolean("hasil") || path == null) {
                message("File gagal didownload");
                return;
            }
            File file = new File(path);
            setTitle(file.getName());
            pdfView.fromFile(file).load();
        } else {
            setTitle(bundle.getString("namepdf"));
            new RetrievePDFBytes(pdfView).execute(bundle.getString("urlpdf"));
        }
    }

    private void message(String text) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(text)
                .show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
