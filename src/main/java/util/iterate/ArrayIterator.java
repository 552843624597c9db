package util.iterate;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * An iterator which iterates over an array.
 * 
 */
public class ArrayIterator implements Iterator<Object> {
    /** the array */
    private final Object array;
    /** the current iteration index */
    private int index = 0;

    /**
     * Constructor.
     * @param array - the array to iterate
     * @throws IllegalArgumentException if the argument is not an array
     */
    public ArrayIterator(final Object array) {
        // A null array throws NullPointerException here, not IllegalArgumentException.
        if (!array.getClass().isArray()) {
            throw new IllegalArgumentException("not an array");
        }
        this.array = array;
    }

    /**
     * @see java.util.Iterator#hasNext()
     */
    @Override
    public boolean hasNext() {
        // Array.getLength also accepts primitive arrays; next() returns their elements boxed.
        return this.index < Array.getLength(this.array);
    }

    /**
     * @see java.util.Iterator#next()
     */
    @Override
    public Object next() {
        // It reads first, then increments; past the end Array.get throws
        // ArrayIndexOutOfBoundsException.
        return Array.get(this.array, this.index++);
    }

    /**
     * @see java.util.Iterator#remove()
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("cannot remove items from an array");
    }

}
