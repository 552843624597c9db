package app.resources;

/**
 * Resource ids by name (integer ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class InputResIds {
    public static int environment = welrera.ru.commonapp.R.integer.environment;
    public static int payment_purose_max_length = welrera.ru.commonapp.R.integer.payment_purose_max_length;
}
