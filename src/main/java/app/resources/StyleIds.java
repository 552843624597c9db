package app.resources;

/**
 * Resource ids by name (style ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StyleIds {
    public static int labelTextAppearance = welrera.ru.commonapp.R.style.labelTextAppearance;
    public static int valueTextAppearance = welrera.ru.commonapp.R.style.valueTextAppearance;
}
