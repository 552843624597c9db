package resources;

/**
 * Resource ids by name (integer ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Integers {
    public static int max_transiction_purpose_length = welrera.ru.commonapp.R.integer.max_transiction_purpose_length;
}
