/*
 * Edits the signed-in user's profile through PresenterProfile and keeps the TinyDb copy in step
 * with the server. Name and email go through a confirmation to onUpdateDat. A photo taken with the
 * camera or picked from the gallery comes back in onActivityResult and is uploaded as a multipart
 * part. The password is checked locally before updatePassword. A photo, name or email success
 * arrives in onSuccessEdit, which saves its message and fetches the profile again. onSuccess then
 * stores the profile and, only when a message is pending, shows it and restarts the main screen.
 * editMessage carries state between these two calls, so it must be set before getData runs.
 */
package com.sytelio.rephillips.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytelio.rephillips.R;
import com.sytelio.rephillips.helper.FileHelper;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorProfile;
import com.sytelio.rephillips.model.ModelProfile;
import com.sytelio.rephillips.presenter.PresenterProfile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Edits the own profile: photo (camera or gallery), name and email, and password. After a change
 * of photo, name or email the profile is fetched again and stored under the TinyDb keys the side
 * drawer shows ("nama", "email", "photo"); the main screen is then restarted so the drawer shows
 * them.
 */
public class EditProfileActivity extends AppCompatActivity implements IteratorProfile.view {

    /**
     * The two request codes let onActivityResult tell a camera result from a gallery result.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int GALLERY_IMAGE_REQUEST_CODE = 101;

    CircleImageView profileImage;
    TextView changePhoto;
    EditText name, email, password, confirmPassword;
    Button save, savePassword;

    PresenterProfile presenter;
    TinyDb tinyDb;
    FileHelper fileHelper;
    SweetAlertDialog loading = null;
    /**
     * Set by createImageFile before the camera starts. It is saved in onSaveInstanceState and
     * restored in onCreate, so the target survives if the activity is recreated while the camera
     * is open.
     */
    public Uri mPhotoLocation;
    /**
     * Message of the last successful photo/name/email change. It is shown once the fresh profile
     * has been stored.
     */
    private String editMessage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the views are built, so a camera result that arrives after recreation
        // still finds its file.
        if (savedInstanceState != null) {
            mPhotoLocation = savedInstanceState.getParcelable("mPhotoLocation");
        }
        setContentView(R.layout.activity_edit_profile);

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
        setTitle("Edit Profile");

        profileImage = (CircleImageView) findViewById(R.id.profile_image);
        changePhoto = (TextView) findViewById(R.id.change_photo);
        name = (EditText) findViewById(R.id.name);
        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        confirmPassword = (EditText) findViewById(R.id.confirm_password);
        save = (Button) findViewById(R.id.save);
        savePassword = (Button) findViewById(R.id.save_password);

        tinyDb = new TinyDb(this);
        fileHelper = new FileHelper(this);
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loading.setTitleText("Loading");
        loading.setCancelable(false);

        // The cached values show at once; the server's profile replaces them when it arrives.
        name.setText(tinyDb.getString("nama"));
        email.setText(tinyDb.getString("email"));

        presenter = new PresenterProfile(this, this);
        // The first fetch runs while editMessage is null, so onSuccess only fills the fields and
        // shows no dialog.
        presenter.getData();

