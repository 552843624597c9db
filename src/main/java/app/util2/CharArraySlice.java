/*
 * Exposes a region of a char array as a CharSequence without copying it up front: the slice keeps
 * the array, a start offset and a length, and charAt adds the offset to each index. subSequence
 * makes a new slice over the same array, and only toString copies the characters into a String.
 */
package app.util2;

import java.util.Arrays;

/** An immutable slice of UTF-16 character array. */
public final class CharArraySlice implements CharSequence {
    private final char[] chars;
    private final int length;
    private final int offset;

    /**
     * Checks run in order: null array, negative offset, negative length, then the end bound. For
     * example, an array of 5 chars with offset 3 and length 3 gives 6 > 5 and throws.
     */
    public CharArraySlice(char[] text, int offset, int length) {
        Preconditions.checkNotNull("text", text);
        Preconditions.checkNotNegative("offset", offset);
        Preconditions.checkNotNegative("length", length);

        if (offset + length > text.length)
            throw new ArrayIndexOutOfBoundsException("The breaks are wrong.");

        // The caller's array is kept by reference, so later writes to that array show through the
        // slice.
        this.chars = text;
        this.offset = offset;
        this.length = length;
    }

    @Override public char charAt(int index) { return chars[index + offset]; }

    /**
     * Equality compares length, offset and the whole backing array, not just the visible
     * characters. For example, over "abc", the slice at offset 1 with length 1 and a slice over
     * "b" at offset 0 both read "b" but are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CharArraySlice)) return false;

        CharArraySlice that = (CharArraySlice) o;

        if (length != that.length) return false;
        if (offset != that.offset) return false;
        if (!Arrays.equals(chars, that.chars)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three things equals compares, so equal slices get equal hash codes.
        int result = Arrays.hashCode(chars);
        result = 31*result + offset;
        result = 31*result + length;
        return result;
    }

    @Override public int length() { return length; }

    /**
     * start and end are relative to this slice; if end is below start, the negative length makes
     * the constructor throw IllegalArgumentException.
     */
    @Override
    public CharSequence subSequence(int start, int end) {
        return new CharArraySlice(chars, offset + start, end - start);
    }

    @Override
    public String toString() {
        return String.valueOf(chars, offset, length);
    }
}
