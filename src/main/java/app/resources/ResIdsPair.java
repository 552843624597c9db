package app.resources;

/**
 * 0x7f100000 is 2131755008, so suffixes 0x15 and 0x19 give 2131755029 and 2131755033.
 */
public final class ResIdsPair {
    public static int res7f100015;
    public static int res7f100019;

    static {
        ResIdsPair.res7f100015 = 2131755029;
        ResIdsPair.res7f100019 = 2131755033;
    }
}
