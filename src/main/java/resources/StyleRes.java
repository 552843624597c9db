package resources;

/**
 * Resource ids by name (style ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StyleRes {
    public static int CardDescriptionLabel = welrera.ru.commonapp.R.style.CardDescriptionLabel;
}
