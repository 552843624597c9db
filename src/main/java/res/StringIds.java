package res;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StringIds {
    public static int error_empty_email = welrera.ru.commonapp.R.string.error_empty_email;
    public static int error_empty_name = welrera.ru.commonapp.R.string.error_empty_name;
    public static int error_empty_phone = welrera.ru.commonapp.R.string.error_empty_phone;
    public static int error_incorrect_email = welrera.ru.commonapp.R.string.error_incorrect_email;
    public static int error_incorrect_phone = welrera.ru.commonapp.R.string.error_incorrect_phone;
    public static int error_statement_signing = welrera.ru.commonapp.R.string.error_statement_signing;
    public static int phone_helper_text = welrera.ru.commonapp.R.string.phone_helper_text;
    public static int statement_finished_toast = welrera.ru.commonapp.R.string.statement_finished_toast;
}
