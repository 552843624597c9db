package rxqueue;

import io.reactivex.l_2;

/**
 * Declares only test; any further members come from the extended type.
 */
public interface Filter<T> extends l_2<T> {

    boolean test(T object);
}
