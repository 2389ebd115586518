/*
 * Deletes the card with the given uid when called and returns a fixed message whether or not a row
 * matched, since the delete count is not checked.
 */
package data;

import java.util.concurrent.Callable;

/**
 * Deletes one card on a background thread and gives the message to show.
 */
public final class DeleteCall implements Callable<String> {
  public final AadhaarRepository repository;
  public final String uid;

  public DeleteCall(AadhaarRepository repository, String uid) {
    this.repository = repository;
    this.uid = uid;
  }

  @Override
  public String call() {
    repository.delete(uid);
    return "Aadhaar card deleted";
  }
}
