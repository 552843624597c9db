/*
 * Holds R.string ids, one per field, under the same names as their R entries. They are in
 * alphabetical order, so fields sharing a prefix, such as errorDialog, recoverUnavailable,
 * resendProgress and timer, sit together. Values are copied from the commonapp R class on the
 * first use of the class.
 */
package res;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StringResources {
    /**
     * Each reference is checked at compile time: renaming or removing a string resource breaks
     * this line until the field is changed to match.
     */
    public static int disableResendDescription = welrera.ru.commonapp.R.string.disableResendDescription;
    public static int disableResendTitle = welrera.ru.commonapp.R.string.disableResendTitle;
    public static int documentFileName = welrera.ru.commonapp.R.string.documentFileName;
    public static int documentLink = welrera.ru.commonapp.R.string.documentLink;
    public static int documentTitle = welrera.ru.commonapp.R.string.documentTitle;
    /**
     * Fields that share a prefix are independent ids and nothing here ties them together, so
     * adding a member to such a group means adding its own field.
     */
    public static int errorDialogAction = welrera.ru.commonapp.R.string.errorDialogAction;
    public static int errorDialogDescription = welrera.ru.commonapp.R.string.errorDialogDescription;
    public static int errorDialogTitle = welrera.ru.commonapp.R.string.errorDialogTitle;
    public static int finalStatusButton = welrera.ru.commonapp.R.string.finalStatusButton;
    public static int hideTimerErrorMessage = welrera.ru.commonapp.R.string.hideTimerErrorMessage;
    public static int needToWaitMessage = welrera.ru.commonapp.R.string.needToWaitMessage;
    public static int needToWaitTimeMessage = welrera.ru.commonapp.R.string.needToWaitTimeMessage;
    public static int paymentInfoLink = welrera.ru.commonapp.R.string.paymentInfoLink;
    public static int paymentInfoText = welrera.ru.commonapp.R.string.paymentInfoText;
    public static int recoverUnavailableCall = welrera.ru.commonapp.R.string.recoverUnavailableCall;
    public static int recoverUnavailableDescription = welrera.ru.commonapp.R.string.recoverUnavailableDescription;
    public static int recoverUnavailableMainAction = welrera.ru.commonapp.R.string.recoverUnavailableMainAction;
    public static int recoverUnavailableTitle = welrera.ru.commonapp.R.string.recoverUnavailableTitle;
    public static int registrationError = welrera.ru.commonapp.R.string.registrationError;
    public static int resendProgressDescription = welrera.ru.commonapp.R.string.resendProgressDescription;
    public static int resendProgressTitle = welrera.ru.commonapp.R.string.resendProgressTitle;
    /**
     * The fields are static and not final, so code that assigns one changes the id that all later
     * readers get for the rest of the process.
     */
    public static int timerNotStartedMessage = welrera.ru.commonapp.R.string.timerNotStartedMessage;
    public static int timerStartedMessage = welrera.ru.commonapp.R.string.timerStartedMessage;
    public static int toolbarTitle = welrera.ru.commonapp.R.string.toolbarTitle;
}
