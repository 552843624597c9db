package paymentsres;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StringRes {
    public static int credit_line_offer_message = welrera.ru.commonapp.R.string.credit_line_offer_message;
    public static int credit_line_offer_payment_call_to_action = welrera.ru.commonapp.R.string.credit_line_offer_payment_call_to_action;
    public static int payment_system_mastercard = welrera.ru.commonapp.R.string.payment_system_mastercard;
    public static int payment_system_mir = welrera.ru.commonapp.R.string.payment_system_mir;
    public static int payment_system_visa = welrera.ru.commonapp.R.string.payment_system_visa;
}
