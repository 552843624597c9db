package app.resources;

/**
 * Resource ids by name (colour ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResIdsColors {
    public static int cardTextColor = welrera.ru.commonapp.R.color.cardTextColor;
    public static int errorColor = welrera.ru.commonapp.R.color.errorColor;
    public static int placeholderColor = welrera.ru.commonapp.R.color.placeholderColor;
    public static int processColor = welrera.ru.commonapp.R.color.processColor;
    public static int specialCardTextColor = welrera.ru.commonapp.R.color.specialCardTextColor;
    public static int waitingColor = welrera.ru.commonapp.R.color.waitingColor;
}
