/*
 * Callbacks that DeleteObserver drives: a message and then the reloaded list, or only the error
 * text.
 */
package data;

import java.util.List;

/**
 * Hears what the repository's background work gives: the saved cards, a message or an error.
 */
public interface AadhaarListInterface {
  void onListLoaded(List<AadhaarEntity> list);

  void onMessage(String message);

  void onError(String error);
}
