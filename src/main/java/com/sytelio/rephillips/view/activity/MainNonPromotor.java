/*
 * Runs the main screen for non-promoter roles: a navigation drawer whose items swap fragments into
 * one container, with the stored "mobile_access" role deciding which fragment each item opens and
 * which items are visible. onCreate binds views, builds the presenters and wires the drawer in a
 * fixed order, shows the role's home fragment, requests runtime permissions, and either fetches
 * the profile or reuses the copy cached for today. Presenter results come back through the view
 * callbacks and fill the drawer header, the unread badge, the Supervisor achievement percentage
 * and the fan page dialog, or finish a logout. The current fragment, the TinyDb keys and the
 * SessionHelper dates are the state these methods share. Losing connectivity, at start or later,
 * replaces this screen with the NoInternet screen.
 */
package com.sytelio.rephillips.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.sytelio.rephillips.dbhelper.RealmHistoryRepair;
import com.sytelio.rephillips.helper.ConnectivityReceiver;
import com.sytelio.rephillips.helper.SessionHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.helper.ViewPagerAdapter;
import com.sytelio.rephillips.iterator.IteratorAchievement;
import com.sytelio.rephillips.iterator.IteratorLogin;
import com.sytelio.rephillips.iterator.IteratorMarketingSales;
import com.sytelio.rephillips.iterator.IteratorNews;
import com.sytelio.rephillips.iterator.IteratorProfile;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAchievDetail;
import com.sytelio.rephillips.model.ModelLogin;
import com.sytelio.rephillips.model.ModelMarketingSales;
import com.sytelio.rephillips.model.ModelNews;
import com.sytelio.rephillips.model.ModelProfile;
import com.sytelio.rephillips.model.ResponseAchievement;
import com.sytelio.rephillips.model.StatusCheckin;
import com.sytelio.rephillips.presenter.PresenterAchievement;
import com.sytelio.rephillips.presenter.PresenterLogin;
import com.sytelio.rephillips.presenter.PresenterMarketingSales;
import com.sytelio.rephillips.presenter.PresenterNews;
import com.sytelio.rephillips.presenter.PresenterProfile;
import com.sytelio.rephillips.view.fragment.HistoryBySpv;
import com.sytelio.rephillips.view.fragment.Notification;
import com.sytelio.rephillips.view.fragment.Profile;
import com.sytelio.rephillips.view.fragment.Repair;
import com.sytelio.rephillips.view.fragment.Salesman;
import com.sytelio.rephillips.view.fragment.Store;
import com.sytelio.rephillips.view.fragment.SuggestionOrder;
import com.sytelio.rephillips.view.fragment.SupervisorAchievement;
import com.sytelio.rephillips.view.fragment.main.AchievementBySpv;
import com.sytelio.rephillips.view.fragment.main.Faq;
import com.sytelio.rephillips.view.fragment.main.FeedbackTraining;
import com.sytelio.rephillips.view.fragment.main.FeedbackTrainingSPV;
import com.sytelio.rephillips.view.fragment.main.Guidelines;
import com.sytelio.rephillips.view.fragment.main.ListAbsensi;
import com.sytelio.rephillips.view.fragment.main.ListAbsensiSPV;
import com.sytelio.rephillips.view.fragment.main.Main;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Each presenter built in onCreate gets this activity as its view and calls the matching callback
 * below when its request finishes; MyApplication delivers connectivity changes through
 * onNetworkConnectionChanged.
 */
