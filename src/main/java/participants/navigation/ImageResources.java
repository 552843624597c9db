package participants.navigation;

/**
 * Resource ids by name (drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ImageResources {
    public static int bankLogoPlaceholder = welrera.ru.commonapp.R.drawable.bank_logo_placeholder;
    public static int bankPlaceholder = welrera.ru.commonapp.R.drawable.bank_placeholder;
    public static int closeIcon = welrera.ru.commonapp.R.drawable.close_icon;
    public static int cursor_red = welrera.ru.commonapp.R.drawable.cursor_red;
    public static int searchIcon = welrera.ru.commonapp.R.drawable.search_icon;
}
