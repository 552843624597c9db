package resources;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class AppResources {
    public static int currency_price_format = welrera.ru.commonapp.R.string.currency_price_format;
    public static int tariff_limit_format = welrera.ru.commonapp.R.string.tariff_limit_format;
}
