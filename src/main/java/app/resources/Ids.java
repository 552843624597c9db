package app.resources;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Ids {
    public static int paymentHostFragment = welrera.ru.commonapp.R.id.paymentHostFragment;
    public static int paymentsContainer = welrera.ru.commonapp.R.id.paymentsContainer;
}
