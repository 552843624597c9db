package prirovo;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Ids {
    public static int action_icon = welrera.ru.commonapp.R.id.action_icon;
    public static int amount_input = welrera.ru.commonapp.R.id.amount_input;
    public static int card_number_input = welrera.ru.commonapp.R.id.card_number_input;
    public static int clear_icon = welrera.ru.commonapp.R.id.clear_icon;
    public static int comment_input = welrera.ru.commonapp.R.id.comment_input;
    public static int content_layout = welrera.ru.commonapp.R.id.content_layout;
    public static int error_banner = welrera.ru.commonapp.R.id.error_banner;
    public static int hint_text = welrera.ru.commonapp.R.id.hint_text;
    public static int loading_indicator = welrera.ru.commonapp.R.id.loading_indicator;
    public static int nfc_button = welrera.ru.commonapp.R.id.nfc_button;
    public static int progress_bar = welrera.ru.commonapp.R.id.progress_bar;
    public static int recycler_view = welrera.ru.commonapp.R.id.recycler_view;
    public static int scan_icon = welrera.ru.commonapp.R.id.scan_icon;
    public static int scroll_view = welrera.ru.commonapp.R.id.scroll_view;
    public static int status_text = welrera.ru.commonapp.R.id.status_text;
    public static int submit_button = welrera.ru.commonapp.R.id.submit_button;
    public static int toolbar = welrera.ru.commonapp.R.id.toolbar;
    public static int warning_banner = welrera.ru.commonapp.R.id.warning_banner;
}
