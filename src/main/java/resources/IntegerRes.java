package resources;

/**
 * Resource ids by name (integer ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class IntegerRes {
    public static int paymentPurposeMaxLength = welrera.ru.commonapp.R.integer.paymentPurposeMaxLength;
}
