package app.resources;

/**
 * Resource ids by name (dimension ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class DimenRes {
    public static int carouselPageOffset = welrera.ru.commonapp.R.dimen.carouselPageOffset;
}
