package resources;

/**
 * Resource ids by name (colour ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResourceColors {
    public static int bannerBackground = welrera.ru.commonapp.R.color.bannerBackground;
    public static int disabledText = welrera.ru.commonapp.R.color.disabledText;
    public static int noteBackground = welrera.ru.commonapp.R.color.noteBackground;
    public static int primaryText = welrera.ru.commonapp.R.color.primaryText;
    public static int readOnlyText = welrera.ru.commonapp.R.color.readOnlyText;
    public static int snackbarText = welrera.ru.commonapp.R.color.snackbarText;
}
