package resources;

/**
 * Resource ids by name (drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class DrawableIds {
    public static int dialogBackground = welrera.ru.commonapp.R.drawable.dialog_background;
    public static int icOpenChat = welrera.ru.commonapp.R.drawable.ic_open_chat;
    public static int icPaymentReasonsDocs = welrera.ru.commonapp.R.drawable.ic_payment_reasons_docs;
    public static int icRepeat = welrera.ru.commonapp.R.drawable.ic_repeat;
    public static int shareLinkIcon = welrera.ru.commonapp.R.drawable.share_link_icon;
}
