package prirovo;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Ids {
    public static int amount_edit_text = welrera.ru.commonapp.R.id.amount_edit_text;
    public static int bank_account_progress = welrera.ru.commonapp.R.id.bank_account_progress;
    public static int bank_account_recycler_view = welrera.ru.commonapp.R.id.bank_account_recycler_view;
    public static int card_number_edit_text = welrera.ru.commonapp.R.id.card_number_edit_text;
    public static int comment_edit_text = welrera.ru.commonapp.R.id.comment_edit_text;
    public static int commission_image_view = welrera.ru.commonapp.R.id.commission_image_view;
    public static int commission_progress_bar = welrera.ru.commonapp.R.id.commission_progress_bar;
    public static int commission_value = welrera.ru.commonapp.R.id.commission_value;
    public static int empty_account_notification_view = welrera.ru.commonapp.R.id.empty_account_notification_view;
    public static int limits = welrera.ru.commonapp.R.id.limits;
    public static int limits_arrow = welrera.ru.commonapp.R.id.limits_arrow;
    public static int limits_container = welrera.ru.commonapp.R.id.limits_container;
    public static int nfc_button = welrera.ru.commonapp.R.id.nfc_button;
    public static int notification_banner_view = welrera.ru.commonapp.R.id.notification_banner_view;
    public static int send_payment_button = welrera.ru.commonapp.R.id.send_payment_button;
    public static int toolbar = welrera.ru.commonapp.R.id.toolbar;
    public static int visa_logo = welrera.ru.commonapp.R.id.visa_logo;
}
