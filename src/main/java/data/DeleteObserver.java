/*
 * Receives a delete's result and reports it to an AadhaarListInterface. On success the message
 * goes first and the list is then read again from the repository, on whichever thread delivers
 * onSuccess; on failure only the exception's message is passed on, and that may be null.
 */
package data;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Tells the list what a delete gave: the message and the fresh list, or the error.
 */
public final class DeleteObserver implements SingleObserver<String> {
  public final AadhaarRepository repository;
  public final AadhaarListInterface listener;

  public DeleteObserver(AadhaarRepository repository, AadhaarListInterface listener) {
    this.repository = repository;
    this.listener = listener;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }

  @Override
  public void onSuccess(String message) {
    listener.onMessage(message);
    listener.onListLoaded(repository.all());
  }

  @Override
  public void onError(Throwable error) {
    listener.onError(error.getMessage());
  }
}
