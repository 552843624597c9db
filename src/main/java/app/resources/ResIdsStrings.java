/*
 * Maps string names to string resource ids from the shared R class. The text itself comes from
 * resolving an id through a Context or Resources, for example with getString. The fields are set
 * from R.string when the class is first initialised.
 */
package app.resources;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResIdsStrings {
    /**
     * Singular and plural texts such as awaitingCard and awaitingCards are separate R.string
     * entries, not one plurals resource, so the caller picks between them by count.
     */
    public static int awaitingCard = welrera.ru.commonapp.R.string.awaitingCard;
    public static int awaitingCards = welrera.ru.commonapp.R.string.awaitingCards;
    public static int bankSyncError = welrera.ru.commonapp.R.string.bankSyncError;
    public static int blockedStatus = welrera.ru.commonapp.R.string.blockedStatus;
    public static int cardActivationError = welrera.ru.commonapp.R.string.cardActivationError;
    public static int cardActivationProcess = welrera.ru.commonapp.R.string.cardActivationProcess;
    public static int cardActivationTitle = welrera.ru.commonapp.R.string.cardActivationTitle;
    public static int cardActivationWaiting = welrera.ru.commonapp.R.string.cardActivationWaiting;
    public static int cardOnConfirmation = welrera.ru.commonapp.R.string.cardOnConfirmation;
    public static int cardOnConfirmationHead = welrera.ru.commonapp.R.string.cardOnConfirmationHead;
    public static int cardPlaceholderStatus = welrera.ru.commonapp.R.string.cardPlaceholderStatus;
    public static int cardPreparing = welrera.ru.commonapp.R.string.cardPreparing;
    public static int cardReady = welrera.ru.commonapp.R.string.cardReady;
    public static int cardWaitingSend = welrera.ru.commonapp.R.string.cardWaitingSend;
    /**
     * cardsCount is also a plain R.string id, so getQuantityString, which takes a plurals id, does
     * not apply to it.
     */
    public static int cardsCount = welrera.ru.commonapp.R.string.cardsCount;
    public static int limitStatus = welrera.ru.commonapp.R.string.limitStatus;
    public static int marketCardTitle = welrera.ru.commonapp.R.string.marketCardTitle;
    public static int pendingCard = welrera.ru.commonapp.R.string.pendingCard;
    public static int pendingCards = welrera.ru.commonapp.R.string.pendingCards;
    public static int renriVanTitle = welrera.ru.commonapp.R.string.renriVanTitle;
    public static int virtualCardTitle = welrera.ru.commonapp.R.string.virtualCardTitle;
    /**
     * zeroLimitStatus is its own entry next to limitStatus; the zero case is not derived from
     * limitStatus here.
     */
    public static int zeroLimitStatus = welrera.ru.commonapp.R.string.zeroLimitStatus;
}
