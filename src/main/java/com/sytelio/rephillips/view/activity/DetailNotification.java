/*
 * Displays one news item that arrives as the "news" Parcelable extra. Its subject becomes the
 * screen title, its sender, date and subject fill text views, and its HTML content is rendered
 * into the description view through MyTagHandler.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.MyTagHandler;
import com.sytelio.rephillips.model.ModelNews;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DetailNotification extends AppCompatActivity {
    @BindView(R.id.tanggal)
    TextView tanggal;
    @BindView(R.id.dari)
    TextView dari;
    @BindView(R.id.subjek)
    TextView subject;
    @BindView(R.id.deskripsi)
    TextView deskripsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_notification);

        // This layout's toolbar uses the id tooltab.
        Toolbar toolbar = (Toolbar) findViewById(R.id.tooltab);
        setSupportActionBar(toolbar);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getWindow().setFormat(PixelFormat.UNKNOWN);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Bundle bundle = getIntent().getExtras();
        // A missing "news" extra gives null here and fails at the first getter below.
        ModelNews news = bundle.getParcelable("news");

        setTitle(news.getSubject());
        dari.setText(news.getFrom());
        tanggal.setText(news.getDate());
        subject.setText(news.getSubject());
        // No image getter is given, so images are not loaded. MyTagHandler receives the tags that
        // Html does not handle itself.
        deskripsi.setText(Html.fromHtml(news.getContent(), null, new MyTagHandler()));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
