package res;

/**
 * Resource ids by name (menu ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Menus {
    public static int menu_statement_list = welrera.ru.commonapp.R.menu.menu_statement_list;
}
