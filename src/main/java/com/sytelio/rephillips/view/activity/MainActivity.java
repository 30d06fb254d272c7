/*
 * Runs the app's main screen: a side drawer of menu rows that swap fragments into one container,
 * plus a header with the profile, an unread-notification badge and an achievement percentage.
 * onCreate reads the stored access type, KPI and offline flag from TinyDb, creates presenters
 * whose results come back through the interface methods further down, binds the drawer rows and
 * then picks the home fragment. A drawer row closes the drawer, may check attendance and check-in
 * state through SessionHelper, then calls switchFragment and pairs inactive() with one of the
 * highlight methods to move the highlight and set the title. The current fragment, its tag and
 * mobile_access decide what onBackPressed does. Logout and token errors clear the session and
 * return to LoginActivity.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.MyApplication;
import com.sytelio.rephillips.NoInternet;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.adapter.AdapterMarketingSales;
import com.sytelio.rephillips.dbhelper.OfflineGroup;
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.ConnectivityReceiver;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.helper.ViewPagerAdapter;
import com.sytelio.rephillips.iterator.IteratorAchievement;
import com.sytelio.rephillips.iterator.IteratorGeneral;
import com.sytelio.rephillips.iterator.IteratorLogin;
import com.sytelio.rephillips.iterator.IteratorMarketingSales;
import com.sytelio.rephillips.iterator.IteratorNews;
import com.sytelio.rephillips.iterator.IteratorProfile;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAchievDetail;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelLogin;
import com.sytelio.rephillips.model.ModelMarketingSales;
import com.sytelio.rephillips.model.ModelNews;
import com.sytelio.rephillips.model.ModelProfile;
import com.sytelio.rephillips.model.ResponseAchievement;
import com.sytelio.rephillips.model.StatusCheckin;
import com.sytelio.rephillips.presenter.PresenterAchievement;
import com.sytelio.rephillips.presenter.PresenterGroup;
import com.sytelio.rephillips.presenter.PresenterLogin;
import com.sytelio.rephillips.presenter.PresenterMarketingSales;
import com.sytelio.rephillips.presenter.PresenterNews;
import com.sytelio.rephillips.presenter.PresenterProfile;
import com.sytelio.rephillips.view.fragment.Notification;
import com.sytelio.rephillips.view.fragment.Profile;
import com.sytelio.rephillips.view.fragment.Promo;
import com.sytelio.rephillips.view.fragment.Quiz;
import com.sytelio.rephillips.view.fragment.Repair;
import com.sytelio.rephillips.view.fragment.Salesman;
import com.sytelio.rephillips.view.fragment.SellOut;
import com.sytelio.rephillips.view.fragment.SellinSales;
import com.sytelio.rephillips.view.fragment.Stocks;
import com.sytelio.rephillips.view.fragment.Store;
import com.sytelio.rephillips.view.fragment.SuggestionOrder;
import com.sytelio.rephillips.view.fragment.main.Achievement_In_Out;
import com.sytelio.rephillips.view.fragment.main.CompetitorPromo;
import com.sytelio.rephillips.view.fragment.main.Faq;
import com.sytelio.rephillips.view.fragment.main.Guidelines;
import com.sytelio.rephillips.view.fragment.main.Histori;
import com.sytelio.rephillips.view.fragment.main.ISE_Reporting;
import com.sytelio.rephillips.view.fragment.main.Main;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity is the view for several presenters, so profile, news, achievement, marketing-sales
 * and login results all arrive here as callbacks; many of the required methods have empty bodies.
 */
