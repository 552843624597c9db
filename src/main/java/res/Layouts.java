package res;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Layouts {
    public static int fragmentGeneralSbpSettings = welrera.ru.commonapp.R.layout.fragment_general_sbp_settings;
    public static int fragment_statement_list = welrera.ru.commonapp.R.layout.fragment_statement_list;
}
