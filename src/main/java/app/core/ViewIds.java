/*
 * Copies view and destination ids from the common module's R.id into static fields once, when the
 * class is initialized. Because the fields are not final, they are not compile-time constants:
 * Java code cannot use them as switch case labels, and any code may reassign one, changing the id
 * for every later reader.
 */
package app.core;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ViewIds {
    /**
     * Initialization reads each R.id field in declaration order; a missing R entry is a compile
     * error, not a zero id at runtime.
     */
    public static int accountDataChoiceItem = welrera.ru.commonapp.R.id.accountDataChoiceItem;
    public static int actionButton = welrera.ru.commonapp.R.id.actionButton;
    public static int amountLayout = welrera.ru.commonapp.R.id.amountLayout;
    public static int amountOffsetProgress = welrera.ru.commonapp.R.id.amountOffsetProgress;
    public static int amountOffsetText = welrera.ru.commonapp.R.id.amountOffsetText;
    public static int amountText = welrera.ru.commonapp.R.id.amountText;
    public static int arrowIcon = welrera.ru.commonapp.R.id.arrowIcon;
    /**
     * button1 to button3 are three separate ids, not an indexed series; each maps to the R entry
     * with the same number.
     */
    public static int button1 = welrera.ru.commonapp.R.id.button1;
    public static int button2 = welrera.ru.commonapp.R.id.button2;
    public static int button3 = welrera.ru.commonapp.R.id.button3;
    public static int buyIcon = welrera.ru.commonapp.R.id.buyIcon;
    public static int contentContainer = welrera.ru.commonapp.R.id.contentContainer;
    public static int contentLayout = welrera.ru.commonapp.R.id.contentLayout;
    public static int cycleSpinner = welrera.ru.commonapp.R.id.cycleSpinner;
    public static int dialogContainer = welrera.ru.commonapp.R.id.dialogContainer;
    public static int operationTitle = welrera.ru.commonapp.R.id.operationTitle;
    public static int paymentLayout = welrera.ru.commonapp.R.id.paymentLayout;
    public static int paymentText = welrera.ru.commonapp.R.id.paymentText;
    public static int periodSpinner = welrera.ru.commonapp.R.id.periodSpinner;
    public static int progressContainer = welrera.ru.commonapp.R.id.progressContainer;
    public static int progressHeader = welrera.ru.commonapp.R.id.progressHeader;
    public static int progressMessageBar = welrera.ru.commonapp.R.id.progressMessageBar;
    public static int progressMessageSubtext = welrera.ru.commonapp.R.id.progressMessageSubtext;
    public static int progressMessageText = welrera.ru.commonapp.R.id.progressMessageText;
    public static int recyclerEditRoot = welrera.ru.commonapp.R.id.recyclerEditRoot;
    public static int recyclerView = welrera.ru.commonapp.R.id.recyclerView;
    public static int searchEditText = welrera.ru.commonapp.R.id.searchEditText;
    public static int spinnerActionButton = welrera.ru.commonapp.R.id.spinnerActionButton;
    public static int statusProgress = welrera.ru.commonapp.R.id.statusProgress;
    /**
     * toolBarLayout and toolbar differ in the case of the B as well as in the suffix; each copies
     * the R entry spelled the same way, so renaming either side breaks the build.
     */
    public static int toolBarLayout = welrera.ru.commonapp.R.id.toolBarLayout;
    public static int toolbar = welrera.ru.commonapp.R.id.toolbar;
    public static int topFirstText = welrera.ru.commonapp.R.id.topFirstText;
    public static int topIdText = welrera.ru.commonapp.R.id.topIdText;
    /**
     * topFirstText, topIdText and topStateText are three separate ids, each copied one to one from
     * its R entry.
     */
    public static int topStateText = welrera.ru.commonapp.R.id.topStateText;
}
