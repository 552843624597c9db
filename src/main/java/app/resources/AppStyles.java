package app.resources;

/**
 * Resource ids by name (style ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class AppStyles {
    public static int spanLabel = welrera.ru.commonapp.R.style.spanLabel;
    public static int spanValue = welrera.ru.commonapp.R.style.spanValue;
}
