package aadhaar.saved;

import android.app.Dialog;

import java.util.Objects;

import aztec.Intrinsics;

import data.AadhaarRepository;
import data.DeleteCall;
import data.DeleteObserver;

import dialogbase.BaseDialog;

import dialogs.ActionDialog;

import disposables.Disposable;

import errors.Errors;

import operators.CallableSource;
import operators.ObserveOnSource;
import operators.SubscribeTask;

import plugins.ErrorPlugins;

import rx.Scheduler;

import rxandroid.AndroidSchedulers;

import rxinternal.DisposableHelper;

import rxschedulers.Schedulers;

/**
 * Deletes the item at position once the user confirms.
 */
public final class DeleteConfirmListener implements ActionDialog.ActionListener{
    public final SavedAadhaarAdapter adapter;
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
        // The uid is looked up by the stored position when the user confirms, not when the dialog
        // opened.
        String id = savedAdapter.items.get(i).uid;

        Objects.requireNonNull(repository);
        // DeleteCall runs on the background scheduler. Its result reaches DeleteObserver on the
        // main thread.
        CallableSource merchant = new CallableSource(new DeleteCall(repository, id));
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        ObserveOnSource forMerchant = new ObserveOnSource(merchant, observeScheduler);
        Scheduler subscribeScheduler = Schedulers.background;
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        DeleteObserver observer = new DeleteObserver(repository, savedAdapter);
        try {
            SubscribeTask merchant1 = new SubscribeTask(observer, forMerchant);
            Disposable adapter1 = subscribeScheduler.scheduleDirect(merchant1);
            DisposableHelper.replace(merchant1.task, adapter1);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            Errors.throwIfFatal(t);
            ErrorPlugins.onError(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(t);
            throw npe;
        }
        // The dialog is dismissed right after scheduling, without waiting for the delete. It must
        // be an ActionDialog.
        Dialog dialog1 = ((ActionDialog) dialog).dialog;
        Objects.requireNonNull(dialog1,
                "Called method on null Dialog. Create dialog using `Builder` before calling on Dialog");
        dialog1.dismiss();
    }
}
