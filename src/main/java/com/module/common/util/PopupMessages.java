/*
 * Shows messages to the user as AlertDialogs, toasts, snackbars or a store review dialog, all
 * through static methods with no shared state. Each AlertDialog helper fills a builder with a
 * title, message and one or two buttons, then shows it straight away. showMessage picks a toast
 * when app notifications are enabled and otherwise a custom styled snackbar built by showSnackbar.
 * The episode helpers create a StoreReviewDialog, assign its listener fields and then show it.
 */
package com.module.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.module.common.view.workhome.episode.StoreReviewDialog;
import com.toryworks.torycomics.R;

/**
 * Static helpers for dialogs, toasts and snackbars. Every dialog builder here gets setCancelable(false) and
 * show() before the method ends.
 */
public class PopupMessages {
    /**
     * The returned builder has already had show() called on it. The close button gets a null
     * listener.
     */
    public static AlertDialog.Builder showDialog(Context context, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // The title is always the app_name string. A null listener still closes the dialog,
        // because an AlertDialog dismisses itself on any button tap.
        alertDialog.setTitle(context.getString(R.string.app_name)) //타이틀
                .setMessage(message) //내용
                .setNegativeButton(context.getString(R.string.ids_close), null)
                .setCancelable(false)
                .show();
        // AlertDialog.Builder.show() builds a new dialog on each call, so calling show() again on
        // this returned builder opens a second dialog.
        return alertDialog;
    }

