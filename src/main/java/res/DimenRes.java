package res;

/**
 * Resource ids by name (dimension ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class DimenRes {
    public static int cardElevation = welrera.ru.commonapp.R.dimen.cardElevation;
    public static int cardRadius = welrera.ru.commonapp.R.dimen.cardRadius;
}
