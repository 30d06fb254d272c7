/*
 * Builds and immediately shows light-themed Material Dialogs against one stored context: a
 * one-button notice, a two-button choice, item lists with or without an icon, and an indeterminate
 * progress dialog. Each method starts a fresh builder, so calls share nothing but the context.
 * Only the progress dialog is returned, so its caller can dismiss it later.
 */
package com.sytelio.rephillips.helper;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.sytelio.rephillips.R;

public class MaterialDialogHelper {

    /**
     * Every builder is created from this context and shown at once, so it must be able to display
     * dialogs.
     */
    private Context context;

    public MaterialDialogHelper(Context mContext){
        context = mContext;
    }

    /**
     * The one button uses plzSubmit as its label and is tinted with the accent color. onPositive
     * runs when that button is tapped.
     */
    public void singlePositiveDialog(String titleDialog, String contentDialog, String plzSubmit, MaterialDialog.SingleButtonCallback onPositive){
        new MaterialDialog.Builder(context)
                .title(titleDialog)
                .content(contentDialog)
                .positiveText(plzSubmit)
                .positiveColorRes(R.color.colorAccent)
                .onPositive(onPositive)
                .theme(Theme.LIGHT)
                .show();
    }

    /**
     * Same as singlePositiveDialog, but it adds a negative button. Both buttons are accent-tinted
     * and each has its own callback.
     */
    public void positiveAndNegativeDialog(String titleDialog, String contentDialog, String positiveDialog, String negativeDialog, MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative){
        new MaterialDialog.Builder(context)
                .title(titleDialog)
                .content(contentDialog)
                .positiveText(positiveDialog)
                .negativeText(negativeDialog)
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorAccent)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .theme(Theme.LIGHT)
                .show();

    }

    /**
     * iconListId is a drawable resource shown in the title area, scaled down to the default icon
     * size. ItemsArray is an array resource holding the list entries, and onItemSelected receives
     * the tapped entry.
     */
    public void materialwithListIcon(String titleDialog, int iconListId, int ItemsArray, MaterialDialog.ListCallback onItemSelected){
        new MaterialDialog.Builder(context)
                .iconRes(iconListId)
                .limitIconToDefaultSize()
                .title(titleDialog)
                .items(ItemsArray)
                .theme(Theme.LIGHT)
                .itemsCallback(onItemSelected)
                .show();
    }

    /**
     * Same list dialog as materialwithListIcon without the title icon. ItemsArray is again an
     * array resource id.
     */
    public void materialwithList(String titleDialog, int ItemsArray, MaterialDialog.ListCallback onItemSelected){
        new MaterialDialog.Builder(context)
                .limitIconToDefaultSize()
                .title(titleDialog)
                .items(ItemsArray)
                .theme(Theme.LIGHT)
                .itemsCallback(onItemSelected)
                .show();
    }

    /**
     * progress(true, 0) makes an indeterminate spinner with no buttons. Closing it is up to the
     * caller that keeps the returned dialog.
     */
    public MaterialDialog loadingDialog(String titleDialog, String messageDialog){
        MaterialDialog mDialog = new MaterialDialog.Builder(context)
                .title(titleDialog)
                .content(messageDialog)
                .progress(true, 0)
                .widgetColorRes(R.color.colorAccent)
                .show();
        return mDialog;
    }
}
