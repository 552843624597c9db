package rxqueue;

/**
 * Joins FusionQueue with A2.c and declares no members of its own.
 */
public interface IndexedQueue<T> extends FusionQueue<T>, A2.c {

}
