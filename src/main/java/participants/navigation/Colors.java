package participants.navigation;

/**
 * Resource ids by name (theme attribute ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Colors {
    public static int colorAccent = welrera.ru.commonapp.R.attr.colorAccent;
    public static int highlight = welrera.ru.commonapp.R.attr.highlight;
    public static int labelColor = welrera.ru.commonapp.R.attr.labelColor;
}
