/*
 * Holds two process-wide maps keyed by integer id: one from id to ByteBuffer and one from id to
 * String. The static initializer fills the buffer map with a zero-length buffer for each of 71
 * fixed ids, negative and positive, when the class is first initialized, so callers see those
 * entries on their first access. The name map starts empty and nothing here adds to it. Both maps
 * are public and static, so every class that reads or writes them shares the same entries.
 */
package app.registry;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Every member is static, so the class is used through its fields and is never needed as an
 * instance.
 */
public class BufferRegistry {


    /**
     * A lookup of an id that was never put, such as 3, 4, 10, 34 or 35, returns null rather than a
     * buffer.
     */
    public static HashMap<Integer,ByteBuffer> buffersById = new HashMap<Integer,ByteBuffer>();
    /**
     * Its keys are independent of buffersById, so an id that has a buffer has no name until some
     * caller puts one.
     */
    public static HashMap<Integer,String> namesById = new HashMap<Integer,String>();

    static {
    // Each put wraps a fresh zero-length array, so capacity, limit and remaining are all 0 and
    // each id gets its own buffer object. A relative get on one throws BufferUnderflowException,
    // and a relative put throws BufferOverflowException.
    buffersById.put(0, ByteBuffer.wrap(new byte[]{})); 
    // Negative ids -1 through -9 are all present, interleaved with the positives. HashMap does not
    // keep insertion order, so this interleaving has no effect on lookup or iteration.
    buffersById.put(-1, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(1, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(-2, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(2, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(-3, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(-4, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(-5, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(5, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(-6, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(6, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(-7, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(7, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(-8, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(8, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(-9, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(9, ByteBuffer.wrap(new byte[]{}));
    // From here the ids run without gaps from 11 to 33, then from 36 to 66.
    buffersById.put(11, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(12, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(13, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(14, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(15, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(16, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(17, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(18, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(19, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(20, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(21, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(22, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(23, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(24, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(25, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(26, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(27, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(28, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(29, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(30, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(31, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(32, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(33, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(36, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(37, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(38, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(39, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(40, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(41, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(42, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(43, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(44, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(45, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(46, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(47, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(48, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(49, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(50, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(51, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(52, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(53, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(54, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(55, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(56, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(57, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(58, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(59, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(60, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(61, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(62, ByteBuffer.wrap(new byte[]{}));
    buffersById.put(63, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(64, ByteBuffer.wrap(new byte[]{})); 
    buffersById.put(65, ByteBuffer.wrap(new byte[]{}));
    // A second put for the same id would replace its buffer, but each id here appears once.
    buffersById.put(66, ByteBuffer.wrap(new byte[]{}));
    }



}
