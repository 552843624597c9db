/*
 * Holds view id values as public static int fields, in two blocks of numeric literals and one
 * block of named fields copied from the generated R id entries when the class is initialized. The
 * class only stores numbers and resolves no views itself. None of the fields is final, so
 * reassigning one changes what every later reader gets.
 */
package app.resources4;

/**
 * Has only the implicit constructor and static members; all access goes through the class name.
 */
public final class ViewIds {
    /**
     * First literal block, ascending by value; these numbers are written in directly and never
     * read from R.
     */
    public static int id_7f0a0a64=2131364452;
    public static int id_7f0a0a97=2131364503;
    public static int id_7f0a0aa4=2131364516;
    public static int id_7f0a0ae5=2131364581;
    public static int id_7f0a0ae7=2131364583;
    public static int id_7f0a0c3a=2131364922;
    public static int id_7f0a0c3b=2131364923;
    public static int id_7f0a0c3c=2131364924;
    public static int id_7f0a0c4b=2131364939;
    public static int id_7f0a0c5c=2131364956;
    public static int id_7f0a0e23=2131365411;
    public static int id_7f0a0e2f=2131365423;
    public static int id_7f0a0e30=2131365424;
    public static int id_7f0a0ec9=2131365577;

    /**
     * Second literal block, also ascending; all of its values lie below the first block's, so the
     * literals as a whole are not in one sorted order.
     */
    public static int id_7f0a0072=2131361906;
    public static int id_7f0a0077=2131361911;
    public static int id_7f0a01dc=2131362268;
    public static int id_7f0a01e8=2131362280;
    public static int id_7f0a01eb=2131362283;
    public static int id_7f0a01ed=2131362285;
    public static int id_7f0a0208=2131362312;
    public static int id_7f0a0257=2131362391;
    public static int id_7f0a0258=2131362392;
    public static int id_7f0a0265=2131362405;
    public static int id_7f0a03e7=2131362791;
    public static int id_7f0a0413=2131362835;
    public static int id_7f0a0419=2131362841;
    public static int id_7f0a041a=2131362842;
    public static int id_7f0a04ea=2131363050;
    public static int id_7f0a0624=2131363364;
    public static int id_7f0a086b=2131363947;
    public static int id_7f0a086c=2131363948;
    public static int id_7f0a09c8=2131364296;
    public static int id_7f0a09c9=2131364297;
    public static int id_7f0a09dd=2131364317;
    public static int id_7f0a09e6=2131364326;
    public static int id_7f0a0a41=2131364417;
    public static int id_7f0a0a5e=2131364446;
    public static int id_7f0a0a60=2131364448;
    public static int id_7f0a0a62=2131364450;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int actionButton = welrera.ru.commonapp.R.id.actionButton;
    /**
     * Each named field copies an int from R once, during class initialization and in declaration
     * order. Reassigning a field here does not change R, and a later change to R would not reach
     * the copy. The names are kept in alphabetical order, so a new one can be placed by name.
     */
    public static int arrowIcon = welrera.ru.commonapp.R.id.arrowIcon;
    public static int avatar = welrera.ru.commonapp.R.id.avatar;
    public static int balance = welrera.ru.commonapp.R.id.balance;
    public static int bankAccountSelector = welrera.ru.commonapp.R.id.bankAccountSelector;
    public static int bannerContainer = welrera.ru.commonapp.R.id.bannerContainer;
    public static int bottomDivider = welrera.ru.commonapp.R.id.bottomDivider;
    public static int clearIcon = welrera.ru.commonapp.R.id.clearIcon;
    public static int commission = welrera.ru.commonapp.R.id.commission;
    public static int containerFrame = welrera.ru.commonapp.R.id.containerFrame;
    public static int contentLayout = welrera.ru.commonapp.R.id.contentLayout;
    public static int date = welrera.ru.commonapp.R.id.date;
    public static int details = welrera.ru.commonapp.R.id.details;
    public static int divider = welrera.ru.commonapp.R.id.divider;
    public static int errorBanner = welrera.ru.commonapp.R.id.errorBanner;
    public static int footer = welrera.ru.commonapp.R.id.footer;
    public static int hint = welrera.ru.commonapp.R.id.hint;
    public static int icon = welrera.ru.commonapp.R.id.icon;
    public static int infoBanner = welrera.ru.commonapp.R.id.infoBanner;
    public static int infoContainer = welrera.ru.commonapp.R.id.infoContainer;
    public static int label = welrera.ru.commonapp.R.id.label;
    public static int limit = welrera.ru.commonapp.R.id.limit;
    public static int mainText = welrera.ru.commonapp.R.id.mainText;
    public static int moneyInput = welrera.ru.commonapp.R.id.moneyInput;
    public static int note = welrera.ru.commonapp.R.id.note;
    public static int optionsLayout = welrera.ru.commonapp.R.id.optionsLayout;
    public static int otherBankSelector = welrera.ru.commonapp.R.id.otherBankSelector;
    public static int paymentInput = welrera.ru.commonapp.R.id.paymentInput;
    public static int phoneSelector = welrera.ru.commonapp.R.id.phoneSelector;
    public static int recyclerView = welrera.ru.commonapp.R.id.recyclerView;
    public static int saveCheckBox = welrera.ru.commonapp.R.id.saveCheckBox;
    public static int scrollView = welrera.ru.commonapp.R.id.scrollView;
    public static int separator = welrera.ru.commonapp.R.id.separator;
    public static int status = welrera.ru.commonapp.R.id.status;
    public static int submitButton = welrera.ru.commonapp.R.id.submitButton;
    public static int subtitle = welrera.ru.commonapp.R.id.subtitle;
    public static int title = welrera.ru.commonapp.R.id.title;
    public static int toolbar = welrera.ru.commonapp.R.id.toolbar;
    public static int value = welrera.ru.commonapp.R.id.value;
    public static int warningBanner = welrera.ru.commonapp.R.id.warningBanner;
}
