package app.resources;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Strings {
    public static int card_number_issue_description = welrera.ru.commonapp.R.string.card_number_issue_description;
    public static int card_status_activate = welrera.ru.commonapp.R.string.card_status_activate;
    public static int card_status_active = welrera.ru.commonapp.R.string.card_status_active;
    public static int close = welrera.ru.commonapp.R.string.close;
    public static int draftUnavailableHeader = welrera.ru.commonapp.R.string.draftUnavailableHeader;
    public static int draftUnavailableText = welrera.ru.commonapp.R.string.draftUnavailableText;
    public static int draftsTitle = welrera.ru.commonapp.R.string.draftsTitle;
    public static int eSingManagment_2_SMS_Dialog_Text = welrera.ru.commonapp.R.string.eSingManagment_2_SMS_Dialog_Text;
    public static int enter_card_prefix = welrera.ru.commonapp.R.string.enter_card_prefix;
    public static int enter_codeword = welrera.ru.commonapp.R.string.enter_codeword;
    public static int goToWebVersion = welrera.ru.commonapp.R.string.goToWebVersion;
    public static int support_tech = welrera.ru.commonapp.R.string.support_tech;
    public static int webVersionUrl = welrera.ru.commonapp.R.string.webVersionUrl;
}
