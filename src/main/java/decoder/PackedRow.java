package decoder;

import org.mozilla.universalchardet.prober.statemachine.PkgInt;

/**
 * A table of small values packed several to an int, as the state models below give them: the
 * library's PkgInt under the name these models use.
 */
public class PackedRow extends PkgInt {

    public PackedRow(int indexShift, int shiftMask, int bitShift, int unitMask, int[] data) {
        super(indexShift, shiftMask, bitShift, unitMask, data);
    }

    /** Packs eight 4-bit values into one int, the first in the lowest bits. */
    public static int pack(int a, int b, int c, int d, int e, int f, int g, int h) {
        return pack4bits(a, b, c, d, e, f, g, h);
    }
}
