/*
 * Shows a web page in a WebView. The launching intent supplies the address under "url" and the
 * toolbar title under "judul", and WebViewHelper is given the progress bar.
 */
package com.sytelio.rephillips.view.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.WebViewHelper;

public class ShowQuiz extends AppCompatActivity {
    WebView view;
    String url,judul;
    ProgressBar progressBar;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_quiz);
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
        // The intent must carry extras, because getExtras() is used directly.
        bundle             =   getIntent().getExtras();
        url                =   bundle.getString("url");
        judul              =   bundle.getString("judul");
        view               =   (WebView)findViewById(R.id.webView);
        progressBar        =   (ProgressBar) findViewById(R.id.progress);
        // The client is set before loadUrl, so the first page load already goes through
        // WebViewHelper.
        view.setWebViewClient(new WebViewHelper(this,progressBar));
        // JavaScript is enabled, so scripts in the loaded page run.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        view.loadUrl(url);
        setTitle(judul);
    }
}
