package app.resources4;

/**
 * Non-final static ints, so callers read them at run time instead of having them inlined.
 */
public final class DrawableIds {
    public static int drawable_7f080314=2131231508;
    public static int drawable_7f080316=2131231510;
    public static int drawable_7f08032a=2131231530;
    public static int drawable_7f0803b9=2131231673;
    public static int drawable_7f080496=2131231894;
    public static int drawable_7f0804ba=2131231930;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int errorImage = welrera.ru.commonapp.R.drawable.error_image;
    public static int errorImagePadding = welrera.ru.commonapp.R.drawable.error_image_padding;
}
