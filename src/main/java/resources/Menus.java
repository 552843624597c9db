package resources;

/**
 * Resource ids by name (menu ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Menus {
    public static int status_filter = welrera.ru.commonapp.R.menu.status_filter;
}
