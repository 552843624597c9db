package commonpayments;

/**
 * Resource ids by name (colour ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ColorResources {
    public static int helperText = welrera.ru.commonapp.R.color.helperText;
}
