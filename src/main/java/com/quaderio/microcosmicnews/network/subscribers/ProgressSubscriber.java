/*
 * Wraps an RxJava Observer around a single request: onSubscribe keeps the Disposable and asks the
 * handler to show the dialog, onNext forwards each value, and onError or onComplete asks for the
 * dismiss. The dialog handler exists only when showProgress is true and is dropped after the first
 * dismiss request, so later calls skip the dialog. Dialog work goes through the handler's
 * messages, so these callbacks may run on any thread.
 */
package com.quaderio.microcosmicnews.network.subscribers;

import android.content.Context;
import android.content.DialogInterface;

import com.quaderio.microcosmicnews.network.progress.ProgressDialogHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: shows the loading dialog while it runs (when asked), hands the result
 * to the next-listener and any error to the error-listener. Cancelling the dialog disposes the
 * call. NetworkManager observes on the main thread, so both listeners run there.
 */
public class ProgressSubscriber<T> implements Observer<T> {

    private final SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private final SubscriberOnErrorListener mSubscriberOnErrorListener;
    /**
     * Null when no dialog was asked for, and again after the first dismiss; every dialog step
     * checks it.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    /**
     * Set in onSubscribe and read by the dialog's cancel callback to stop the request.
     */
    private Disposable disposable;

    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> mSubscriberOnNextListener,
                              SubscriberOnErrorListener mSubscriberOnErrorListener, boolean showProgress, String message) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.mSubscriberOnErrorListener = mSubscriberOnErrorListener;
        if (showProgress) {
            // Passes show false, so nothing appears until onSubscribe sends the show message;
            // cancelable true lets back cancel it.
            mProgressDialogHandler = new ProgressDialogHandler(context, true, message, false);
            mProgressDialogHandler.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Disposing stops further events, so neither terminal method sends a dismiss;
                    // the dialog has already closed itself by being cancelled.
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            });
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler turns any later dismiss call into a no-op.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // The show is posted as a message, so it takes effect on the main thread once that thread
        // handles its queue.
        showProgressDialog();
    }

    @Override
    public void onNext(T t) {
        // Values are forwarded one by one; the dialog stays up until the stream terminates.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dismisses first so the dialog does not outlive a failed request; a null error listener
        // is simply skipped.
        dismissProgressDialog();
        if (mSubscriberOnErrorListener != null) {
            mSubscriberOnErrorListener.OnError(e);
        }
    }

    @Override
    public void onComplete() {
        // Completion only closes the dialog; the next-listener has already received the values.
        dismissProgressDialog();
    }
}
