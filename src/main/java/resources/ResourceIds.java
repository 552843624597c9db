/*
 * Collects ids of three kinds in one class: string ids, id entries for views and navigation
 * destinations, and two drawable ids. A plain int carries no kind and these fields have no
 * resource-type annotations, so the compiler cannot catch a mismatch. Each field must go to an API
 * of its own kind, such as getString for the string fields.
 */
package resources;

/**
 * Resource ids by name (string ids, view and destination ids, drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResourceIds {
    public static int cancel = welrera.ru.commonapp.R.string.cancel;
    public static int closeButton = welrera.ru.commonapp.R.string.closeButton;
    public static int confirm = welrera.ru.commonapp.R.string.confirm;
    /**
     * createActPreview reads R.id rather than R.string. So do editNdsAct, iconDestination,
     * navHostFragment, obdatorChooser, paymentsRoot, paymentsScreen and previewPopUpTarget.
     */
    public static int createActPreview = welrera.ru.commonapp.R.id.createActPreview;
    public static int currency_draft = welrera.ru.commonapp.R.string.currency_draft;
    public static int defaultBankName = welrera.ru.commonapp.R.string.defaultBankName;
    public static int editNdsAct = welrera.ru.commonapp.R.id.editNdsAct;
    public static int goToWebButton = welrera.ru.commonapp.R.string.goToWebButton;
    public static int halfYearTitle = welrera.ru.commonapp.R.string.halfYearTitle;
    public static int iconDestination = welrera.ru.commonapp.R.id.iconDestination;
    /**
     * The two icon_circle fields are the only drawable ids in this class, so load them as
     * drawables, never as text.
     */
    public static int icon_circle_plastic_card = welrera.ru.commonapp.R.drawable.icon_circle_plastic_card;
    public static int icon_circle_virtual_card = welrera.ru.commonapp.R.drawable.icon_circle_virtual_card;
    public static int modalHeader = welrera.ru.commonapp.R.string.modalHeader;
    public static int modalMainText = welrera.ru.commonapp.R.string.modalMainText;
    /**
     * modalWebUrl is a string resource like the other modal fields, so its value is fetched
     * through getString.
     */
    public static int modalWebUrl = welrera.ru.commonapp.R.string.modalWebUrl;
    public static int monthTitle = welrera.ru.commonapp.R.string.monthTitle;
    public static int navHostFragment = welrera.ru.commonapp.R.id.navHostFragment;
    public static int obdatorChooser = welrera.ru.commonapp.R.id.obdatorChooser;
    public static int payerStatusTitle = welrera.ru.commonapp.R.string.payerStatusTitle;
    public static int paymentReasonTitle = welrera.ru.commonapp.R.string.paymentReasonTitle;
    public static int paymentsRoot = welrera.ru.commonapp.R.id.paymentsRoot;
    public static int paymentsScreen = welrera.ru.commonapp.R.id.paymentsScreen;
    public static int previewPopUpTarget = welrera.ru.commonapp.R.id.previewPopUpTarget;
    public static int quarterTitle = welrera.ru.commonapp.R.string.quarterTitle;
    public static int sbpRecipientBankBicTextId = welrera.ru.commonapp.R.string.sbpRecipientBankBicTextId;
    public static int sbpRecipientBankTextId = welrera.ru.commonapp.R.string.sbpRecipientBankTextId;
    public static int taxPeriodTitle = welrera.ru.commonapp.R.string.taxPeriodTitle;
    public static int taxYearTitle = welrera.ru.commonapp.R.string.taxYearTitle;
    public static int tryAgainLaterText = welrera.ru.commonapp.R.string.tryAgainLaterText;
    public static int tryAgainTextId = welrera.ru.commonapp.R.string.tryAgainTextId;
}
