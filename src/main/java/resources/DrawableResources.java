package resources;

/**
 * Resource ids by name (drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class DrawableResources {
    public static int CALENDAR_ICON = welrera.ru.commonapp.R.drawable.calendar_icon;
    public static int FINAL_ICON = welrera.ru.commonapp.R.drawable.final_icon;
    public static int SBP_ICON = welrera.ru.commonapp.R.drawable.sbp_icon;
}
