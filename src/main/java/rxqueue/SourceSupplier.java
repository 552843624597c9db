package rxqueue;

import io.reactivex.r_2;

public interface SourceSupplier<T> {
    /**
     * Single-method interface, so a lambda or method reference can implement it.
     */
    r_2<T> getSource();
}
