/*
 * Names 29 string ids, all read from R.string. Each value is a plain int, so a caller fetches the
 * text with getString or passes the id to a view's text setter. The text can differ per locale
 * without any change to these fields.
 */
package resources;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResourceStrings {
    /**
     * amountRangeError and the other error fields are ids only. Whether a string takes format
     * arguments is set by the resource, not here, so check it before calling getString with
     * arguments.
     */
    public static int amountRangeError = welrera.ru.commonapp.R.string.amountRangeError;
    public static int bannerSecondaryButton = welrera.ru.commonapp.R.string.bannerSecondaryButton;
    public static int cancelText = welrera.ru.commonapp.R.string.cancelText;
    public static int checkingReportTitle = welrera.ru.commonapp.R.string.checkingReportTitle;
    public static int documentNumberError = welrera.ru.commonapp.R.string.documentNumberError;
    public static int editContactTitle = welrera.ru.commonapp.R.string.editContactTitle;
    public static int firstDropDownHint = welrera.ru.commonapp.R.string.firstDropDownHint;
    public static int fourthDropDownHint = welrera.ru.commonapp.R.string.fourthDropDownHint;
    public static int gkuMonthHint = welrera.ru.commonapp.R.string.gkuMonthHint;
    public static int gkuRecipientHint = welrera.ru.commonapp.R.string.gkuRecipientHint;
    public static int gkuYearHint = welrera.ru.commonapp.R.string.gkuYearHint;
    public static int helpTooltipText = welrera.ru.commonapp.R.string.helpTooltipText;
    public static int innMatchesOwnError = welrera.ru.commonapp.R.string.innMatchesOwnError;
    /**
     * moneyBoxTitle, moneyBoxPercent and moneyBoxTitleWithPercent are three separate entries, so
     * editing one leaves the others as they are.
     */
    public static int moneyBoxPercent = welrera.ru.commonapp.R.string.moneyBoxPercent;
    public static int moneyBoxTitle = welrera.ru.commonapp.R.string.moneyBoxTitle;
    public static int moneyBoxTitleWithPercent = welrera.ru.commonapp.R.string.moneyBoxTitleWithPercent;
    /**
     * The three obdator fields keep this spelling, which matches the obdatorChooser id in
     * ResourceIds.
     */
    public static int obdatorCodeHint = welrera.ru.commonapp.R.string.obdatorCodeHint;
    public static int obdatorNameHint = welrera.ru.commonapp.R.string.obdatorNameHint;
    public static int obdatorTabHint = welrera.ru.commonapp.R.string.obdatorTabHint;
    public static int openLinkButton = welrera.ru.commonapp.R.string.openLinkButton;
    public static int permissionDeniedMessage = welrera.ru.commonapp.R.string.permissionDeniedMessage;
    public static int personNameHint = welrera.ru.commonapp.R.string.personNameHint;
    public static int refillAccountTitle = welrera.ru.commonapp.R.string.refillAccountTitle;
    public static int replaceButton = welrera.ru.commonapp.R.string.replaceButton;
    public static int requiredFieldError = welrera.ru.commonapp.R.string.requiredFieldError;
    public static int serviceIdError = welrera.ru.commonapp.R.string.serviceIdError;
    public static int singlePersonalAccountError = welrera.ru.commonapp.R.string.singlePersonalAccountError;
    public static int taxCodeHint = welrera.ru.commonapp.R.string.taxCodeHint;
    public static int taxTabHint = welrera.ru.commonapp.R.string.taxTabHint;
}
