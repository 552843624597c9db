package app.resources;

/**
 * Resource ids by name (colour ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ColorRes {
    public static int infoSubtitleColor = welrera.ru.commonapp.R.color.infoSubtitleColor;
    public static int statusDefault = welrera.ru.commonapp.R.color.statusDefault;
    public static int statusError = welrera.ru.commonapp.R.color.statusError;
    public static int statusPending = welrera.ru.commonapp.R.color.statusPending;
    public static int statusProcessing = welrera.ru.commonapp.R.color.statusProcessing;
    public static int statusSuccess = welrera.ru.commonapp.R.color.statusSuccess;
    public static int statusWaiting = welrera.ru.commonapp.R.color.statusWaiting;
}
