package LayoutIds;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Strings {
    public static int dateFormat = welrera.ru.commonapp.R.string.dateFormat;
}