    /**
     * The single button goes in the positive slot but carries the cancel label; the dialog closes
     * after the caller's listener runs.
     */
    public static AlertDialog.Builder showCancelDialog(Context context, String message, DialogInterface.OnClickListener cancel) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(context.getString(R.string.app_name)) //타이틀
                .setMessage(message) //내용
                .setPositiveButton(context.getString(R.string.ids_cancel), cancel)
                .setCancelable(false)
                .show();
        return alertDialog;
    }

    /**
     * Same as showDialog, except the caller supplies the title and a listener for the close
     * button, which sits in the positive slot.
     */
    public static AlertDialog.Builder showCustomDialog(Context context, String appName, String message, DialogInterface.OnClickListener close) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(appName) //타이틀
                .setMessage(message) //내용
                .setPositiveButton(context.getString(R.string.ids_close), close)
                .setCancelable(false)
                .show();
        return alertDialog;
    }

    /**
     * The title, message and button label all come from the caller, so none is taken from string
     * resources.
     */
    public static AlertDialog.Builder showCustomButtonDialog(Context context, String title, String message, String button, DialogInterface.OnClickListener positive) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(title) //타이틀
                .setMessage(message) //내용
                .setPositiveButton(button,positive)
                .setCancelable(false)
                .show();
        return alertDialog;
    }

    /**
     * The one button uses the ids_done label and no listener, so tapping it only closes the
     * dialog.
     */
    public static AlertDialog.Builder showDoneDialog(Context context, String title, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(title) //타이틀
                .setMessage(message) //내용
                .setNegativeButton(context.getString(R.string.ids_done), null)
                .setCancelable(false)
                .show();
        return alertDialog;
    }


    /**
     * Only the snackbar branch uses view, so view matters only when areNotificationsEnabled() returns false.
     */
    public static void showMessage(Context context,View view, String message) {
        // When notifications are enabled a long toast is shown; otherwise a long snackbar is
        // anchored on view, with no callback.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            showToast(context, message);
        } else {
            showSnackbar(context, view, message, Snackbar.LENGTH_LONG, null);
        }
    }

    /**
     * The boolean constructor is used and only reviewListener is assigned; closeListener is left
     * unset here.
     */
    public static void showEpisodeDialog(Context context, StoreReviewDialog.OnReviewListener okListener){
        StoreReviewDialog dialog = new StoreReviewDialog(context, true);
        dialog.reviewListener = okListener;
        dialog.show();
    }

    public static void showEpisodeDialogWithCancel(Context context, StoreReviewDialog.OnReviewListener okListener, StoreReviewDialog.OnCloseListener cancelListener){
        StoreReviewDialog dialog = new StoreReviewDialog(context, true);
        dialog.reviewListener = okListener;
        dialog.closeListener = cancelListener;
        dialog.show();
    }

    /**
     * The title constructor is used here instead of the boolean one.
     */
    public static void showEpisodeDialogWithTitle(Context context, String title, StoreReviewDialog.OnReviewListener okListener, StoreReviewDialog.OnCloseListener cancelListener){
        StoreReviewDialog dialog = new StoreReviewDialog(context, title);
        dialog.reviewListener = okListener;
        dialog.closeListener = cancelListener;
        // Both review preferences are written as soon as this is called, before the dialog appears
        // and whatever the user then chooses.
        AppPreferences.setReviewInfo(context, true);
        AppPreferences.setReviewFlag(context, false);
        dialog.show();
    }


    public static void showSnackbar(Context context, View view, String message, int length, Snackbar.Callback listener) {
        // Any exception from here on is caught and printed, and the steps after the failing one,
        // including show(), are skipped.
        try{
            // The snackbar's own text is left empty; the message shown comes from the dialog_snack
            // layout added further down. Snackbar.make throws if view has no suitable parent, and
            // the catch below absorbs that.
            Snackbar snackbar = Snackbar.make(view, "", length);
            // 64 dp is converted to pixels and truncated to an int, then used as the bottom
            // margin.
            int bottomPoint = (int) DimenUtil.dpToPx(context,64);

            snackbar.getView().setBackgroundResource(R.drawable.snackbar_bg);
            snackbar.addCallback(listener);

            // The casts assume a SnackbarLayout with FrameLayout params; if either cast fails, the
            // ClassCastException is caught and nothing is shown.
            Snackbar.SnackbarLayout snBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snBarLayout.getLayoutParams();

            params.setMargins(0, 0, 0, bottomPoint);

            // Wrap-content size plus bottom-centre gravity make the bar float in the middle, 64 dp
            // above the bottom edge, instead of spanning the full width.
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.getAbsoluteGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, context.getResources().getConfiguration().getLayoutDirection());
            snBarLayout.setLayoutParams(params);


            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Because it is inflated with a null parent, the layout_ attributes on dialog_snack's
            // root are ignored.
            View toastLayout = inflater.inflate(R.layout.dialog_snack, null);
            TextView tv = (TextView) toastLayout.findViewById(R.id.text_message);
            tv.setText(message);

            // Index 0 puts the custom view before the snackbar's built-in (empty) text and action
            // views.
            snBarLayout.addView(toastLayout, 0);
            snackbar.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void showToast(Context context, String message) {
        try {
            // Any exception here is swallowed without logging, unlike showSnackbar, which prints
            // the stack trace.
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception ex) {
        }
    }

    public static void showCenteredToast(Context context, String message){
        // Unlike showToast, there is no try block here, so exceptions reach the caller.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * Parameters are used against their names: title becomes the message, desc labels the positive
     * button and gets the negativeButton listener, and neutralButtonText labels the negative
     * button, which only closes the dialog.
     */
    public static AlertDialog.Builder showDialogWithNeutralButton(Context context, String title, String desc, DialogInterface.OnClickListener negativeButton, String neutralButtonText) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(context.getString(R.string.app_name)) //타이틀
                .setMessage(title) //내용
                .setNegativeButton(neutralButtonText, null)
                .setPositiveButton(desc, negativeButton)
                .setCancelable(false)
                .show();
        return alertDialog;
    }

    /**
     * Same mapping as showDialogWithNeutralButton, except the negative button, labelled
     * neutralButtonText, runs the neutralButton listener.
     */
    public static AlertDialog.Builder showDialogWithTwoButtons(Context context, String title, String desc, DialogInterface.OnClickListener negativeButton, String neutralButtonText, DialogInterface.OnClickListener neutralButton) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(context.getString(R.string.app_name)) //타이틀
                .setMessage(title) //내용
                .setNegativeButton(neutralButtonText, neutralButton)
                .setPositiveButton(desc, negativeButton)
                .setCancelable(false)
                .show();
        return alertDialog;
    }

    /**
     * The title and desc are used as given. negativeButtonText labels the positive button, which
     * runs negativeButton. neutralButtonText labels the negative button, which has no listener.
     */
    public static AlertDialog.Builder showCustomDialogWithButton(Context context, String title, String desc, String negativeButtonText, DialogInterface.OnClickListener negativeButton, String neutralButtonText) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(title) //타이틀
                .setMessage(desc) //내용
                .setNegativeButton(neutralButtonText, null)
                .setPositiveButton(negativeButtonText, negativeButton)
                .setCancelable(false)
                .show();
        return alertDialog;
    }

    /**
     * Same as showCustomDialogWithButton, except the negative button also runs neutralButton.
     */
    public static AlertDialog.Builder showCustomDialogWithTwoButtons(Context context, String title, String desc, String negativeButtonText, DialogInterface.OnClickListener negativeButton, String neutralButtonText, DialogInterface.OnClickListener neutralButton) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(title) //타이틀
                .setMessage(desc) //내용
                .setNegativeButton(neutralButtonText, neutralButton)
                .setPositiveButton(negativeButtonText, negativeButton)
                .setCancelable(false)
                .show();
        return alertDialog;
    }

    /**
     * The builder is prepared and show() is called, but it is not returned to the caller.
     */
    public static void showFragmentDialog(FragmentActivity  context, String title, String desc, String negativeButtonText, DialogInterface.OnClickListener negativeButton, String neutralButtonText) {
        // Builds the same dialog as showCustomDialogWithButton, but takes a FragmentActivity as
        // its context.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(title) //타이틀
                .setMessage(desc) //내용
                .setNegativeButton(neutralButtonText, null)
                .setPositiveButton(negativeButtonText, negativeButton)
                .setCancelable(false)
                .show();
    }
}
