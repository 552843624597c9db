package res;

/**
 * Resource ids by name (drawable ids, view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class IntegerResources {
    public static int errorDialogIcon = welrera.ru.commonapp.R.drawable.error_dialog_icon;
    public static int sbpLogo = welrera.ru.commonapp.R.id.sbpLogo;
}
