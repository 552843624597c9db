package app.quavevia;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ViewIds {
    public static int accountSelector = welrera.ru.commonapp.R.id.accountSelector;
    public static int actionButton = welrera.ru.commonapp.R.id.actionButton;
    public static int agreementCheckBox = welrera.ru.commonapp.R.id.agreementCheckBox;
    public static int bottomContainer = welrera.ru.commonapp.R.id.bottomContainer;
    public static int detailsLayout = welrera.ru.commonapp.R.id.detailsLayout;
    public static int firstPaymentInput = welrera.ru.commonapp.R.id.firstPaymentInput;
    public static int iconImage = welrera.ru.commonapp.R.id.iconImage;
    public static int moneyInput = welrera.ru.commonapp.R.id.moneyInput;
    public static int recyclerView = welrera.ru.commonapp.R.id.recyclerView;
    public static int scrollContainer = welrera.ru.commonapp.R.id.scrollContainer;
    public static int secondPaymentInput = welrera.ru.commonapp.R.id.secondPaymentInput;
    public static int thirdPaymentInput = welrera.ru.commonapp.R.id.thirdPaymentInput;
    public static int titleText = welrera.ru.commonapp.R.id.titleText;
    public static int toolbar = welrera.ru.commonapp.R.id.toolbar;
    public static int topContainer = welrera.ru.commonapp.R.id.topContainer;
}
