package wellero;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Layouts {
    public static int payment_container = welrera.ru.commonapp.R.layout.payment_container;
    public static int payment_details = welrera.ru.commonapp.R.layout.payment_details;
}
