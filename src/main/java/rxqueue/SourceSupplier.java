/*
 * A single method that returns an RxJava Observable of the element type.
 */
package rxqueue;

import io.reactivex.Observable;

public interface SourceSupplier<T> {
    Observable<T> getSource();
}
