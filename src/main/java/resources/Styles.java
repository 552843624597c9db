package resources;

/**
 * Resource ids by name (style ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Styles {
    public static int BottomSheetDialogTheme = welrera.ru.commonapp.R.style.BottomSheetDialogTheme;
    public static int alertDialogStyle = welrera.ru.commonapp.R.style.alertDialogStyle;
}
