/*
 * Encodes bytes to Base64 text using the A–Z, a–z, 0–9, plus and slash alphabet, with '=' padding.
 * A static initializer fills the alphabet and then a reverse table built from it. encode walks the
 * input three bytes at a time and writes four characters per group.
 */
package app.util;

public class Base64Encoder {
    private static final char[] alphabet;
    // Reverse lookup from character to 6-bit value; -1 marks characters outside the alphabet.
    private static final byte[] decodeTable;

    static {
        int i;
        alphabet = new char[64];
        char upper = 'A';
        int j = 0;
        i = 0;
        while (upper <= 'Z') {
            j = i + 1;
            alphabet[i] = upper;
            upper = (char) (upper + 1);
            i = j;
        }
        char lower = 'a';
        while (lower <= 'z') {
            j = i + 1;
            alphabet[i] = lower;
            lower = (char) (lower + 1);
            i = j;
        }
        char digit = '0';
        while (digit <= '9') {
            j = i + 1;
            alphabet[i] = digit;
            digit = (char) (digit + 1);
            i = j;
        }
        // After 26 + 26 + 10 entries i is 62, so plus lands at index 62 and slash at 63.
        int slash = i + 1;
        alphabet[i] = '+';
        alphabet[slash] = '/';
        decodeTable = new byte[128];
        i = 0;
        while (i < decodeTable.length) {
            decodeTable[i] = (byte) -1;
            i++;
        }
        i = 0;
        while (i < 64) {
            // Every alphabet character is below 128, so indexing the 128-entry table by char stays
            // in range.
            decodeTable[alphabet[i]] = (byte) i;
            i++;
        }
    }

    public static char[] encode(byte[] buf) {
        return encode(buf, buf.length);
    }

    public static char[] encode(byte[] buf, int size) {
        int b0;
        int hasThird;
        int d3;
        // Number of significant output characters; the remaining positions are '=' padding.
        int len = ((size * 4) + 2) / 3;
        // Rounded up to whole four-character groups: one input byte gives (1+2)/3*4 = 4 slots, of
        // which len = (4+2)/3 = 2 hold data and 2 hold padding.
        char[] out = new char[(((size + 2) / 3) * 4)];
        int n = 0;
        int o = 0;
        while (n < size) {
            int hasSecond;
            int n2 = n + 1;
            int first = buf[n] & 255;
            if (n2 < size) {
                hasSecond = 1;
            } else {
                hasSecond = 0;
            }
            if (hasSecond != 0) {
                n = n2 + 1;
                b0 = buf[n2] & 255;
            } else {
                n = n2;
                b0 = 0;
            }
            if (n < size) {
                hasThird = 1;
            } else {
                hasThird = 0;
            }
            int b2 = 0;
            if (hasThird != 0) {
                b2 = buf[n] & 255;
                n++;
            }
            // Splits the 24 bits into four 6-bit values, with missing bytes counted as zero. For
            // the single byte 77, first>>>2 is 19 and (77&3)<<4 is 16, giving T and Q, then two
            // '=' for TQ==.
            int d1 = (first & 3) << 4;
            int d2 = (b0 & 15) << 2;
            d3 = b2 & 63;
            out[o] = alphabet[first >>> 2];
            o++;
            out[o] = alphabet[d1 | (b0 >>> 4)];
            o++;
            // o has already been advanced, so comparing it with len turns every position past the
            // data into padding.
            out[o] = o < len ? alphabet[d2 | (b2 >>> 6)] : '=';
            o++;
            out[o] = o < len ? alphabet[d3] : '=';
            o++;
        }
        return out;
    }

    public static String encodeString(String s) {
        // getBytes uses the platform default charset.
        return new String(encode(s.getBytes()));
    }
}
