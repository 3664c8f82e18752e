/*
 * Builds AlertDialogs on the given context and hands each button press to the listener passed at
 * construction. Each constructor sets only one of the two listeners, so showMessage needs an
 * object made with a DialogClickListener and showOnOffChoice one made with an
 * OptionDialogClickListener; showErrorMessage needs neither.
 */
package com.zenrolio.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zenrolio.listener.DialogClickListener;
import com.zenrolio.listener.OptionDialogClickListener;
import com.zenrolio.maideykailaaj.R;

/**
 * The app's dialogs: the rating dialog, the On/Off setting choice and the error message.
 */
public class AppExceptionHandling {

    private final Context context;
    /**
     * Set only by the first two constructors; null otherwise.
     */
    private DialogClickListener dialogClickListener;
    private OptionDialogClickListener optionDialogClickListener;

    // Every caller passes false for the flag; it changes nothing here.
    public AppExceptionHandling(Context context, DialogClickListener listener, boolean flag) {
        this.context = context;
        this.dialogClickListener = listener;
    }

    public AppExceptionHandling(Context context, DialogClickListener listener) {
        this(context, listener, false);
    }

    /**
     * Builds the object for showOnOffChoice; the rating listener stays null here.
     */
    public AppExceptionHandling(Context context, OptionDialogClickListener listener) {
        this.context = context;
        this.optionDialogClickListener = listener;
    }

    /** The rating dialog: rate us, or exit. */
    public void showMessage(String title, String message) {
        // Each call builds and shows a new dialog; no reference to it is kept, so only its buttons
        // or a cancel can close it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.main_rate_us, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogClickListener.onRateUsConfirmed();
                    }
                })
                .setNegativeButton(R.string.main_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogClickListener.onExitConfirmed();
                    }
                })
                .show();
    }

    /** Single choice of On (index 0) or Off (index 1), starting at current. */
    public void showOnOffChoice(boolean current) {
        String[] options = {context.getString(R.string.main_on), context.getString(R.string.main_off)};
        new AlertDialog.Builder(context)
                .setTitle(R.string.main_weekly_reminder)
                .setSingleChoiceItems(options, current ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap only moves the mark and reports the index; the dialog stays open,
                        // so the caller should keep the pick and act on it in onConfirm.
                        optionDialogClickListener.onOptionSelected(which);
                    }
                })
                .setPositiveButton(R.string.main_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        optionDialogClickListener.onConfirm();
                    }
                })
                .setNegativeButton(R.string.main_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A button dismisses the dialog rather than cancelling it, so Cancel
                        // reaches onCancel once, here, and not a second time through the cancel
                        // listener.
                        optionDialogClickListener.onCancel();
                    }
                })
                // Leaving by back or a touch outside drops the choice too.
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        optionDialogClickListener.onCancel();
                    }
                })
                .show();
    }

    /** Type 1 is a network error (no connection or a failed request); any other is a plain failure. */
    public void showErrorMessage(int type) {
        // Example: type 1 shows no_network, while 2 or any other value shows went_wrong.
        int message = type == 1 ? R.string.no_network : R.string.went_wrong;
        // OK has a null listener, so it only dismisses the dialog and the caller gets no callback
        // when the message closes.
        new AlertDialog.Builder(context)
                .setTitle(R.string.main_error_title)
                .setMessage(message)
                .setPositiveButton(R.string.main_ok, null)
                .show();
    }
}
