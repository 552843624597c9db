/*
 * Holds view id constants for code in app.res, each copied from welrera.ru.commonapp.R.id when the
 * class is first initialized. Because the fields are not final, any code can reassign one, and
 * every later reader then sees the new value.
 */
package app.res;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ViewIds {
    /**
     * Fields are kept in alphabetical order of name.
     */
    public static int bannerView = welrera.ru.commonapp.R.id.bannerView;
    public static int cardActionsLayout = welrera.ru.commonapp.R.id.cardActionsLayout;
    public static int cardAmountText = welrera.ru.commonapp.R.id.cardAmountText;
    public static int cardContentLayout = welrera.ru.commonapp.R.id.cardContentLayout;
    public static int cardDateText = welrera.ru.commonapp.R.id.cardDateText;
    public static int cardIconView = welrera.ru.commonapp.R.id.cardIconView;
    public static int cardStatusText = welrera.ru.commonapp.R.id.cardStatusText;
    public static int cardSubtitleText = welrera.ru.commonapp.R.id.cardSubtitleText;
    public static int cardTitleText = welrera.ru.commonapp.R.id.cardTitleText;
    public static int closeIcon = welrera.ru.commonapp.R.id.closeIcon;
    public static int dividerView = welrera.ru.commonapp.R.id.dividerView;
    public static int footerText = welrera.ru.commonapp.R.id.footerText;
    public static int itemsList = welrera.ru.commonapp.R.id.itemsList;
    public static int logoView = welrera.ru.commonapp.R.id.logoView;
    /**
     * A single paymentInput, where app.quavevia.ViewIds has first, second and third payment
     * inputs.
     */
    public static int paymentInput = welrera.ru.commonapp.R.id.paymentInput;
    public static int primaryButton = welrera.ru.commonapp.R.id.primaryButton;
    public static int screenContentLayout = welrera.ru.commonapp.R.id.screenContentLayout;
    public static int screenProgressContainer = welrera.ru.commonapp.R.id.screenProgressContainer;
    public static int screenTitleText = welrera.ru.commonapp.R.id.screenTitleText;
    public static int secondaryButton = welrera.ru.commonapp.R.id.secondaryButton;
    public static int secondaryContainer = welrera.ru.commonapp.R.id.secondaryContainer;
    /**
     * Reads the same R.id.toolbar as app.quavevia.ViewIds.toolbar, so the two hold equal values
     * unless one of them is reassigned.
     */
    public static int toolbar = welrera.ru.commonapp.R.id.toolbar;
}
