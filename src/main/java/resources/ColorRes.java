package resources;

/**
 * Resource ids by name (colour ids, theme attribute ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ColorRes {
    public static int ACTIVE_TINT = welrera.ru.commonapp.R.color.ACTIVE_TINT;
    public static int INACTIVE_TINT = welrera.ru.commonapp.R.color.INACTIVE_TINT;
    public static int MIC_BLUE = welrera.ru.commonapp.R.attr.MIC_BLUE;
    public static int MIC_WHITE = welrera.ru.commonapp.R.attr.MIC_WHITE;
    public static int TRASH = welrera.ru.commonapp.R.attr.TRASH;
    public static int defaultText = welrera.ru.commonapp.R.color.defaultText;
    public static int playbackProgress = welrera.ru.commonapp.R.attr.playbackProgress;
    public static int search_icon_active = welrera.ru.commonapp.R.color.search_icon_active;
    public static int search_icon_inactive = welrera.ru.commonapp.R.color.search_icon_inactive;
    public static int selectedText = welrera.ru.commonapp.R.color.selectedText;
}
