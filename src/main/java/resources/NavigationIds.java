package resources;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class NavigationIds {
    public static int toCreditStatement = welrera.ru.commonapp.R.id.toCreditStatement;
}
