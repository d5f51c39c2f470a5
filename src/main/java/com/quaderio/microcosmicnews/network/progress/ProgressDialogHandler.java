/*
 * Owns at most one ProgressDialog per instance and changes it through handleMessage, which runs on
 * the main looper, so other threads show or dismiss it by sending messages. A show builds the
 * dialog lazily and shows it if hidden; a dismiss hides it and drops the reference, so a later
 * show builds a fresh one. A cancel by the user is passed on to the listener set from outside.
 */
package com.quaderio.microcosmicnews.network.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows (what == 1) and dismisses (what == 2) a loading dialog on the main thread.
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    /**
     * ProgressDialog needs a context that can show a window, normally an activity.
     */
    private final Context context;
    private final boolean cancelable;
    private final String message;
    /**
     * Null before the first show and after each dismiss.
     */
    private ProgressDialog pd;
    /**
     * May be set after the dialog exists, since the dialog's own listener reads this field at
     * cancel time instead of copying it.
     */
    private DialogInterface.OnCancelListener onCancelListener;

    /**
     * @param cancelable whether back or a touch outside cancels the dialog
     * @param show       whether the dialog is shown at once
     */
    public ProgressDialogHandler(Context context, boolean cancelable, String message, boolean show) {
        // Binding to the main looper makes handleMessage run on the UI thread whichever thread
        // sends the messages.
        super(Looper.getMainLooper());
        this.context = context;
        this.cancelable = cancelable;
        this.message = message;
        // With show true the dialog is built and shown right in the constructor on the calling
        // thread, which therefore has to be the main thread.
        if (show) {
            initProgressDialog();
        }
    }

    /**
     * Called when the user cancels the dialog.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    private void initProgressDialog() {
        // Reuses an existing dialog, so repeated show messages never stack several dialogs.
        if (pd == null) {
            pd = new ProgressDialog(context);
            pd.setMessage(message);
            pd.setCancelable(cancelable);
            // Touches outside never cancel, whatever cancelable is; only back can cancel when
            // cancelable is true.
            pd.setCanceledOnTouchOutside(false);
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (onCancelListener != null) {
                        onCancelListener.onCancel(dialog);
                    }
                }
            });
        }
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            // Dropping the reference means the next show creates a new dialog with the current
            // message and settings.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
