package res;

/**
 * Resource ids by name (drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class DrawableResources {
    public static int favoriteOff = welrera.ru.commonapp.R.drawable.favorite_off;
    public static int favoriteOn = welrera.ru.commonapp.R.drawable.favorite_on;
    public static int recoverUnavailableIcon = welrera.ru.commonapp.R.drawable.recover_unavailable_icon;
}
