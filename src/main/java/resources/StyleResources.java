package resources;

/**
 * Resource ids by name (style ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StyleResources {
    public static int DATE_PICKER = welrera.ru.commonapp.R.style.DATE_PICKER;
}
