package app.resources;

/**
 * Resource ids by name (drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class DrawableRes {
    public static int dialogBackground = welrera.ru.commonapp.R.drawable.dialog_background;
    public static int divider = welrera.ru.commonapp.R.drawable.divider;
    public static int ic_currency_notification = welrera.ru.commonapp.R.drawable.ic_currency_notification;
    public static int ic_delete = welrera.ru.commonapp.R.drawable.ic_delete;
    public static int ic_docx = welrera.ru.commonapp.R.drawable.ic_docx;
    public static int ic_file = welrera.ru.commonapp.R.drawable.ic_file;
    public static int ic_notification = welrera.ru.commonapp.R.drawable.ic_notification;
}
