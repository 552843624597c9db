package resources;

/**
 * Non-final static ints. Values rise with the field number.
 */
public final class StringRes2 {

    public static int string1 = 2131951985;

    public static int string2 = 2131952229;

    public static int string3 = 2131952714;

    public static int string4 = 2131952745;

    public static int string5 = 2131952890;

    public static int string6 = 2131953345;

    public static int string7 = 2131954035;

    public static int string8 = 2131954483;

    public static int string9 = 2131954486;
}
