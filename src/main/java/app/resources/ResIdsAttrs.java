package app.resources;

/**
 * Resource ids by name (theme attribute ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResIdsAttrs {
    public static int accountNumberColor = welrera.ru.commonapp.R.attr.accountNumberColor;
    public static int accountNumberDefaultColor = welrera.ru.commonapp.R.attr.accountNumberDefaultColor;
    public static int blockedStatusColor = welrera.ru.commonapp.R.attr.blockedStatusColor;
    public static int importantInfoColor = welrera.ru.commonapp.R.attr.importantInfoColor;
    public static int limitStatusColor = welrera.ru.commonapp.R.attr.limitStatusColor;
    public static int pendingCardsColor = welrera.ru.commonapp.R.attr.pendingCardsColor;
}