public class MainActivity extends AppCompatActivity
        implements IteratorProfile.view, IteratorMarketingSales.view, AdapterMarketingSales.AdapterCallback,
        IteratorAchievement.view, IteratorNews.view, IteratorLogin.view, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Assigned in setDrawer. setIdDrawer looks up every menu row inside it, so setDrawer has to
     * run before setIdDrawer.
     */
    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle mDrawerToggle;
    public Toolbar toolbar;
    //side menu
    MaterialRippleLayout sidehome, sidesalestarget, sidestocks, sidesellout, sideisereporting,
            sideaddcompetitor, sidepromo, aboutmobilessales, sideso, siderepair, sidequiz, notification, productinformation,
            sidehistory, sidefaq, profile, marketingsalespage, sidestore, sidesync, sidelogout, sideoff;
    /**
     * Badge with the number of unread notifications, rewritten each time
     * onsuccess(List<ModelNews>) runs.
     */
    @BindView(R.id.angka)
    public TextView angka;
    /**
     * ach shows the achievement percentage from onsuccess(ResponseAchievement); both views are
     * looked up in setIdDrawer, not bound by ButterKnife.
     */
    TextView labelstore, ach;
    FragmentTransaction fragmentTransaction;
    /**
     * Toolbar title text; each highlight method sets it to the name of the section just opened.
     */
    @BindView(R.id.title)
    public TextView title;
    private ViewPagerAdapter adapterpager;
    PresenterProfile presenterProfile;
    PresenterNews presenterNotif;
    @BindView(R.id.email)
    TextView email;
    PresenterLogin presenterLogin;
    List<ModelMarketingSales> list;
    RealmHistoryRepair realmHistoryRepair;
    PresenterAchievement presenter;
    /**
     * Key of the intent extra read at the end of onCreate; when its value is "notifikasi" the
     * screen opens on the notification list instead of home.
     */
    public static final String FROM_CHAT_REPLY_CODE = "213";
    /**
     * Its checked state mirrors the TinyDb "offline" flag, and the listener attached in onCreate
     * writes user changes back to that flag.
     */
    Switch offlinemode;
    AdapterMarketingSales adapter;
    PresenterMarketingSales presenterMS;
    LinearLayoutManager llm;
    /**
     * Assigned only when the fanspage dialog is built in the drawer handler; onSuccessMS sets its
     * adapter.
     */
    RecyclerView rvMs;
    MaterialDialog dialog;
    /**
     * Today packed as year*10000 + month*100 + day, so each calendar day gives one distinct int
     * that can be compared with the "todayProfile" value stored by onSuccess.
     */
    private int date;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    private SessionHelper helper;
    TinyDb tinyDb;
    /**
     * Read once in onCreate. "Promoter" picks Main as home and any other value picks Salesman;
     * several drawer gates and the achievement request also branch on it.
     */
    String mobile_access = "";
    /**
     * Only used for promoters: "Sell Out" requests achievement type 2, any other value requests
     * type 1.
     */
    private String kpi = "";
    /**
     * Scratch counter for unread news; onsuccess resets it to 0 after writing the badge, so
     * repeated callbacks never add to an old count.
     */
    private int jumlah = 0;
    /**
     * Last fragment passed to switchFragment. onBackPressed reaches the fragment manager through
     * it, so it has to be set before the first back press; onCreate always sets it.
     */
    Fragment fragment = null;

    PresenterGroup presenterGroup;
    OfflineGroup modelGroup;
    /**
     * Groups received from the server during this session, kept next to the copies written to
     * local storage.
     */
    List<OfflineGroup> offlineGroup;

    /**
     * Setup runs in a fixed order: ButterKnife binds before any bound view is used, setDrawer runs
     * before setIdDrawer, and setIdDrawer runs before clickOnDrawer and before sideoff is touched,
     * since both rely on the looked-up rows.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        tinyDb = new TinyDb(this);
        mobile_access = tinyDb.getString("mobile_access");
        kpi = tinyDb.getString("kpi");
        list = new ArrayList<>();
        helper = new SessionHelper(this);
        date = helper.getThisYear() * 10000 + helper.getThisMonth() * 100 + helper.getTodayDay();
        offlinemode = (Switch) findViewById(R.id.offlinemode);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        offlineGroup = new ArrayList<>();

        // Each presenter gets this activity as its view, so its results come back through the
        // callbacks further down.
        presenterProfile = new PresenterProfile(this, this);

        realmHistoryRepair = new RealmHistoryRepair(this);
        presenterMS = new PresenterMarketingSales(this, this);
        presenterNotif = new PresenterNews(this, this);
        presenterLogin = new PresenterLogin(this, this);

        // The group callback is declared inline. Only onsuccess has a body: it turns each returned
        // item into an OfflineGroup, stores it through realmHistoryRepair and adds it to
        // offlineGroup.
        presenterGroup = new PresenterGroup(this, new IteratorGeneral.view() {
            @Override
            public void onSuccessCompetitor(List<ModelGeneral> list) {
            }

            @Override
            public void onsuccess(String message, List<ModelGeneral> list) {
                for (int i = 0; i < list.size(); i++) {
                    modelGroup = new OfflineGroup(
                            list.get(i).getId(),
                            list.get(i).getName()
                    );
                    // Once saved locally, the empty-table check below is false on later launches,
                    // so the group request is skipped.
                    realmHistoryRepair.addGroup(modelGroup);
                    offlineGroup.add(modelGroup);
                }
            }

            @Override
            public void onsuccessPosm(String message, List<ModelGeneral> list) {
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void dismissLoading() {
            }

            @Override
            public void senDetail(int position, List<ModelGeneral> list) {
            }

            @Override
            public void onFailure(String message) {
            }
        });

        // Groups are requested only while the local group table is empty; the string is passed to
        // the presenter unchanged.
        if (realmHistoryRepair.showGroup().size() == 0) {
            presenterGroup.getData("Pilih Kategori");
        }

        // The news result feeds the unread badge through onsuccess(List<ModelNews>).
        presenterNotif.getData();
        setSupportActionBar(toolbar);
        setTitle("");
        setDrawer();
        setIdDrawer();
        clickOnDrawer();
        // Main is home only for "Promoter"; every other access value, including an empty one, gets
        // Salesman.
        if (mobile_access.equals("Promoter")) {
            fragment = new Main();
            switchFragment(fragment, "home");
        } else {
            fragment = new Salesman();
            switchFragment(fragment, "home");
        }
        // The offline row and switch are made visible only here, for Salesman access or a stored
        // role containing "SMD"; for other users they keep the visibility set in the layout.
        if (mobile_access.equals("Salesman") || tinyDb.getString("role").contains("SMD") ) {
            sideoff.setVisibility(View.VISIBLE);
            offlinemode.setVisibility(View.VISIBLE);
        }
        // The switch is set from the stored flag before its listener is attached below, so
        // restoring the state neither rewrites the flag nor shows the activation notice a second
        // time.
        if (tinyDb.getBoolean("offline")) {
            offlinemode.setChecked(true);
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
            sweetAlertDialog.
                    setTitleText("Info").
                    setContentText("Anda saat ini dalam mode Offline!")
                    .show();
        } else {
            offlinemode.setChecked(false);
        }

        // Every user toggle is persisted at once. Turning the switch on also shows a notice;
        // turning it off only clears the flag.
        offlinemode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tinyDb.putBoolean("offline", true);
                    SweetAlertDialog sw = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.NORMAL_TYPE);
                    sw.setTitleText("Message")
                            .setContentText("Mode Offline di aktifkan!")
                            .show();
                } else {
                    tinyDb.putBoolean("offline", false);
                }
            }
        });

        // Asks for camera, location and storage permissions at startup. Both listener methods are
        // empty, so this screen does not act on what the user grants.
        permissionMarshmellow();
        // With no connection the app opens NoInternet and finishes this activity.
        if (!checkConnection()) {
            startActivity(new Intent(this, NoInternet.class));
            finish();
        } else {
            // The profile is fetched from the server at most once per date. onSuccess stores
            // "todayProfile", and later launches use the cached photo, name and email. ("today"
            // belongs to the home figures.)
            if (tinyDb.getInt("todayProfile") != date) {
                presenterProfile.getData();
            } else {
                Glide.with(this).load(tinyDb.getString("photo"))
                        .crossFade(1000)
                        .into(profile_image);
                name.setText(tinyDb.getString("nama"));
                email.setText(tinyDb.getString("email"));
            }
        }

        checkConnection();
        // For Salesman access the quiz, sales target and suggestion order rows are hidden.
        if (mobile_access.equals("Salesman")) {
            sidequiz.setVisibility(View.GONE);
            sidesalestarget.setVisibility(View.GONE);
            sideso.setVisibility(View.GONE);
        }

        // When the stored attendance date is not today, revokeLogoutSession is called on the
        // session helper.
        if (differentDay()) {
            helper.revokeLogoutSession();
        }
        presenter = new PresenterAchievement(this, this);
        // Access types other than Promoter and Salesman send no achievement request, so ach keeps
        // its layout text.
        if (mobile_access.equals("Promoter")) {
            if (kpi.equals("Sell Out")) {
                presenter.getData(2);
            } else {
                presenter.getData(1);
            }
        } else if (mobile_access.equals("Salesman")) {
            presenter.getData(1);
        }

        try {
            // getExtras() returns null when the launching intent has no extras. The
            // NullPointerException that follows is caught below, so a plain launch stays on home.
            String from_chat = getIntent().getExtras().getString(FROM_CHAT_REPLY_CODE);
            if (from_chat != null) {
                if (from_chat.equals("notifikasi")) {
                    // Replaces the home fragment chosen earlier and moves the drawer highlight to
                    // notifications.
                    fragment = new Notification();
                    switchFragment(fragment, "notifikasi");
                    inactive();
                    notificationactive();
                    setTitle("Notification");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Reads the connection state at the moment of the call; later changes arrive through
     * onNetworkConnectionChanged instead.
     */
    private boolean checkConnection() {
        return ConnectivityReceiver.isConnected();
    }

    /**
     * True when any one of day, month or year differs from the stored attendance date. For
     * example, the same day number in a different month still counts as a different day.
     */
    private boolean differentDay() {
        return helper.getAbsentDay() != helper.getTodayDay() || helper.getAbsentMonth() != helper.getThisMonth() || helper.getAbsentYear() != helper.getThisYear();
    }

    /**
     * All six permissions go to Dexter in a single request.
     */
    private void permissionMarshmellow() {
        Dexter.withActivity(this)
                .withPermissions(android.Manifest.permission.CAMERA,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.MANAGE_DOCUMENTS,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

            }
        }).check();
    }

    /**
     * Gives every drawer row a click handler. Fragment rows close the drawer, swap the content and
     * move the highlight. The About, sync and offline rows start another activity instead and
     * leave the highlight where it is.
     */
    private void clickOnDrawer() {
        sidehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                // inactive has to come before the highlight call, because it resets every row,
                // including the one about to be highlighted.
                inactive();
                homeactive();
                if (mobile_access.equals("Promoter")) {
                    fragment = new Main();
                    switchFragment(fragment, "home");
                } else {
                    fragment = new Salesman();
                    switchFragment(fragment, "home");
                }
            }
        });
        // The sales target screen opens with no attendance or check-in test.
        sidesalestarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                inactive();
                salesactive();
                fragment = new Achievement_In_Out();
                switchFragment(fragment, "salestarget");
            }
        });
        sidesellout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                // Salesman access needs only a check-in and gets SellinSales. Other access types
                // are refused only when getArina is true and get SellOut with no check-in test.
                // Both screens use the tag "sellout".
                if (mobile_access.equals("Salesman")) {
                    if (helper.getStatusCheckIn()) {
                        fragment = new SellinSales();
                        switchFragment(fragment, "sellout");
                        inactive();
                        sellactive();
                    } else {
                        // On a refusal nothing else changes: the fragment, the highlight and the
                        // title stay as they were.
                        message("Message", "Anda belum melakukan check In");
                    }
                } else {
                    if (helper.getArina()) {
                        message("Message", "Anda tidak bisa melakukan transaksi, karena bukan absen di TOKO!");
                    } else {
                        fragment = new SellOut();
                        switchFragment(fragment, "sellout");
                        inactive();
                        sellactive();
                    }
                }

            }
        });
        // Stocks, ISE reporting, competitor promo and promo share one gate. A true getArina
        // refuses first, a missing check-in refuses next, and the screen opens only when both
        // tests pass.
        sidestocks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                if (helper.getArina()) {
                    message("Message", "Anda tidak bisa melakukan transaksi, karena bukan absen di TOKO!");
                } else {
                    if (helper.getStatusCheckIn()) {
                        fragment = new Stocks();
                        switchFragment(fragment, "stock");
                        inactive();
                        stockactive();
                    } else {
                        message("Message", "Anda belum melakukan check In");
                    }
                }
            }
        });
        sideisereporting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                if (helper.getArina()) {
                    message("Message", "Anda tidak bisa melakukan transaksi, karena bukan absen di TOKO!");
                } else {
                    if (helper.getStatusCheckIn()) {
                        fragment = new ISE_Reporting();
                        switchFragment(fragment, "ise");
                        inactive();
                        iseactive();
                    } else {
                        message("Message", "Anda belum melakukan check In");
                    }
                }
            }
        });
        sideaddcompetitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                if (helper.getArina()) {
                    message("Message", "Anda tidak bisa melakukan transaksi, karena bukan absen di TOKO!");
                } else {
                    if (helper.getStatusCheckIn()) {
                        fragment = new CompetitorPromo();
                        switchFragment(fragment, "competitor");
                        inactive();
                        competitoractive();
                    } else {
                        message("Message", "Anda belum melakukan check In");
                    }
                }
            }
        });
        sidepromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                if (helper.getArina()) {
                    message("Message", "Anda tidak bisa melakukan transaksi, karena bukan absen di TOKO!");
                } else {
                    if (helper.getStatusCheckIn()) {
                        fragment = new Promo();
                        switchFragment(fragment, "promo");
                        inactive();
                        promoactive();
                    } else {
                        message("Message", "Anda belum melakukan check In");
                    }
                }
            }
        });
        // Suggestion order, store, repair, quiz, history, guidelines, notifications, profile and
        // FAQ open with no gate.
        sideso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                fragment = new SuggestionOrder();
                switchFragment(fragment, "so");
                inactive();
                soactive();
            }

        });
        sidestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                inactive();
                storeactive();
                fragment = new Store();
                switchFragment(fragment, "store");
            }
        });
        siderepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                fragment = new Repair();
                switchFragment(fragment, "repair");
                inactive();
                repairactive();
            }
        });


        sidequiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                fragment = new Quiz();
                switchFragment(fragment, "quiz");
                inactive();
                quizactive();
            }
        });
        sidehistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                fragment = new Histori();
                switchFragment(fragment, "history");
                inactive();
                historyactive();
            }
        });
        productinformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                fragment = new Guidelines();
                switchFragment(fragment, "informasi");
                inactive();
                productactive();
            }
        });
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                fragment = new Notification();
                switchFragment(fragment, "notifikasi");
                inactive();
                notificationactive();
            }
        });


        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                fragment = new Profile();
                switchFragment(fragment, "profile");
                inactive();
                profileactive();
            }
        });
        // Builds the dialog and wires rvMs before requesting data, because onSuccessMS puts its
        // adapter on rvMs and needs it already assigned.
        marketingsalespage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                llm = new LinearLayoutManager(MainActivity.this);
                dialog = new MaterialDialog.Builder(MainActivity.this)
                        .title("Fanspage")
                        .customView(R.layout.dialog_marketingsales, true)
                        .build();
                // The custom view is inflated when the dialog is built, so the recycler can be
                // found before show().
                rvMs = (RecyclerView) dialog.findViewById(R.id.rv);
                rvMs.setLayoutManager(llm);
                dialog.show();
                presenterMS.getData();
            }
        });
        aboutmobilessales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the application context; the drawer closes after the activity is
                // launched.
                Intent intent = new Intent(getApplicationContext(), About.class);
                startActivity(intent);
                mDrawer.closeDrawers();
            }
        });
        sidefaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                fragment = new Faq();
                switchFragment(fragment, "faq");
                inactive();
                faqactive();
            }
        });

        sidesync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                Intent intent = new Intent(MainActivity.this, Syncrhonisasi.class);
                startActivity(intent);
            }
        });

        sideoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                Intent intent = new Intent(MainActivity.this, OfflineMode.class);
                startActivity(intent);
            }
        });

        // Logout is refused while the user is checked in. Otherwise a confirm dialog passes the
        // stored user_id to the login presenter, and onLogout clears the session once the
        // presenter reports back.
        sidelogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.getStatusCheckIn()) {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText("Message")
                            .setContentText("Anda harus checkout terlebih dahulu!")
                            .show();
                } else {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText("Logout")
                            .setContentText("Anda yakin ingin Logout?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                    // user_id is read at click time. After a logout it holds 0.
                                    presenterLogin.onLogOut(
                                            tinyDb.getInt("user_id")
                                    );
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
        });
    }

    /**
     * Shared warning dialog used by the drawer handlers for refused actions.
     */
    private void message(String messageTitle, String messageDesc) {
        SweetAlertDialog sw = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sw.setTitleText(messageTitle)
                .setContentText(messageDesc)
                .show();
    }


    /**
     * Each highlight method sets the toolbar title from a string resource and gives one row the
     * highlight colour; inactive has to run first so the previous row goes back to white.
     */
    public void homeactive() {
        String name = getResources().getString(R.string.home);
        title.setText(name);
        sidehome.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void salesactive() {
        String name = getResources().getString(R.string.sales_target);
        title.setText(name);
        sidesalestarget.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void stockactive() {
        String name = getResources().getString(R.string.stocks);
        title.setText(name);
        sidestocks.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void sellactive() {
        String name = getResources().getString(R.string.sales_report);
        title.setText(name);
        sidesellout.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void iseactive() {
        String name = getResources().getString(R.string.ise_reporting);
        title.setText(name);
        sideisereporting.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void competitoractive() {
        String name = getResources().getString(R.string.add_competitor_reporting);
        title.setText(name);
        sideaddcompetitor.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void promoactive() {
        String name = getResources().getString(R.string.promo);
        title.setText(name);
        sidepromo.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void repairactive() {
        String name = getResources().getString(R.string.repair_maintenance);
        title.setText(name);
        siderepair.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void quizactive() {
        String name = getResources().getString(R.string.quiz);
        title.setText(name);
        sidequiz.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void historyactive() {
        String name = getResources().getString(R.string.history);
        title.setText(name);
        sidehistory.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void productactive() {
        String name = getResources().getString(R.string.product_information);
        title.setText(name);
        productinformation.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void notificationactive() {
        String name = getResources().getString(R.string.notification);
        title.setText(name);
        notification.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void profileactive() {
        String name = getResources().getString(R.string.profile);
        title.setText(name);
        profile.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void faqactive() {
        String name = getResources().getString(R.string.faq);
        title.setText(name);
        sidefaq.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void soactive() {
        // This is the only title set from a literal instead of a string resource.
        title.setText("Suggestion Order");
        sideso.setBackgroundColor(Color.parseColor("#98d9d9d9"));

    }

    /**
     * Sets every fragment row back to white before a new highlight. The sync, offline and logout
     * rows are never highlighted, so they are not reset here.
     */
    public void inactive() {
        sidehome.setBackgroundColor(Color.parseColor("#ffffff"));
        sidesalestarget.setBackgroundColor(Color.parseColor("#ffffff"));
        sidestocks.setBackgroundColor(Color.parseColor("#ffffff"));
        sidesellout.setBackgroundColor(Color.parseColor("#ffffff"));
        sideisereporting.setBackgroundColor(Color.parseColor("#ffffff"));
        sideaddcompetitor.setBackgroundColor(Color.parseColor("#ffffff"));
        sidepromo.setBackgroundColor(Color.parseColor("#ffffff"));
        sideaddcompetitor.setBackgroundColor(Color.parseColor("#ffffff"));
        sideso.setBackgroundColor(Color.parseColor("#ffffff"));
        siderepair.setBackgroundColor(Color.parseColor("#ffffff"));
        productinformation.setBackgroundColor(Color.parseColor("#ffffff"));
        notification.setBackgroundColor(Color.parseColor("#ffffff"));
        profile.setBackgroundColor(Color.parseColor("#ffffff"));
        marketingsalespage.setBackgroundColor(Color.parseColor("#ffffff"));
        aboutmobilessales.setBackgroundColor(Color.parseColor("#ffffff"));
        sidequiz.setBackgroundColor(Color.parseColor("#ffffff"));
        sidehistory.setBackgroundColor(Color.parseColor("#ffffff"));
        sidefaq.setBackgroundColor(Color.parseColor("#ffffff"));
        sidestore.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Looks the rows up inside mDrawer, so setDrawer has to run first. The history and FAQ rows
     * use the ids history and faq rather than side-prefixed ids.
     */
    private void setIdDrawer() {
        sidehome = (MaterialRippleLayout) mDrawer.findViewById(R.id.sidehome);
        sidesalestarget = (MaterialRippleLayout) mDrawer.findViewById(R.id.sidesalestarget);
        sidestocks = (MaterialRippleLayout) mDrawer.findViewById(R.id.sidestocks);
        labelstore = (TextView) mDrawer.findViewById(R.id.labelstore);
        ach = (TextView) mDrawer.findViewById(R.id.ach);
        sidesellout = (MaterialRippleLayout) mDrawer.findViewById(R.id.sidesellout);
        sideisereporting = (MaterialRippleLayout) mDrawer.findViewById(R.id.sideisereporting);
        sideaddcompetitor = (MaterialRippleLayout) mDrawer.findViewById(R.id.sideaddcompetitor);
        sidepromo = (MaterialRippleLayout) mDrawer.findViewById(R.id.sidepromo);
        sideso = (MaterialRippleLayout) mDrawer.findViewById(R.id.sideso);
        sidestore = (MaterialRippleLayout) mDrawer.findViewById(R.id.sidestore);
        siderepair = (MaterialRippleLayout) mDrawer.findViewById(R.id.siderepair);
        sidequiz = (MaterialRippleLayout) mDrawer.findViewById(R.id.sidequiz);
        productinformation = (MaterialRippleLayout) mDrawer.findViewById(R.id.productinformation);
        notification = (MaterialRippleLayout) mDrawer.findViewById(R.id.notification);
        profile = (MaterialRippleLayout) mDrawer.findViewById(R.id.profile);
        marketingsalespage = (MaterialRippleLayout) mDrawer.findViewById(R.id.marketingsalespage);
        aboutmobilessales = (MaterialRippleLayout) mDrawer.findViewById(R.id.aboutmobilessales);
        sidehistory = (MaterialRippleLayout) mDrawer.findViewById(R.id.history);
        sidefaq = (MaterialRippleLayout) mDrawer.findViewById(R.id.faq);
        sidelogout = (MaterialRippleLayout) mDrawer.findViewById(R.id.sidelogout);
        sidesync = (MaterialRippleLayout) mDrawer.findViewById(R.id.sidesync);
        sideoff = (MaterialRippleLayout) mDrawer.findViewById(R.id.sideoff);
    }

    private void storeactive() {
        String name = getResources().getString(R.string.store);
        title.setText(name);
        sidestore.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    /**
     * Colours the status bar on Lollipop and later, sets up the toolbar as the action bar and
     * links it to the drawer through a toggle.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setDrawer() {
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_menu);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            // The translucent-status flag is cleared and system-bar backgrounds are enabled,
            // because setStatusBarColor takes effect only with that combination.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimaryDark));
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(false);
                supportActionBar.setDisplayShowHomeEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(true);
                supportActionBar.setDisplayUseLogoEnabled(false);
                supportActionBar.setHomeButtonEnabled(true);
            }
        }

        // The toggle follows drawer movement to animate the toolbar icon; syncState makes the icon
        // match the drawer's current open or closed state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("MainActivity", "onrestart:onrestart");
        // Updates the unread badge after returning from another activity.
        presenterNotif.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("MainActivity", "Onresume:Onresume");
        presenterNotif.getData();
        // Makes this screen the one that onNetworkConnectionChanged reports to.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    /**
     * ButterKnife click binding for the view with id notification; it opens the notification list
     * the same way the drawer row does.
     */
    @OnClick(R.id.notification)
    protected void onClickNotif() {
        fragment = new Notification();
        switchFragment(fragment, "notifikasi");
        inactive();
        notificationactive();
    }

    /**
     * Back closes an open drawer first. On home it asks before finishing; on any other screen it
     * goes back to home instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
        } else {
            // switchFragment replaces the container content, so a fragment tagged "home" is found
            // only while home is the screen shown.
            if (fragment.getFragmentManager().findFragmentByTag("home") != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                // Set the alert dialog title
                builder.setTitle("Keluar");

                // Display a message on alert dialog
                builder.setMessage("Apakah Anda Yakin akan keluar?");

                // Set a positive button and its click listener on alert dialog
                builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                // Display a negative button on alert dialog
                builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                if (mobile_access.equals("Promoter")) {
                    fragment = new Main();
                    switchFragment(fragment, "home");
                } else {
                    fragment = new Salesman();
                    switchFragment(fragment, "home");
                }
                inactive();
                homeactive();

            }
        }
    }

    @OnClick(R.id.btn_edit_pr)
    protected void clickedEditProfile() {
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings apply to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void dismissLoading() {

    }


    /**
     * Stamps todayProfile first, so later launches on the same day read the cached values. The
     * photo is loaded and cached only when one is sent, otherwise the earlier cached photo stays
     * in place.
     */
    @Override
    public void onSuccess(ModelProfile data) {
        tinyDb.putInt("todayProfile", date);
        if (data.getPhoto() != null) {
            Glide.with(this).load(data.getPhoto())
                    .crossFade(1000)
                    .into(profile_image);
            tinyDb.putString("photo", data.getPhoto());
        }

        tinyDb.putString("nama", data.getName());
        tinyDb.putString("email", data.getEmail());
        name.setText(data.getName());
        email.setText(data.getEmail());

    }

    @Override
    public void onSuccessEdit(String status) {
        Log.e("checked", "error mhanx");

    }

    @Override
    public void onFailure(final String message) {
        // Skipped while the activity is finishing, since a dialog cannot attach to a window that
        // is being torn down.
        if (!isFinishing()) {
            final SweetAlertDialog sw = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            sw.setTitleText("Error")
                    .setContentText(message)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Confirming an error whose text contains "Token" sends the user to
                            // login and clears isLogin; any other error only closes the dialog.
                            if (message.contains("Token")) {
                                sDialog.dismiss();
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                finish();
                                tinyDb.putBoolean("isLogin", false);
                            } else {
                                sDialog.dismiss();
                            }
                        }
                    })
                    .show();
        }

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void onLoginUser(String token, String role, String NIK, String name, String mobileAccess, int userID, List<ModelLogin.Store> stores, String inProgress, int signatories) {

    }

    @Override
    public void onLoginPromotor(String response, String id, String name, String image_url, int user_id, String refresh_token, int store_id) {

    }

    @Override
    public void onSuccessPassword(String message) {

    }

    @Override
    public void onStatusCheckin(StatusCheckin status) {

    }

    @Override
    public void onLogout(String message) {
        // Clears the session keys, the cached photo and the local store, then returns to login.
        // user_id is reset to 0. "offline" is turned off so the next login starts online.
        tinyDb.putBoolean("isLogin", false);
        tinyDb.putBoolean("offline", false);
        tinyDb.putString("token", "");
        tinyDb.putString("role", "");
        tinyDb.putString("nik", "");
        tinyDb.putInt("isPromotor", 0);
        tinyDb.putString("name", "");
        tinyDb.putString("mobile_access", "");
        tinyDb.putInt("user_id", 0);
        tinyDb.putString("photo", "");
        realmHistoryRepair.deleteAll();
        helper.revokeLogoutSession();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onsuccess(List<ModelNews> models) {
        // Counts the items whose hasRead is 0. Example: three items with hasRead 0, 1 and 0 show
        // "2".
        for (int a = 0; a < models.size(); a++) {
            if (models.get(a).getHasRead() == 0) {
                jumlah = jumlah + 1;
            }
        }
        angka.setText(jumlah + "");
        jumlah = 0;
    }

    @Override
    public void senDetail(int position, List<ModelNews> models) {

    }

    @Override
    public void onGetSuccess(List<ModelAbsenDM> a) {
    }

    @Override
    public void onGetDetail(List<ModelAchievDetail> data) {

    }

    @Override
    public void onsuccess(ResponseAchievement data) {
        double act = data.getActual();
        double tar = data.getTarget();
        // A target of 0 gives 0. Example: actual 45 and target 60 give 75, shown as "75 %"; actual
        // 2 and target 3 give "66.67 %".
        double res = tar == 0 ? 0 : (act / tar) * 100;
        // Keeps at most two decimals and drops trailing zeros, so 50.0 shows as "50".
        DecimalFormat df = new DecimalFormat("#.##");
        ach.setText(df.format(res) + " %");
    }

    @Override
    public void onGetTimeGone(int time) {
    }

    /**
     * Arrives after the fanspage dialog asked for the list. Tapping a row opens that item's URL in
     * whatever app handles ACTION_VIEW; models is final so the click callback reads the same list
     * the adapter shows.
     */
    @Override
    public void onSuccessMS(final List<ModelMarketingSales> models) {
        adapter = new AdapterMarketingSales(getApplicationContext(), models, new AdapterMarketingSales.AdapterCallback() {
            @Override
            public void onMethodCLick(int position) {
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(models.get(position).getUrl()));
                startActivity(browse);
            }
        });
        rvMs.setAdapter(adapter);
    }

    @Override
    public void onFailureMS(String message) {

    }

    /**
     * The activity's own AdapterCallback. The adapter built in onSuccessMS gets a separate inline
     * callback, so this one does nothing.
     */
    @Override
    public void onMethodCLick(int position) {

    }

    /**
     * Receives changes only after onResume has registered this activity. Losing the connection
     * opens NoInternet and finishes this screen; regaining it does nothing here.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            startActivity(new Intent(this, NoInternet.class));
            finish();
        }

    }

    /**
     * Replaces whatever is in the viewpager2 container with the given fragment under the given
     * tag. Nothing is added to the back stack, so back navigation is handled entirely by
     * onBackPressed.
     */
    public void switchFragment(Fragment fragment, String tag) {
        fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.viewpager2, fragment, tag);
        // commit is asynchronous, so the tag lookup in onBackPressed finds the new fragment only
        // after the transaction has run.
        fragmentTransaction.commit();
    }
}
