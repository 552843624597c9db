package resources;

/**
 * Non-final statics, so they are not compile-time constants.
 */
public final class ColorRes2 {
    public static int color1 = 2131099691;
    public static int color2 = 2131099801;
    public static int color3 = 2131099844;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int default_text_color = welrera.ru.commonapp.R.color.default_text_color;
    public static int searchResultBackground = welrera.ru.commonapp.R.color.searchResultBackground;
}
