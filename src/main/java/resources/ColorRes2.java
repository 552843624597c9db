package resources;

/**
 * Non-final statics, so they are not compile-time constants.
 */
public final class ColorRes2 {
    public static int color1 = 2131099691;
    public static int color2 = 2131099801;
    public static int color3 = 2131099844;
}
