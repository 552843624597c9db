/*
 * Republishes 25 R.id values of the commonapp module under matching names, so code can refer to
 * them through this class. Every field is filled once when the class initializes, reading the R
 * value at that moment.
 */
package bridevel;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class PaymentIds {
    /**
     * Because these fields are not final, they are not compile-time constants: Java code cannot
     * use them as switch case labels, and any code may reassign them, after which readers of this
     * class see the new value rather than the R id.
     */
    public static int accountSelector = welrera.ru.commonapp.R.id.accountSelector;
    public static int amountInput = welrera.ru.commonapp.R.id.amountInput;
    public static int bankInput = welrera.ru.commonapp.R.id.bankInput;
    public static int bannerContainer = welrera.ru.commonapp.R.id.bannerContainer;
    public static int bicInput = welrera.ru.commonapp.R.id.bicInput;
    public static int categorySelector = welrera.ru.commonapp.R.id.categorySelector;
    public static int commentInput = welrera.ru.commonapp.R.id.commentInput;
    public static int contractInput = welrera.ru.commonapp.R.id.contractInput;
    public static int creditLineView = welrera.ru.commonapp.R.id.creditLineView;
    public static int dateInput = welrera.ru.commonapp.R.id.dateInput;
    public static int extraContainer = welrera.ru.commonapp.R.id.extraContainer;
    public static int feeContainer = welrera.ru.commonapp.R.id.feeContainer;
    public static int feeText = welrera.ru.commonapp.R.id.feeText;
    public static int headerText = welrera.ru.commonapp.R.id.headerText;
    public static int hintText = welrera.ru.commonapp.R.id.hintText;
    public static int itemsList = welrera.ru.commonapp.R.id.itemsList;
    public static int kppInput = welrera.ru.commonapp.R.id.kppInput;
    public static int notificationBanner = welrera.ru.commonapp.R.id.notificationBanner;
    public static int receiverView = welrera.ru.commonapp.R.id.receiverView;
    public static int recipientInput = welrera.ru.commonapp.R.id.recipientInput;
    public static int scrollView = welrera.ru.commonapp.R.id.scrollView;
    /**
     * Holds the same id value as R.id.submitButton, which FormScreenBinding looks up, as long as
     * no code reassigns this field.
     */
    public static int submitButton = welrera.ru.commonapp.R.id.submitButton;
    public static int sumInput = welrera.ru.commonapp.R.id.sumInput;
    public static int taxInput = welrera.ru.commonapp.R.id.taxInput;
    public static int toolbar = welrera.ru.commonapp.R.id.toolbar;
}
