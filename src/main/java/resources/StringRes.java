package resources;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StringRes {
    public static int continueLabel = welrera.ru.commonapp.R.string.continueLabel;
    public static int doNotShowAgain = welrera.ru.commonapp.R.string.doNotShowAgain;
    public static int download_pdf_no_write_permissions = welrera.ru.commonapp.R.string.download_pdf_no_write_permissions;
    public static int edit = welrera.ru.commonapp.R.string.edit;
    public static int extendedPurposeExampleTitle = welrera.ru.commonapp.R.string.extendedPurposeExampleTitle;
    public static int gku_requisites_title = welrera.ru.commonapp.R.string.gku_requisites_title;
    public static int purposeExampleTitle = welrera.ru.commonapp.R.string.purposeExampleTitle;
    public static int share_payment = welrera.ru.commonapp.R.string.share_payment;
    public static int share_payment_invoice = welrera.ru.commonapp.R.string.share_payment_invoice;
    public static int share_payment_swift = welrera.ru.commonapp.R.string.share_payment_swift;
}
