/*
 * A single method that returns an RxJava Flowable of the element type.
 */
package rxqueue;

public interface QueueSource<T> {
    io.reactivex.Flowable<T> getQueue();
}
