/*
 * Holds 32 string ids, all read from R.string. Upper-case names such as ERROR_TITLE sit beside
 * camelCase and commonapp_ names. The case style changes nothing, since each field is just the R
 * int of the same name.
 */
package resources;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StringIds {
    public static int ERROR_TITLE = welrera.ru.commonapp.R.string.ERROR_TITLE;
    /**
     * The EXIT_ entries here are separate R entries from the EXIT_DIALOG_ entries in
     * StringResources, so editing one set leaves the other as it is.
     */
    public static int EXIT_CANCEL = welrera.ru.commonapp.R.string.EXIT_CANCEL;
    public static int EXIT_CONFIRM = welrera.ru.commonapp.R.string.EXIT_CONFIRM;
    public static int EXIT_MESSAGE = welrera.ru.commonapp.R.string.EXIT_MESSAGE;
    public static int EXIT_TITLE = welrera.ru.commonapp.R.string.EXIT_TITLE;
    public static int RETRY = welrera.ru.commonapp.R.string.RETRY;
    public static int cardNotRecognized = welrera.ru.commonapp.R.string.cardNotRecognized;
    public static int cardUnsupported = welrera.ru.commonapp.R.string.cardUnsupported;
    public static int chargeUinTitle = welrera.ru.commonapp.R.string.chargeUinTitle;
    public static int commonapp_desc_extra_page_tariffs_title = welrera.ru.commonapp.R.string.commonapp_desc_extra_page_tariffs_title;
    public static int commonapp_desc_extra_page_tariffs_title_format = welrera.ru.commonapp.R.string.commonapp_desc_extra_page_tariffs_title_format;
    public static int commonapp_desc_total_bank_account_empty = welrera.ru.commonapp.R.string.commonapp_desc_total_bank_account_empty;
    /**
     * These commonapp_desc_total_bank_account_time strings sit beside three plural ids with the
     * same prefix in PluralIds. Plurals are fetched with getQuantityString and these strings with
     * getString, so the two sets are not interchangeable.
     */
    public static int commonapp_desc_total_bank_account_time_hours_format = welrera.ru.commonapp.R.string.commonapp_desc_total_bank_account_time_hours_format;
    /**
     * The name ends in format4 and reads the R entry of that exact name, so the field and the
     * resource must be renamed together.
     */
    public static int commonapp_desc_total_bank_account_time_minutes_format4 = welrera.ru.commonapp.R.string.commonapp_desc_total_bank_account_time_minutes_format4;
    public static int commonapp_desc_total_bank_account_time_postfix = welrera.ru.commonapp.R.string.commonapp_desc_total_bank_account_time_postfix;
    public static int discountValidUntil = welrera.ru.commonapp.R.string.discountValidUntil;
    public static int durationFormat = welrera.ru.commonapp.R.string.durationFormat;
    public static int fieldsChangedWarning = welrera.ru.commonapp.R.string.fieldsChangedWarning;
    public static int invoiceSentToEmail = welrera.ru.commonapp.R.string.invoiceSentToEmail;
    public static int loadingError = welrera.ru.commonapp.R.string.loadingError;
    public static int missingArguments = welrera.ru.commonapp.R.string.missingArguments;
    public static int nfcNotAvailable = welrera.ru.commonapp.R.string.nfcNotAvailable;
    /**
     * ResIdsInt also exposes openChatAction. Both read R.string.openChatAction and so hold the
     * same value.
     */
    public static int openChatAction = welrera.ru.commonapp.R.string.openChatAction;
    public static int paymentReasonsDocsAction = welrera.ru.commonapp.R.string.paymentReasonsDocsAction;
    public static int requisitesWarning = welrera.ru.commonapp.R.string.requisitesWarning;
    public static int scanError = welrera.ru.commonapp.R.string.scanError;
    public static int scannerIdle = welrera.ru.commonapp.R.string.scannerIdle;
    public static int scannerScanning = welrera.ru.commonapp.R.string.scannerScanning;
    public static int shareLinkTitle = welrera.ru.commonapp.R.string.shareLinkTitle;
    public static int storagePermissionDenied = welrera.ru.commonapp.R.string.storagePermissionDenied;
    public static int transactionChatMessage = welrera.ru.commonapp.R.string.transactionChatMessage;
    public static int voicePlaybackError = welrera.ru.commonapp.R.string.voicePlaybackError;
}
