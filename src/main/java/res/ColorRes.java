package res;

/**
 * Resource ids by name (colour ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ColorRes {
    public static int loading_background = welrera.ru.commonapp.R.color.loading_background;
}
