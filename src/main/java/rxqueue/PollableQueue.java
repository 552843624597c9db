/*
 * Narrows SimpleQueue so that poll() throws no checked exception.
 */
package rxqueue;

public interface PollableQueue<T> extends SimpleQueue<T> {

    @Override
    T poll();
}