public class MainNonPromotor extends AppCompatActivity
        implements
        IteratorProfile.view,
        IteratorMarketingSales.view,
        IteratorAchievement.view,
        IteratorNews.view,
        IteratorLogin.view,
        ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Key of the launch intent extra that picks the first screen: "absensi" opens the attendance
     * list for the role, and any other non-null value opens notifications.
     */
    public static final String FROM_CHAT_REPLY_CODE = "213";
    /**
     * The drawer item fields are not bound by ButterKnife; setIdDrawer looks them up inside
     * mDrawer, so they stay null until it has run.
     */
    MaterialRippleLayout sidehome;
    MaterialRippleLayout sidesalestarget;
    MaterialRippleLayout sidesync;
    MaterialRippleLayout sideabsent;
    MaterialRippleLayout sidestore;
    MaterialRippleLayout sideso;
    MaterialRippleLayout sidefeedback;
    MaterialRippleLayout siderepair;
    MaterialRippleLayout sidehistory;
    MaterialRippleLayout marketingsalespage;
    MaterialRippleLayout productinformation;
    MaterialRippleLayout notification;
    MaterialRippleLayout aboutmobilessales;
    MaterialRippleLayout sidefaq;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    MaterialRippleLayout sidelogout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.angka)
    TextView angka;
    /**
     * Drawer text that onsuccess(ResponseAchievement) fills with the achievement percentage; only
     * Supervisors trigger that request.
     */
    TextView ach;
    /**
     * Today encoded as year*10000 + month*100 + day, compared with the stored "todayProfile" value
     * to decide whether the profile must be fetched again.
     */
    private int date;
    MaterialRippleLayout profile;
    private Toolbar toolbar;
    private SessionHelper helper;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Read from TinyDb in onCreate; "Sell Out" selects achievement type 2 and any other value
     * selects type 1.
     */
    String kpi = "";
    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle mDrawerToggle;
    private ViewPagerAdapter adapterpager;
    List<ModelMarketingSales> list;
    /**
     * Role read once in onCreate; every role branch in this class tests this cached copy, so a
     * role change only takes effect when the activity is created again.
     */
    String mobile_access;
    PresenterMarketingSales presenterMS;
    AdapterMarketingSales adapter;
    MaterialDialog dialog;
    PresenterNews presenterNotif;
    /**
     * Scratch counter for unread notifications; onsuccess(List) resets it to 0 after writing the
     * badge, so each response is counted from zero.
     */
    private int jumlah = 0;
    LinearLayoutManager llm;
    TinyDb tinyDb;
    RealmHistoryRepair realmHistoryRepair;
    @BindView(R.id.title)
    public TextView title;

    FragmentTransaction fragmentTransaction;
    /**
     * The fragment last placed in the container; onBackPressed reaches the fragment manager
     * through it, which works because onCreate always assigns it before any back press.
     */
    Fragment fragment = null;
    /**
     * List inside the fan page dialog; the marketing item click creates it and onSuccessMS fills
     * it, so a response can only be shown after that click.
     */
    RecyclerView rvMs;
    PresenterProfile presenterProfile;
    PresenterLogin presenterLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_non_promotor);
        // Must follow setContentView, because the @BindView fields are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);
        tinyDb = new TinyDb(this);
        mobile_access = tinyDb.getString("mobile_access");
        toolbar = findViewById(R.id.toolbar);
        presenterProfile = new PresenterProfile(this, this);
        presenterMS = new PresenterMarketingSales(this, this);
        presenterLogin = new PresenterLogin(this, this);
        presenterNotif = new PresenterNews(this, this);
        realmHistoryRepair = new RealmHistoryRepair(getApplicationContext());
        sharedPreferences = getSharedPreferences("User Session", 0);
        editor = sharedPreferences.edit();
        list = new ArrayList<>();
        kpi = tinyDb.getString("kpi");


        // The toolbar becomes the action bar before setDrawer runs, since the drawer toggle is
        // attached to it.
        setSupportActionBar(toolbar);
        setTitle("");

        // setDrawer assigns mDrawer, setIdDrawer finds the items inside it, and clickOnDrawer sets
        // listeners on those items; any other order reaches null fields.
        setDrawer();

        setIdDrawer();
        clickOnDrawer();
        // Supervisors get Salesman as home and all other roles get Main; the home item click and
        // the back press repeat this same choice.
        if (mobile_access.equals("Supervisor")) {
            fragment = new Salesman();
            switchFragment(fragment, "home");
        } else {
            fragment = new Main();
            switchFragment(fragment, "home");
        }


        // The permission listener is empty, so granting or refusing changes nothing on this
        // screen.
        permissionMarshmellow();

        helper = new SessionHelper(MainNonPromotor.this);
        // Packs the date so that whole days compare as one int: month 3 and day 7 add 307 to
        // year*10000, and no two days share a value while month and day stay below 100.
        date = helper.getThisYear() * 10000 + helper.getThisMonth() * 100 + helper.getTodayDay();

        // finish() only schedules closing, so the rest of onCreate still runs after the NoInternet
        // screen is started.
        if (!checkConnection()) {
            startActivity(new Intent(MainNonPromotor.this, NoInternet.class));
            finish();
        } else {
            // The profile is fetched from the server at most once per day. onSuccess stores
            // today's date under "todayProfile" ("today" belongs to the home figures), and until that
            // date changes the cached photo, name and email are shown instead.
            if (tinyDb.getInt("todayProfile") != date) {
                presenterProfile.getData();
            } else {
                Glide.with(this).load(tinyDb.getString("photo")).crossFade(1000).into(profile_image);
                name.setText(tinyDb.getString("nama"));
                email.setText(tinyDb.getString("email"));
            }
        }

        // When the stored absent date is not today, SessionHelper's logout session is revoked.
        if (differentDay()) {
            Log.e("cek nih","yyyy");
            helper.revokeLogoutSession();
        }

        // Created for every role but used here only for Supervisors; the result comes back through
        // onsuccess(ResponseAchievement).
        presenter = new PresenterAchievement(this, this);
        if (mobile_access.equals("Supervisor")) {
            // The sync item is made visible only for Supervisors; the other items with role rules
            // are hidden by the code below and in clickOnDrawer.
            sidesync.setVisibility(View.VISIBLE);
            if (kpi.equals("Sell Out")) {
                presenter.getDataBySpv(2);
            } else {
                presenter.getDataBySpv(1);
            }
        }
        // Roles other than Supervisor, DM, RSM and REM lose sales target, attendance and feedback;
        // store, suggestion order and history are hidden separately in clickOnDrawer for every
        // non-Supervisor role.
        if (!mobile_access.equals("Supervisor") && !mobile_access.equals("DM") && !mobile_access.equals("RSM") && !mobile_access.equals("REM")) {
            sidesalestarget.setVisibility(View.GONE);
            sideabsent.setVisibility(View.GONE);
            sidefeedback.setVisibility(View.GONE);
        }
        // getExtras() returns null when the intent carries no extras; the resulting exception is
        // caught below, and the home fragment chosen earlier stays.
        try {
            if (getIntent().getExtras().getString(FROM_CHAT_REPLY_CODE) != null) {

                // For "absensi" only Supervisor, DM, RSM and REM have a target; any other role
                // stays on the home fragment.
                if (getIntent().getExtras().getString(FROM_CHAT_REPLY_CODE).equals("absensi")) {
                    if (mobile_access.equals("Supervisor")) {
                        fragment = new ListAbsensiSPV();
                        switchFragment(fragment, "absensi");
                    } else if (mobile_access.equals("DM") || mobile_access.equals("RSM") || mobile_access.equals("REM")) {
                        fragment = new ListAbsensi();
                        switchFragment(fragment, "absensi");
                    }
                } else {
                    fragment = new Notification();
                    switchFragment(fragment, "notifikasi");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the current state from ConnectivityReceiver; later changes arrive through
     * onNetworkConnectionChanged once onResume has registered this activity.
     */
    private boolean checkConnection() {
        return ConnectivityReceiver.isConnected();
    }

    private void message(String msg, String status) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(msg)
                .setContentText(status)
                .show();
    }

    /**
     * True when any part of the stored absent date differs from today, so the same day and month
     * in another year still count as a different day.
     */
    private boolean differentDay() {
        if (helper.getAbsentDay() != helper.getTodayDay()
                || helper.getAbsentMonth() != helper.getThisMonth()
                || helper.getAbsentYear() != helper.getThisYear())
            return true;
        return false;
    }

    /**
     * Asks for all five permissions in one Dexter request; both listener callbacks are empty, so
     * no rationale is shown and the result is not read.
     */
    private void permissionMarshmellow() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.MANAGE_DOCUMENTS).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            }
        }).check();
    }


    /**
     * Each item handler closes the drawer, swaps the fragment, then calls inactive before the
     * item's own highlight method; inactive clears every highlight, so calling it second would
     * leave nothing highlighted.
     */
    private void clickOnDrawer() {
        sidehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
                if (mobile_access.equals("Supervisor")) {
                    fragment = new Salesman();
                    switchFragment(fragment, "home");
                } else {
                    fragment = new Main();
                    switchFragment(fragment, "home");
                }
                inactive();
                homeactive();
            }
        });
        sidesalestarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
                // Roles outside these branches switch no fragment here but still get the
                // highlight; onCreate hides this item for them anyway.
                if (mobile_access.equals("Supervisor")) {
                    fragment = new AchievementBySpv();
                    switchFragment(fragment, "salestarget");
                } else if (mobile_access.equals("DM") || mobile_access.equals("RSM") || mobile_access.equals("REM")) {
                    fragment = new SupervisorAchievement();
                    switchFragment(fragment, "salestarget");
                }
                inactive();
                salesactive();
            }
        });
        sidesync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
                // Sync opens a separate activity, so the shown fragment, title and highlight stay
                // as they were.
                startActivity(new Intent(MainNonPromotor.this, Syncrhonisasi.class));
            }
        });
        sideabsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
                if (mobile_access.equals("Supervisor")) {
                    fragment = new ListAbsensiSPV();
                    switchFragment(fragment, "absensi");
                } else if (mobile_access.equals("DM") || mobile_access.equals("RSM") || mobile_access.equals("REM")) {
                    fragment = new ListAbsensi();
                    switchFragment(fragment, "absensi");
                }
                inactive();
                absentactive();
            }
        });
        // Only Supervisors get a listener; for other roles the item is hidden instead.
        if (mobile_access.equals("Supervisor")) {
            sidestore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDrawer.closeDrawers();
                    fragment = new Store();
                    switchFragment(fragment, "store");
                    inactive();
                    storeactive();
                }
            });
        } else {
            sidestore.setVisibility(View.GONE);
        }
        if (mobile_access.equals("Supervisor")) {
            sideso.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDrawer.closeDrawers();
                    fragment = new SuggestionOrder();
                    switchFragment(fragment, "suggestionorder");
                    inactive();
                    soactive();
                }
            });
        } else {
            sideso.setVisibility(View.GONE);
        }
        // DM, RSM and REM get FeedbackTraining; every other role reaching this item gets the SPV
        // variant.
        sidefeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mobile_access.equals("DM") || mobile_access.equals("RSM") || mobile_access.equals("REM")) {
                    fragment = new FeedbackTraining();
                    switchFragment(fragment, "feedback");
                } else {
                    fragment = new FeedbackTrainingSPV();
                    switchFragment(fragment, "feedback");
                }
                mDrawer.closeDrawers();
                inactive();
                feedbackActive();
            }
        });
        if (mobile_access.equals("Supervisor")) {
            sidehistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDrawer.closeDrawers();
                    fragment = new HistoryBySpv();
                    switchFragment(fragment, "history");
                    inactive();
                    historyactive();
                }
            });
        } else {
            sidehistory.setVisibility(View.GONE);
        }
        siderepair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
                fragment = new Repair();
                switchFragment(fragment, "repair");
                inactive();
                repairactive();
            }
        });
        productinformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
                fragment = new Guidelines();
                switchFragment(fragment, "guidelines");
                inactive();
                productactive();
            }
        });
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
                fragment = new Notification();
                switchFragment(fragment, "notifikasi");
                inactive();
                notificationactive();

            }
        });
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
                fragment = new Profile();
                switchFragment(fragment, "profil");
                inactive();
                profileactive();
            }
        });
        // Builds the fan page dialog, finds its list and shows it before asking the presenter for
        // data, so rvMs already exists when onSuccessMS sets the adapter.
        marketingsalespage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new MaterialDialog.Builder(MainNonPromotor.this)
                        .title("Fanspage")
                        .customView(R.layout.dialog_marketingsales, true)
                        .build();
                llm = new LinearLayoutManager(MainNonPromotor.this);
                rvMs = (RecyclerView) dialog.findViewById(R.id.rv);
                rvMs.setLayoutManager(llm);
                dialog.show();
                presenterMS.getData();
            }
        });
        // Opens About as its own activity; no highlight or title change, because this screen's
        // fragment is not replaced.
        aboutmobilessales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent go = new Intent(getApplicationContext(), About.class);
                startActivity(go);
                mDrawer.closeDrawers();
            }
        });
        sidefaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
                fragment = new Faq();
                switchFragment(fragment, "faq");
                inactive();
                faqactive();
            }
        });

        sidelogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While SessionHelper reports a check-in, logout is refused with a warning to
                // check out first; otherwise a confirm dialog asks before logging out.
                if (helper.getStatusCheckIn())
                    new SweetAlertDialog(MainNonPromotor.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Message")
                            .setContentText("Anda harus checkout terlebih dahulu!")
                            .show();
                else
                    new SweetAlertDialog(MainNonPromotor.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Logout")
                            .setContentText("Anda yakin ingin Logout?")
                            .setConfirmText("Ya")
                            .setCancelText("Tidak")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {

                                    sDialog.dismiss();
                                    // Sends the stored user id to the presenter; the local cleanup
                                    // runs only when it answers through onLogout.
                                    presenterLogin.onLogOut(tinyDb.getInt("user_id"));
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
        });
    }

    /**
     * Each highlight method sets the toolbar title from a string resource (soactive uses a
     * literal) and paints its item; they expect inactive to have cleared the others first.
     */
    private void homeactive() {
        String menu_HOME = this.getResources().getString(R.string.home);
        title.setText(menu_HOME);
        sidehome.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void salesactive() {
        String menu_SALES_TARGET = this.getResources().getString(R.string.sales_target);
        title.setText(menu_SALES_TARGET);
        sidesalestarget.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void absentactive() {
        String menu_ABSENT = this.getResources().getString(R.string.absent);
        title.setText(menu_ABSENT);
        sideabsent.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void storeactive() {
        String menu_STORE = this.getResources().getString(R.string.store);
        title.setText(menu_STORE);
        sidestore.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void soactive() {
        String menu_SO = "Suggestion Order";
        title.setText(menu_SO);
        sideso.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void feedbackActive() {
        String menu_FEEDBACK = this.getResources().getString(R.string.feedback);
        title.setText(menu_FEEDBACK);
        sidefeedback.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void repairactive() {
        String menu_REPAIR = this.getResources().getString(R.string.repair_maintenance);
        title.setText(menu_REPAIR);
        siderepair.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void historyactive() {
        String menu_HISTORY = this.getResources().getString(R.string.history);
        title.setText(menu_HISTORY);
        sidehistory.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void productactive() {
        String menu_PRODUCT_INFORMATION = this.getResources().getString(R.string.product_information);
        title.setText(menu_PRODUCT_INFORMATION);
        productinformation.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void notificationactive() {
        String menu_NOTIFICATION = this.getResources().getString(R.string.notification);
        title.setText(menu_NOTIFICATION);
        notification.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void profileactive() {
        String menu_pROFILE = this.getResources().getString(R.string.profile);
        title.setText(menu_pROFILE);
        profile.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    private void faqactive() {
        String menu_FAQ = this.getResources().getString(R.string.faq);
        title.setText(menu_FAQ);
        sidefaq.setBackgroundColor(Color.parseColor("#98d9d9d9"));
    }

    /**
     * Resets every drawer item except logout to the plain background, including sync, fan page and
     * about, which no click ever highlights.
     */
    private void inactive() {
        sidehome.setBackgroundColor(Color.parseColor("#ffffff"));
        sidesalestarget.setBackgroundColor(Color.parseColor("#ffffff"));
        sideabsent.setBackgroundColor(Color.parseColor("#ffffff"));
        sidesync.setBackgroundColor(Color.parseColor("#ffffff"));
        sidestore.setBackgroundColor(Color.parseColor("#ffffff"));
        sideso.setBackgroundColor(Color.parseColor("#ffffff"));
        sidefeedback.setBackgroundColor(Color.parseColor("#ffffff"));
        productinformation.setBackgroundColor(Color.parseColor("#ffffff"));
        notification.setBackgroundColor(Color.parseColor("#ffffff"));
        profile.setBackgroundColor(Color.parseColor("#ffffff"));
        marketingsalespage.setBackgroundColor(Color.parseColor("#ffffff"));
        aboutmobilessales.setBackgroundColor(Color.parseColor("#ffffff"));
        siderepair.setBackgroundColor(Color.parseColor("#ffffff"));
        sidehistory.setBackgroundColor(Color.parseColor("#ffffff"));
        sidefaq.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Lookups are scoped to mDrawer; note the history and FAQ items use the ids "history" and
     * "faq", unlike the "side" prefix of their fields.
     */
    private void setIdDrawer() {
        ach = mDrawer.findViewById(R.id.ach);
        sidehome = mDrawer.findViewById(R.id.sidehome);
        sidesalestarget = mDrawer.findViewById(R.id.sidesalestarget);
        sidesync = mDrawer.findViewById(R.id.sidesync);
        sideabsent = mDrawer.findViewById(R.id.sideabsent);
        sidestore = mDrawer.findViewById(R.id.sidestore);
        sideso = mDrawer.findViewById(R.id.sideso);
        sidefeedback = mDrawer.findViewById(R.id.sidefeedback);
        siderepair = mDrawer.findViewById(R.id.siderepair);
        sidehistory = mDrawer.findViewById(R.id.history);
        productinformation = mDrawer.findViewById(R.id.productinformation);
        notification = mDrawer.findViewById(R.id.notification);
        profile = mDrawer.findViewById(R.id.profile);
        marketingsalespage = mDrawer.findViewById(R.id.marketingsalespage);
        aboutmobilessales = mDrawer.findViewById(R.id.aboutmobilessales);
        sidefaq = mDrawer.findViewById(R.id.faq);
        sidelogout = mDrawer.findViewById(R.id.sidelogout);

    }

    /**
     * Finds the drawer, colors the status bar and attaches the toggle to the toolbar; it runs
     * after setSupportActionBar in onCreate, so toolbar is already set.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setDrawer() {
        mDrawer = findViewById(R.id.drawer_menu);

        // Status bar coloring needs API 21 or later, which this runtime check enforces despite the
        // annotation on the method.
        if (Build.VERSION.SDK_INT >= 21) {

            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayUseLogoEnabled(false);
                actionBar.setHomeButtonEnabled(true);
            }
        }
        // The toggle links the toolbar's navigation icon to opening and closing the drawer;
        // syncState sets the icon to match the drawer's current state.
        mDrawerToggle = new ActionBarDrawerToggle(MainNonPromotor.this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    /**
     * Back first closes an open drawer, then asks to exit on the home screen, and from any other
     * screen returns to home.
     */
    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(Gravity.START))
            mDrawer.closeDrawer( Gravity.START );
        else if (fragment.getFragmentManager().findFragmentByTag( "home") != null) {
            AlertDialog.Builder a_builder = new AlertDialog.Builder( MainNonPromotor.this);
            a_builder.setTitle("Keluar");
            a_builder.setMessage("Apakah Anda Yakin akan keluar?");

            a_builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });

            a_builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            AlertDialog alertDialog = a_builder.create();
            alertDialog.show();
        } else  {
            // Going back from a non-home screen rebuilds the role's home fragment rather than
            // popping a back stack, since switchFragment never adds one.
            if (mobile_access.equals("Supervisor")) {
                fragment = new Salesman();
                switchFragment( fragment, "home");
            } else {
                fragment = new Main();
                switchFragment( fragment, "home");
            }
            inactive();
            homeactive();
        }
    }

    /**
     * Opens profile editing from the drawer photo; on return onResume refreshes only the badge, so
     * the header keeps the profile loaded in onCreate.
     */
    @OnClick(R.id.profile_image)
    protected void clickedEditProfile() {
        startActivity( new Intent(MainNonPromotor.this, EditProfileActivity.class) );
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loading callbacks from the presenters are ignored, so requests run with no progress
     * indicator on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Records today's date so onCreate reuses the cache for the rest of the day; the photo is
     * loaded and stored only when non-null, so a null photo keeps the previously cached one.
     */
    @Override
    public void onSuccess(ModelProfile response) {
        tinyDb.putInt( "todayProfile", date);
        if (response.getPhoto() != null) {
            Glide.with(this).load(response.getPhoto()).crossFade(1000).into(profile_image);
            tinyDb.putString("photo", response.getPhoto());
        }
        tinyDb.putString( "nama", response.getName());
        tinyDb.putString("email", response.getEmail());

        name.setText(response.getName());
        email.setText(response.getEmail());
    }

    /**
     * Profile edits are not handled on this screen; the callback only logs.
     */
    @Override
    public void onSuccessEdit(String msg) {
        Log.e("checked", "error mhanx");
    }

    /**
     * The isFinishing check skips the dialog when the activity is already closing, since a dialog
     * cannot be shown on a window that is going away.
     */
    @Override
    public void onFailure(final String message) {
        if (!isFinishing()) {
            new SweetAlertDialog(MainNonPromotor.this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error")
                    .setContentText(message)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Any error text containing "Token" sends the user to login and marks
                            // them logged out; other errors just close the dialog.
                            if (message.contains("Token")) {
                                sweetAlertDialog.dismiss();
                                startActivity(new Intent(MainNonPromotor.this, LoginActivity.class));
                                finish();
                                tinyDb.putBoolean("isLogin", false);
                            } else
                                sweetAlertDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Clears the session keys, the stored repair history and the logout session before returning
     * to login. Of the profile cache keys written by onSuccess ("nama", "email", "photo",
     * "todayProfile") only "photo" is cleared here.
     */
    @Override
    public void onLogout(String msg) {
        tinyDb.putBoolean( "isLogin", false );
        tinyDb.putString( "token", "" );
        tinyDb.putString( "role", "" );
        tinyDb.putString( "nik", "" );
        tinyDb.putInt( "isPromotor", 0 );
        tinyDb.putString( "name", "" );
        tinyDb.putString( "mobile_access", "" );
        tinyDb.putInt( "user_id", 0 );
        tinyDb.putString( "photo", "" );

        realmHistoryRepair.deleteAll();

        helper.revokeLogoutSession();
        startActivity( new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * The login callbacks belong to IteratorLogin.view; this screen uses only the logout path of
     * PresenterLogin.
     */
    @Override
    public void onLoginUser(String token, String role, String nik, String name, String mobile_access, int isCC, List<ModelLogin.Store> store, String email, int user_id) {

    }

    @Override
    public void onLoginPromotor(String token, String role, String nik, String name, int isCC, String mobile_access, int user_id) {

    }

    @Override
    public void onSuccessPassword(String msg) {

    }

    /**
     * Counts items whose hasRead is 0 and shows the count on the badge: read flags 0, 1, 0 give
     * "2".
     */
    @Override
    public void onsuccess(List<ModelNews> response) {
        for (int i = 0; i < response.size(); i++) {
            if (response.get(i).getHasRead() == 0) {
                jumlah++;
            }
        }
        angka.setText("" + jumlah);
        jumlah = 0;
    }

    @Override
    public void senDetail(int pos, List<ModelNews> response) {

    }

    /**
     * After onRestart the activity also passes through onResume, so returning from a stopped state
     * requests notifications twice.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("Main", "onrestart:onrestart");
        presenterNotif.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Main", "Onresume:Onresume");
        presenterNotif.getData();
        // Makes this screen the one that onNetworkConnectionChanged reports to.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    /**
     * The toolbar bell opens notifications like the drawer item, but does not close the drawer.
     */
    @OnClick(R.id.not)
    protected void onClickNotif() {
        fragment = new Notification();
        switchFragment(fragment, "notifikasi");
        inactive();
        notificationactive();
    }

    /**
     * Ratio of actual to target times 100, formatted with at most two decimals and no trailing
     * zeros: 66.666… shows as "66.67 %", 75.0 as "75 %".
     */
    @Override
    public void onsuccess(ResponseAchievement response) {
        double persen = (response.getTotal_actual() / response.getTotal_target()) * 100;
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        ach.setText(decimalFormat.format(persen) + " %");
    }

    /**
     * Attaches a new adapter to the dialog list on each response; rvMs is set by the fan page
     * click, which starts the request.
     */
    @Override
    public void onSuccessMS(final List<ModelMarketingSales> response) {
        adapter = new AdapterMarketingSales(getApplicationContext(), response, new AdapterMarketingSales.AdapterCallback() {
            @Override
            public void onMethodCLick(int position) {
                // Opens the tapped entry's URL with ACTION_VIEW, reading it from the response list
                // captured when the adapter was built.
                Intent kudu = new Intent(Intent.ACTION_VIEW, Uri.parse(response.get(position).getUrl()));
                startActivity(kudu);
            }
        });
        rvMs.setAdapter(adapter);
    }

    @Override
    public void onFailureMS(String msg) {

    }

    /**
     * Attendance, check-in and detail callbacks of the achievement view are not used on this
     * screen.
     */
    @Override
    public void onGetSuccess(List<ModelAbsenDM> response) {

    }

    @Override
    public void onGetTimeGone(int response) {

    }

    @Override
    public void onStatusCheckin(StatusCheckin data) {

    }

    @Override
    public void onGetDetail(List<ModelAchievDetail> data) {

    }

    /**
     * Only a lost connection is handled: the NoInternet screen replaces this one, and a restored
     * connection does nothing here.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            startActivity( new Intent(MainNonPromotor.this, NoInternet.class));
            finish();
        }
    }

    /**
     * Replaces the container's fragment under the given tag without adding to the back stack;
     * onBackPressed relies on these tags, and commit() applies the change asynchronously.
     */
    public void switchFragment(Fragment namaFragment, String tag) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.Container, namaFragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Achievement presenter, created in onCreate and used only for Supervisors to fetch the drawer
     * percentage.
     */
    PresenterAchievement presenter;
}
