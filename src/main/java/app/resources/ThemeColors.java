package app.resources;

/**
 * Resource ids by name (theme attribute ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ThemeColors {
    public static int iconColor = welrera.ru.commonapp.R.attr.iconColor;
    public static int linkColor = welrera.ru.commonapp.R.attr.linkColor;
    public static int secondaryIconColor = welrera.ru.commonapp.R.attr.secondaryIconColor;
    public static int textColor = welrera.ru.commonapp.R.attr.textColor;
}
