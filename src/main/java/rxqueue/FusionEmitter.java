package rxqueue;

/**
 * Joins FusionQueue with Gh.c and declares no members of its own.
 */
public interface FusionEmitter<T> extends FusionQueue<T>, Gh.c {

}
