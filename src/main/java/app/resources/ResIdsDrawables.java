package app.resources;

/**
 * Resource ids by name (drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResIdsDrawables {
    public static int bankIconPlaceholder = welrera.ru.commonapp.R.drawable.bank_icon_placeholder;
    public static int iconBlocked = welrera.ru.commonapp.R.drawable.icon_blocked;
    public static int iconClock = welrera.ru.commonapp.R.drawable.icon_clock;
    public static int iconError = welrera.ru.commonapp.R.drawable.icon_error;
    public static int iconLimit = welrera.ru.commonapp.R.drawable.icon_limit;
    public static int marketCardImage = welrera.ru.commonapp.R.drawable.market_card_image;
    public static int specialCardImage = welrera.ru.commonapp.R.drawable.special_card_image;
}
