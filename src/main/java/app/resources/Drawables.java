package app.resources;

/**
 * Resource ids by name (drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Drawables {
    public static int card_ic_mastercard_circles = welrera.ru.commonapp.R.drawable.card_ic_mastercard_circles;
    public static int card_ic_mir = welrera.ru.commonapp.R.drawable.card_ic_mir;
    public static int card_ic_mir_buh = welrera.ru.commonapp.R.drawable.card_ic_mir_buh;
    public static int card_ic_ugolok = welrera.ru.commonapp.R.drawable.card_ic_ugolok;
    public static int card_ic_visa = welrera.ru.commonapp.R.drawable.card_ic_visa;
    public static int draftUnavailableImage = welrera.ru.commonapp.R.drawable.draft_unavailable_image;
}
