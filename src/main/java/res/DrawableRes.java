package res;

/**
 * Resource ids by name (drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class DrawableRes {
    public static int marketplaceServiceLogo = welrera.ru.commonapp.R.drawable.marketplace_service_logo;
}
