package res;

/**
 * Resource ids by name (plural ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class PluralResources {
    public static int minutes = welrera.ru.commonapp.R.plurals.minutes;
    public static int seconds = welrera.ru.commonapp.R.plurals.seconds;
}
