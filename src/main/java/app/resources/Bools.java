package app.resources;

/**
 * Resource ids by name (boolean ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Bools {
    public static int SHOW_ICON = welrera.ru.commonapp.R.bool.SHOW_ICON;
}
