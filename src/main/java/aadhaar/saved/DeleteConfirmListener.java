/*
 * Deletes one saved record once the user confirms in a dialog. The uid is read from the adapter's
 * items at the position captured when the dialog was built. A Single wraps DeleteCall, runs it on
 * the io scheduler and delivers its outcome on the Android main thread to a DeleteObserver, which
 * holds the same repository and adapter. The dialog is dismissed right after the work is
 * scheduled, not after it finishes.
 */
package aadhaar.saved;

import android.app.Dialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import data.AadhaarRepository;
import data.DeleteCall;
import data.DeleteObserver;

import dialogbase.BaseDialog;

import dialogs.ActionDialog;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import operators.SubscribeTask;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.schedulers.Schedulers;

public final class DeleteConfirmListener implements ActionDialog.ActionListener{
    public final SavedAadhaarAdapter adapter;
    /**
     * This is the layout or adapter position from the long press. It must still index
     * adapter.items when onConfirm runs, or get() throws IndexOutOfBoundsException.
     */
    public final int position;

    public DeleteConfirmListener(SavedAadhaarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onConfirm(BaseDialog dialog, int which) {
        SavedAadhaarAdapter savedAdapter = adapter;
        int i = position;
        Intrinsics.checkNotNullParameter(savedAdapter, "this$0");

        AadhaarRepository repository = savedAdapter.repository;
        // The uid is read on the calling thread before any background work starts, so a later list
        // change cannot alter which record is deleted.
        String id = savedAdapter.items.get(i).uid;

        Objects.requireNonNull(repository);
        SingleFromCallable deleteSource = new SingleFromCallable(new DeleteCall(repository, id));
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        // DeleteCall therefore runs on the io thread, while DeleteObserver callbacks run on the
        // main thread.
        SingleObserveOn observedOnMain = new SingleObserveOn(deleteSource, observeScheduler);
        Scheduler subscribeScheduler = Schedulers.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        DeleteObserver observer = new DeleteObserver(repository, savedAdapter);
        try {
            SubscribeTask subscribeTask = new SubscribeTask(observer, observedOnMain);
            // Subscription starts when the io worker runs subscribeTask. Storing the returned
            // Disposable in task lets the chain be cancelled through it.
            Disposable scheduled = subscribeScheduler.scheduleDirect(subscribeTask);
            DisposableHelper.replace(subscribeTask.task, scheduled);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            RxJavaPlugins.onError(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(t);
            throw npe;
        }
        // This cast assumes the confirming dialog is an ActionDialog. Otherwise it throws
        // ClassCastException after the delete has already been scheduled.
        Dialog dialog1 = ((ActionDialog) dialog).dialog;
        Objects.requireNonNull(dialog1,
                "Called method on null Dialog. Create dialog using `Builder` before calling on Dialog");
        dialog1.dismiss();
    }
}
