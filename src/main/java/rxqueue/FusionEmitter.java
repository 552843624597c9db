package rxqueue;

/**
 * Joins FusionQueue with Subscription and declares no members of its own.
 */
public interface FusionEmitter<T> extends FusionQueue<T>, org.reactivestreams.Subscription {

}
