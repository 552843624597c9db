package core;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StringRes {
    public static int close = welrera.ru.commonapp.R.string.close;
    public static int confirm = welrera.ru.commonapp.R.string.confirm;
    public static int defaultError = welrera.ru.commonapp.R.string.defaultError;
    public static int fallbackError = welrera.ru.commonapp.R.string.fallbackError;
    public static int loading = welrera.ru.commonapp.R.string.loading;
    public static int title = welrera.ru.commonapp.R.string.title;
}
