/*
 * Converts strings to and from ASCII and UTF-8 bytes for WebSocket code. UTF-8 decoding uses a
 * strict CharsetDecoder whose failures become InvalidDataException with the NO_UTF8 close code;
 * the other methods rewrap the checked encoding exception as RuntimeException.
 */
package app.websocket.util;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;

public class WebSocketUtils {

    /**
     * Shared by every decodeUtf8 call; REPORT makes bad bytes throw, whereas REPLACE or IGNORE
     * would let decoding succeed with substituted or dropped characters.
     */
    public static CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;

    public static byte[] toAsciiBytes(String s) {
        byte[] result = null;
        try {
            // Characters outside ASCII encode as '?' rather than failing.
            result = s.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public static String fromAsciiBytes(final byte[] bytes) {
        return fromAsciiBytes(bytes, 0, bytes.length);
    }

    public static String fromAsciiBytes(final byte[] bytes,int start, int length) {
        String result = null;
        try {
            // Bytes above 127 decode to the replacement character; start and length outside the
            // array throw IndexOutOfBoundsException.
            result = new String(bytes, start, length, "ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public static String decodeUtf8(ByteBuffer payload) throws InvalidDataException {
        CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
        decoder.onMalformedInput(codingErrorAction);
        decoder.onUnmappableCharacter(codingErrorAction);
        String text;
        try {
            // the buffer's position is restored after decoding
            ((Buffer) payload).mark();
            // decode consumes from position to limit: five bytes "hello" at position 0 return
            // "hello", and reset then moves the position back to 0.
            text = decoder.decode(payload).toString();
            ((Buffer) payload).reset();
        } catch (CharacterCodingException e) {
            throw new InvalidDataException(CloseFrame.NO_UTF8, e);
        }
        return text;
    }

    public static byte[] toUtf8Bytes(String s) {
        byte[] result = null;
        try {
            result = s.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return result;
    }
}
