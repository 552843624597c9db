/*
 * Redeclares the RxJava Predicate test without a throws clause, so implementations cannot throw
 * checked exceptions.
 */
package rxqueue;

import io.reactivex.functions.Predicate;

public interface Filter<T> extends Predicate<T> {

    boolean test(T object);
}
