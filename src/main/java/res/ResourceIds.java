/*
 * Exposes ids that other code reads by name as plain int fields: actionToCategorySelector is taken
 * from R.id and every other field from R.string. Each value is copied from the commonapp R class
 * when this holder is first initialized, and the fields are listed in alphabetical order.
 */
package res;

/**
 * Resource ids by name (string ids, view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResourceIds {
    /**
     * This is the only R.id entry in this holder, so it must not be passed where a string resource
     * id is expected.
     */
    public static int actionToCategorySelector = welrera.ru.commonapp.R.id.actionToCategorySelector;
    /**
     * Every field from here down is an R.string id. Each reference fails to compile if its R entry
     * is renamed or removed, so a rename must be made here as well.
     */
    public static int authorization_code_copied = welrera.ru.commonapp.R.string.authorization_code_copied;
    public static int bankServicesMessage = welrera.ru.commonapp.R.string.bankServicesMessage;
    public static int cancel = welrera.ru.commonapp.R.string.cancel;
    public static int delete = welrera.ru.commonapp.R.string.delete;
    public static int delete_employee_message = welrera.ru.commonapp.R.string.delete_employee_message;
    public static int delete_employee_title = welrera.ru.commonapp.R.string.delete_employee_title;
    public static int employee_email_empty_error = welrera.ru.commonapp.R.string.employee_email_empty_error;
    public static int employee_email_incorrect_error = welrera.ru.commonapp.R.string.employee_email_incorrect_error;
    public static int employee_name_empty_error = welrera.ru.commonapp.R.string.employee_name_empty_error;
    public static int employee_phone_empty_error = welrera.ru.commonapp.R.string.employee_phone_empty_error;
    public static int employee_phone_helper = welrera.ru.commonapp.R.string.employee_phone_helper;
    public static int employee_phone_incorrect_error = welrera.ru.commonapp.R.string.employee_phone_incorrect_error;
    /**
     * The fields are not final, so any assignment elsewhere would change the id that every later
     * reader of that field gets.
     */
    public static int foreignAccountTextFormat = welrera.ru.commonapp.R.string.foreignAccountTextFormat;
    public static int innLabel = welrera.ru.commonapp.R.string.innLabel;
    public static int ipLabel = welrera.ru.commonapp.R.string.ipLabel;
    public static int kppLabel = welrera.ru.commonapp.R.string.kppLabel;
    public static int kppLabelAlt = welrera.ru.commonapp.R.string.kppLabelAlt;
    public static int marketplaceServiceAction = welrera.ru.commonapp.R.string.marketplaceServiceAction;
    public static int marketplaceServiceDescription = welrera.ru.commonapp.R.string.marketplaceServiceDescription;
    public static int marketplaceServiceName = welrera.ru.commonapp.R.string.marketplaceServiceName;
    public static int ogrnLabel = welrera.ru.commonapp.R.string.ogrnLabel;
    public static int ogrnipLabel = welrera.ru.commonapp.R.string.ogrnipLabel;
    public static int rurAccountTextFormat = welrera.ru.commonapp.R.string.rurAccountTextFormat;
    public static int shareChooserTitle = welrera.ru.commonapp.R.string.shareChooserTitle;
    public static int shareSubject = welrera.ru.commonapp.R.string.shareSubject;
}
