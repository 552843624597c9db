package rxqueue;

import io.reactivex.disposables.Disposable;

/**
 * Joins FusionQueue with Disposable and declares no members of its own.
 */
public interface IndexedQueue<T> extends FusionQueue<T>, Disposable {

}
