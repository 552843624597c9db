/*
 * Maps colour names to resource ids from the shared R class, so other code can reach them through
 * one holder. Each static field is set once, when the class is first initialised, by reading the
 * matching R.color entry. The value is an id, not a colour; getting the colour takes a lookup
 * through a Context or Resources. No field is final, so none is a constant expression: none can be
 * a switch case label or an annotation value, and any code may reassign one, which every later
 * reader of that field then sees.
 */
package app.resources;

/**
 * Resource ids by name (colour ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ColorRes2 {
    /**
     * The three amount ids are separate entries, and nothing in this class picks one for a credit,
     * a debit or any other amount, so that choice stays with the caller.
     */
    public static int amountCredit = welrera.ru.commonapp.R.color.amountCredit;
    public static int amountDebit = welrera.ru.commonapp.R.color.amountDebit;
    public static int amountDefault = welrera.ru.commonapp.R.color.amountDefault;
    public static int blockedCardText = welrera.ru.commonapp.R.color.blockedCardText;
    public static int captionDefault = welrera.ru.commonapp.R.color.captionDefault;
    public static int captionHighlighted = welrera.ru.commonapp.R.color.captionHighlighted;
    public static int cellBackground = welrera.ru.commonapp.R.color.cellBackground;
    public static int clickableText = welrera.ru.commonapp.R.color.clickableText;
    public static int disabledText = welrera.ru.commonapp.R.color.disabledText;
    public static int errorBackground = welrera.ru.commonapp.R.color.errorBackground;
    public static int errorText = welrera.ru.commonapp.R.color.errorText;
    /**
     * The seven file ids run alphabetically by type: archive, image, other, pdf, presentation,
     * table and text. fileOther is the only one not tied to a single type.
     */
    public static int fileArchive = welrera.ru.commonapp.R.color.fileArchive;
    public static int fileImage = welrera.ru.commonapp.R.color.fileImage;
    public static int fileOther = welrera.ru.commonapp.R.color.fileOther;
    public static int filePdf = welrera.ru.commonapp.R.color.filePdf;
    public static int filePresentation = welrera.ru.commonapp.R.color.filePresentation;
    public static int fileTable = welrera.ru.commonapp.R.color.fileTable;
    public static int fileText = welrera.ru.commonapp.R.color.fileText;
    /**
     * Fields are in alphabetical order, so gradientEnd comes before gradientStart here; the order
     * of declaration has no bearing on how the two are combined.
     */
    public static int gradientEnd = welrera.ru.commonapp.R.color.gradientEnd;
    public static int gradientStart = welrera.ru.commonapp.R.color.gradientStart;
    public static int iconTint = welrera.ru.commonapp.R.color.iconTint;
    public static int item_field_inactive = welrera.ru.commonapp.R.color.item_field_inactive;
    public static int mainCardText = welrera.ru.commonapp.R.color.mainCardText;
    public static int nonClickableText = welrera.ru.commonapp.R.color.nonClickableText;
    public static int pictureTint = welrera.ru.commonapp.R.color.pictureTint;
    public static int previewProgressTint = welrera.ru.commonapp.R.color.previewProgressTint;
    public static int primary = welrera.ru.commonapp.R.color.primary;
    public static int primaryText = welrera.ru.commonapp.R.color.primaryText;
    public static int purpose_text = welrera.ru.commonapp.R.color.purpose_text;
    /**
     * rate_text and rate_text_selected are two separate ids for unselected and selected rate text,
     * and this class holds no selection state to choose between them.
     */
    public static int rate_text = welrera.ru.commonapp.R.color.rate_text;
    public static int rate_text_selected = welrera.ru.commonapp.R.color.rate_text_selected;
    public static int secondaryText = welrera.ru.commonapp.R.color.secondaryText;
    public static int selectedText = welrera.ru.commonapp.R.color.selectedText;
    public static int sheetBackground = welrera.ru.commonapp.R.color.sheetBackground;
    public static int snackbarDefaultBackground = welrera.ru.commonapp.R.color.snackbarDefaultBackground;
    public static int snackbarInfoBackground = welrera.ru.commonapp.R.color.snackbarInfoBackground;
    public static int snackbarShortBackground = welrera.ru.commonapp.R.color.snackbarShortBackground;
    /**
     * Each of the eleven status ids reads one R entry. Adding a status needs both the colour
     * resource and a field here, since a field that names a missing R entry stops compilation.
     */
    public static int statusCanceled = welrera.ru.commonapp.R.color.statusCanceled;
    public static int statusDraft = welrera.ru.commonapp.R.color.statusDraft;
    public static int statusExecuted = welrera.ru.commonapp.R.color.statusExecuted;
    public static int statusFailed = welrera.ru.commonapp.R.color.statusFailed;
    public static int statusInProgress = welrera.ru.commonapp.R.color.statusInProgress;
    public static int statusInSigning = welrera.ru.commonapp.R.color.statusInSigning;
    public static int statusNeutral = welrera.ru.commonapp.R.color.statusNeutral;
    public static int statusPending = welrera.ru.commonapp.R.color.statusPending;
    public static int statusSendToBank = welrera.ru.commonapp.R.color.statusSendToBank;
    public static int statusSuccess = welrera.ru.commonapp.R.color.statusSuccess;
    public static int statusWaiting = welrera.ru.commonapp.R.color.statusWaiting;
    /**
     * tax_debts_absent and tax_debts_present are a two-way pair of ids for one yes-or-no state.
     */
    public static int tax_debts_absent = welrera.ru.commonapp.R.color.tax_debts_absent;
    public static int tax_debts_present = welrera.ru.commonapp.R.color.tax_debts_present;
    /**
     * The five ticket status ids use snake_case names, unlike the camelCase status ids above; the
     * two groups are independent and share no entries.
     */
    public static int ticket_status_attention = welrera.ru.commonapp.R.color.ticket_status_attention;
    public static int ticket_status_closed = welrera.ru.commonapp.R.color.ticket_status_closed;
    public static int ticket_status_in_progress = welrera.ru.commonapp.R.color.ticket_status_in_progress;
    public static int ticket_status_new = welrera.ru.commonapp.R.color.ticket_status_new;
    public static int ticket_status_paused = welrera.ru.commonapp.R.color.ticket_status_paused;
    public static int titleTextColor = welrera.ru.commonapp.R.color.titleTextColor;
    public static int unselected_text = welrera.ru.commonapp.R.color.unselected_text;
}
