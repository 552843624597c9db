package resources;

/**
 * Non-final static ints. Values rise with the field number.
 */
public final class StyleRes2 {

    public static int style1 = 2132017439;

    public static int style2 = 2132017576;

    public static int style3 = 2132017796;

    public static int style4 = 2132017826;

    public static int style5 = 2132017827;
}
