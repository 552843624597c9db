package res;

/**
 * Resource ids by name (drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Drawables {
    public static int ic_statement = welrera.ru.commonapp.R.drawable.ic_statement;
    public static int ic_statement_new_year = welrera.ru.commonapp.R.drawable.ic_statement_new_year;
}
