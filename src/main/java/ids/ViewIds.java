/*
 * Lets code read view resource ids by name through one class instead of R.id. The values are
 * copied from R.id when ViewIds is initialized. Writing to a field here changes what later readers
 * of ViewIds get but leaves R.id as it is.
 */
package ids;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ViewIds {
    /**
     * A non-final static int is not a constant expression, so these fields cannot serve as switch
     * case labels; compare them with == checks instead.
     */
    public static int accountContainer = welrera.ru.commonapp.R.id.accountContainer;
    public static int accountSelector = welrera.ru.commonapp.R.id.accountSelector;
    public static int accountView = welrera.ru.commonapp.R.id.accountView;
    /**
     * Ids with the same prefix, such as amountInput and amountLayout, are separate R entries with
     * distinct values, so a lookup must use the id of the view it wants.
     */
    public static int amountInput = welrera.ru.commonapp.R.id.amountInput;
    public static int amountLayout = welrera.ru.commonapp.R.id.amountLayout;
    public static int banner = welrera.ru.commonapp.R.id.banner;
    public static int commentInput = welrera.ru.commonapp.R.id.commentInput;
    public static int commentLayout = welrera.ru.commonapp.R.id.commentLayout;
    public static int contentContainer = welrera.ru.commonapp.R.id.contentContainer;
    public static int detailsLayout = welrera.ru.commonapp.R.id.detailsLayout;
    public static int divider = welrera.ru.commonapp.R.id.divider;
    public static int emptyText = welrera.ru.commonapp.R.id.emptyText;
    public static int feeText = welrera.ru.commonapp.R.id.feeText;
    public static int firstText = welrera.ru.commonapp.R.id.firstText;
    public static int footerLayout = welrera.ru.commonapp.R.id.footerLayout;
    public static int hintText = welrera.ru.commonapp.R.id.hintText;
    public static int historyIconView = welrera.ru.commonapp.R.id.historyIconView;
    public static int historyRecyclerView = welrera.ru.commonapp.R.id.historyRecyclerView;
    public static int historyTitleText = welrera.ru.commonapp.R.id.historyTitleText;
    public static int iconHeaderView = welrera.ru.commonapp.R.id.iconHeaderView;
    public static int iconView = welrera.ru.commonapp.R.id.iconView;
    public static int innInput = welrera.ru.commonapp.R.id.innInput;
    public static int innLayout = welrera.ru.commonapp.R.id.innLayout;
    public static int itemIconView = welrera.ru.commonapp.R.id.itemIconView;
    public static int moneyInput = welrera.ru.commonapp.R.id.moneyInput;
    public static int nameInput = welrera.ru.commonapp.R.id.nameInput;
    public static int nameLayout = welrera.ru.commonapp.R.id.nameLayout;
    public static int noteText = welrera.ru.commonapp.R.id.noteText;
    public static int otherBankSelector = welrera.ru.commonapp.R.id.otherBankSelector;
    public static int paymentInput = welrera.ru.commonapp.R.id.paymentInput;
    /**
     * progressBar is a different id from transactionsLoading, the bar id used by the loading
     * layout binding, so the two cannot be swapped.
     */
    public static int progressBar = welrera.ru.commonapp.R.id.progressBar;
    public static int recyclerView = welrera.ru.commonapp.R.id.recyclerView;
    public static int saveCheckBox = welrera.ru.commonapp.R.id.saveCheckBox;
    public static int scrollView = welrera.ru.commonapp.R.id.scrollView;
    public static int searchInput = welrera.ru.commonapp.R.id.searchInput;
    public static int searchLayout = welrera.ru.commonapp.R.id.searchLayout;
    public static int secondText = welrera.ru.commonapp.R.id.secondText;
    public static int submitButton = welrera.ru.commonapp.R.id.submitButton;
    public static int subtitleText = welrera.ru.commonapp.R.id.subtitleText;
    public static int subtitleView = welrera.ru.commonapp.R.id.subtitleView;
    public static int thirdText = welrera.ru.commonapp.R.id.thirdText;
    public static int titleText = welrera.ru.commonapp.R.id.titleText;
    public static int titleView = welrera.ru.commonapp.R.id.titleView;
    /**
     * Fields run in alphabetical order of name. A new id keeps that order and copies its value
     * from the R.id entry of the same name.
     */
    public static int toolbar = welrera.ru.commonapp.R.id.toolbar;
}
