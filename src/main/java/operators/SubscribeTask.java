/*
 * A Runnable that subscribes the stored observer to the stored source on the thread that runs it,
 * so whichever thread a scheduler uses is where the subscription starts.
 */
package operators;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.SequentialDisposable;

/**
 * Subscribes the observer to the source when the scheduler runs it; task holds the scheduled work.
 */
public final class SubscribeTask<T> implements Runnable {
  public final SequentialDisposable task = new SequentialDisposable();
  public final SingleObserver<? super T> observer;
  public final SingleSource<T> source;

  public SubscribeTask(SingleObserver<? super T> observer, SingleSource<T> source) {
    this.observer = observer;
    this.source = source;
  }

  @Override
  public void run() {
    source.subscribe(observer);
  }
}