        // The photo and the "change photo" text share one listener, so tapping either opens the
        // same chooser.
        View.OnClickListener photoClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhoto();
            }
        };
        profileImage.setOnClickListener(photoClick);
        changePhoto.setOnClickListener(photoClick);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedSave();
            }
        });
        savePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedSavePassword();
            }
        });
    }

    private void clickedSave() {
        // Trimmed, so input that is only spaces counts as empty and is rejected.
        final String textName = name.getText().toString().trim();
        final String textEmail = email.getText().toString().trim();
        if (textName.isEmpty() || textEmail.isEmpty()) {
            message("Message", "Isi semua data!");
            return;
        }
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Konfirmasi")
                .setContentText("Anda yakin data sudah benar?")
                .setConfirmText("Ya")
                .setCancelText("Tidak")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // On success the presenter calls onSuccessEdit, which leads to the refresh
                        // and the restart.
                        presenter.onUpdateDat(textName, textEmail);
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

    private void clickedSavePassword() {
        // Not trimmed; the two fields must match exactly, so "abc " and "abc" are reported as
        // different.
        String textPassword = password.getText().toString();
        if (textPassword.isEmpty() || confirmPassword.getText().toString().isEmpty()) {
            message("Message", "Isi semua data!");
        } else if (!textPassword.equals(confirmPassword.getText().toString())) {
            message("Message", "Password tidak sama!");
        } else {
            // This path does not set editMessage; success goes to onSuccessPassword and the main
            // screen is not restarted.
            presenter.updatePassword(textPassword);
        }
    }

    private void choosePhoto() {
        new MaterialDialog.Builder(this)
                .title("Ganti Foto")
                .items("Kamera", "Galeri")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Position 0 is "Kamera"; every other position, here only "Galeri", opens
                        // the gallery.
                        if (position == 0) {
                            openCamera();
                        } else {
                            openGallery();
                        }
                    }
                })
                .show();
    }

    private void openCamera() {
        Intent cIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a camera app to handle the intent, nothing is launched.
        if (cIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile;
            try {
                // createImageFile also sets mPhotoLocation, which onActivityResult reads.
                photoFile = createImageFile();
            } catch (IOException ex) {
                Log.e("EditProfileActivity", "Unable to create photo file", ex);
                return;
            }
            // The camera writes into photoFile through the app's FileProvider.
            cIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".my.package.name.provider",
                    photoFile));
            startActivityForResult(cIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        }
    }

    private void openGallery() {
        // Picks from the shared external image collection.
        Intent gIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        gIntent.setType("image/*");
        startActivityForResult(gIntent, GALLERY_IMAGE_REQUEST_CODE);
    }

    public File createImageFile() throws IOException {
        // The pattern gives year, month, day, an underscore, then hour, minute and second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "Profile" + timeStamp;
        // createTempFile adds random characters after the prefix, so two photos in the same second
        // still get different files. The file goes in the public Pictures directory.
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        );
        // The plain file Uri is kept so onActivityResult can resolve a filesystem path from it.
        mPhotoLocation = Uri.fromFile(image);
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery result does nothing, and no message is shown.
        if (resultCode != RESULT_OK) {
            return;
        }
        String realpath = null;
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // With EXTRA_OUTPUT set, the camera returns no data Uri, so the path comes from the
            // saved mPhotoLocation.
            realpath = fileHelper.getRealPathFromUri(mPhotoLocation);
        } else if (requestCode == GALLERY_IMAGE_REQUEST_CODE && data != null && data.getData() != null) {
            // The gallery result is read only when it carries a Uri; otherwise realpath stays
            // null.
            realpath = fileHelper.getRealPathFromUri(data.getData());
        }
        // Both a missing result and an unresolvable Uri end in the same "photo not found" message.
        if (realpath == null || realpath.isEmpty()) {
            message("Message", "Foto tidak ditemukan!");
            return;
        }
        File file = new File(realpath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The server receives the image under the form field "photo", with the local file name as
        // its filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
        // On success the presenter calls onSuccessEdit, just as for a name or email change.
        presenter.setProfile(body);
    }

    private void message(String title, String text) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(text)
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

    @Override
    public void onFailure(final String message) {
        // No dialog is shown for an activity that is finishing, because its window may already be
        // gone.
        if (isFinishing()) {
            return;
        }
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(message)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // A token error sends the user back to login, as the other screens do.
                        if (message != null && message.contains("Token")) {
                            sDialog.dismiss();
                            startActivity(new Intent(EditProfileActivity.this, LoginActivity.class));
                            finish();
                            tinyDb.putBoolean("isLogin", false);
                        } else {
                            sDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onSuccess(ModelProfile modelProfile) {
        // Same keys and rule as the main screens: the photo is kept only when the server has one.
        if (modelProfile.getPhoto() != null) {
            Glide.with(this).load(modelProfile.getPhoto()).into(profileImage);
            tinyDb.putString("photo", modelProfile.getPhoto());
        }
        tinyDb.putString("nama", modelProfile.getName());
        tinyDb.putString("email", modelProfile.getEmail());
        name.setText(modelProfile.getName());
        email.setText(modelProfile.getEmail());

        // A message is pending only after an edit. It is cleared before the dialog shows, so a
        // later refresh does not repeat it.
        if (editMessage != null) {
            String text = editMessage;
            editMessage = null;
            new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Success")
                    .setContentText(text)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // The restart comes only after the user confirms, so the drawer
                            // rebuilds from the values just stored.
                            restartMain();
                        }
                    })
                    .show();
        }
    }

    /**
     * Photo and name/email changes both land here. The profile is fetched again so the stored
     * copy matches the server before the success message shows.
     */
    @Override
    public void onSuccessEdit(String message) {
        // A null message from the server becomes "Berhasil!", so onSuccess still shows a dialog
        // and restarts.
        editMessage = message == null ? "Berhasil!" : message;
        // editMessage must be set before this call, because onSuccess checks it.
        presenter.getData();
    }

    @Override
    public void onSuccessPassword(String message) {
        // The fields are cleared after success so the new password does not stay on screen.
        password.setText("");
        confirmPassword.setText("");
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message)
                .show();
    }

    /**
     * Restarts the main screen that matches mobile_access, so its drawer reads the new profile.
     */
    private void restartMain() {
        Intent intent;
        // Promoter and Salesman go to MainActivity; every other value, an empty one included, goes
        // to MainNonPromotor.
        if (!tinyDb.getString("mobile_access").equals("Promoter") && !tinyDb.getString("mobile_access").equals("Salesman")) {
            intent = new Intent(this, MainNonPromotor.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        // makeRestartActivityTask clears the current task and starts the main screen as its new
        // root, which also removes this screen.
        startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target across recreation; it is null when no photo has been started.
        outState.putParcelable("mPhotoLocation", mPhotoLocation);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the Calligraphy fonts before inflation, as on the other screens.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
