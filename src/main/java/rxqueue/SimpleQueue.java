/*
 * Minimal queue contract: offer returns a boolean, poll may throw a checked Exception, and isEmpty
 * and clear complete it.
 */
package rxqueue;

public interface SimpleQueue<T> {

    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
