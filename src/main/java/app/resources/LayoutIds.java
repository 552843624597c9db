/*
 * Maps layout names to layout resource ids from the shared R class; a layout id is what
 * LayoutInflater.inflate takes. The fields are filled from R.layout when the class is first used
 * and are not final, so they are not constants.
 */
package app.resources;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class LayoutIds {
    /**
     * Field names do not always match their R entries. FRAGMENT_WEB_ENTRY reads
     * fragment_web_entry, and most camelCase fields read snake_case entries, so search by the R
     * name when tracing a layout file.
     */
    public static int FRAGMENT_WEB_ENTRY = welrera.ru.commonapp.R.layout.fragment_web_entry;
    public static int actionSheet = welrera.ru.commonapp.R.layout.action_sheet;
    public static int adaptiveValueItem = welrera.ru.commonapp.R.layout.adaptive_value_item;
    public static int checkbox_form = welrera.ru.commonapp.R.layout.checkbox_form;
    public static int coordinatorContent = welrera.ru.commonapp.R.layout.coordinator_content;
    public static int fabScreen = welrera.ru.commonapp.R.layout.fab_screen;
    public static int filter_screen = welrera.ru.commonapp.R.layout.filter_screen;
    public static int form_screen = welrera.ru.commonapp.R.layout.form_screen;
    public static int fragmentSettingsPoint = welrera.ru.commonapp.R.layout.fragment_settings_point;
    public static int image_text_item = welrera.ru.commonapp.R.layout.image_text_item;
    public static int infoRow = welrera.ru.commonapp.R.layout.info_row;
    public static int info_list = welrera.ru.commonapp.R.layout.info_list;
    public static int linearText = welrera.ru.commonapp.R.layout.linear_text;
    public static int mainScreen = welrera.ru.commonapp.R.layout.main_screen;
    public static int moneyInput = welrera.ru.commonapp.R.layout.money_input;
    public static int moneyTransfer = welrera.ru.commonapp.R.layout.money_transfer;
    public static int notification_list = welrera.ru.commonapp.R.layout.notification_list;
    public static int payment_form = welrera.ru.commonapp.R.layout.payment_form;
    public static int placeholderList = welrera.ru.commonapp.R.layout.placeholder_list;
    public static int quadText = welrera.ru.commonapp.R.layout.quad_text;
    public static int rows = welrera.ru.commonapp.R.layout.rows;
    public static int settings_screen = welrera.ru.commonapp.R.layout.settings_screen;
    public static int smsConfirmation = welrera.ru.commonapp.R.layout.sms_confirmation;
    public static int summary_screen = welrera.ru.commonapp.R.layout.summary_screen;
    public static int swipeRecycler = welrera.ru.commonapp.R.layout.swipe_recycler;
    public static int textItem = welrera.ru.commonapp.R.layout.text_item;
    /**
     * transactionDetail reads transaction_detail_6, not an entry named transaction_detail; to
     * point it at another layout, change only this right-hand side.
     */
    public static int transactionDetail = welrera.ru.commonapp.R.layout.transaction_detail_6;
    public static int twoLineItem = welrera.ru.commonapp.R.layout.two_line_item;
    public static int twoRowLayout = welrera.ru.commonapp.R.layout.two_row_layout;
    /**
     * The camelCase wizard* fields, wizard_form and wizard_page are five separate layouts, and
     * neither naming style marks a parent or a child.
     */
    public static int wizardEditText = welrera.ru.commonapp.R.layout.wizard_edit_text;
    public static int wizardField = welrera.ru.commonapp.R.layout.wizard_field;
    public static int wizardScroll = welrera.ru.commonapp.R.layout.wizard_scroll;
    public static int wizard_form = welrera.ru.commonapp.R.layout.wizard_form;
    public static int wizard_page = welrera.ru.commonapp.R.layout.wizard_page;
}
