package app.resources;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StringIds {
    public static int employeesTab = welrera.ru.commonapp.R.string.employeesTab;
    public static int mccInfoFormat = welrera.ru.commonapp.R.string.mccInfoFormat;
    public static int paymentMethodsTab = welrera.ru.commonapp.R.string.paymentMethodsTab;
    public static int sbp_service_internet_acquiring = welrera.ru.commonapp.R.string.sbp_service_internet_acquiring;
    public static int sbp_service_modulkassa = welrera.ru.commonapp.R.string.sbp_service_modulkassa;
    public static int sbp_service_payments = welrera.ru.commonapp.R.string.sbp_service_payments;
    public static int sbp_service_qr_pay = welrera.ru.commonapp.R.string.sbp_service_qr_pay;
}
