package resources;

/**
 * Resource ids by name (drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Drawables {
    public static int ic_close = welrera.ru.commonapp.R.drawable.ic_close;
    public static int ic_error = welrera.ru.commonapp.R.drawable.ic_error;
    public static int ic_failure = welrera.ru.commonapp.R.drawable.ic_failure;
    public static int ic_failure_new_year = welrera.ru.commonapp.R.drawable.ic_failure_new_year;
    public static int ic_success = welrera.ru.commonapp.R.drawable.ic_success;
    public static int ic_success_new_year = welrera.ru.commonapp.R.drawable.ic_success_new_year;
    public static int ic_toolbar_navigation = welrera.ru.commonapp.R.drawable.ic_toolbar_navigation;
    public static int pinDelete = welrera.ru.commonapp.R.drawable.pin_delete;
    public static int pinDeleteDisabled = welrera.ru.commonapp.R.drawable.pin_delete_disabled;
    public static int smile_placeholder_fifth = welrera.ru.commonapp.R.drawable.smile_placeholder_fifth;
    public static int smile_placeholder_first = welrera.ru.commonapp.R.drawable.smile_placeholder_first;
    public static int smile_placeholder_fourth = welrera.ru.commonapp.R.drawable.smile_placeholder_fourth;
    public static int smile_placeholder_second = welrera.ru.commonapp.R.drawable.smile_placeholder_second;
    public static int smile_placeholder_third = welrera.ru.commonapp.R.drawable.smile_placeholder_third;
    public static int transactions_divider = welrera.ru.commonapp.R.drawable.transactions_divider;
}
