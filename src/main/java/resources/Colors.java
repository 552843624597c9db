package resources;

/**
 * Resource ids by name (theme attribute ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Colors {
    public static int ACCENT = welrera.ru.commonapp.R.attr.ACCENT;
    public static int DISABLED = welrera.ru.commonapp.R.attr.DISABLED;
}
