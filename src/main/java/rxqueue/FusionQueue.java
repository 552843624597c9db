/*
 * Extends SimpleQueue with requestFusion, which takes an int mode and returns an int.
 */
package rxqueue;

public interface FusionQueue<T> extends SimpleQueue<T>{
    int requestFusion(int mode);
}
