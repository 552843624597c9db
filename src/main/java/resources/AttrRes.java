package resources;

/**
 * Resource ids by name (theme attribute ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class AttrRes {
    public static int colorAccent = welrera.ru.commonapp.R.attr.colorAccent;
}
