/*
 * Gives named int handles for 33 layout resources, and every field here reads R.layout, so each
 * value is for layout inflation. Because the fields are not final, they are not constant
 * expressions: Java rejects them as switch case labels, and each is read from the class at run
 * time once LayoutIds has been initialized.
 */
package resources;

/**
 * Resource ids by name (layout ids, view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class LayoutIds {
    public static int action_panel = welrera.ru.commonapp.R.layout.action_panel;
    /**
     * adaptiveValue and adaptive_value both read R.layout.adaptive_value, so they hold the same id
     * and compare equal, and either name inflates the same layout.
     */
    public static int adaptiveValue = welrera.ru.commonapp.R.layout.adaptive_value;
    public static int adaptive_value = welrera.ru.commonapp.R.layout.adaptive_value;
    public static int bank_account_form = welrera.ru.commonapp.R.layout.bank_account_form;
    public static int buttonCardLayout = welrera.ru.commonapp.R.layout.button_card_layout;
    public static int button_layout = welrera.ru.commonapp.R.layout.button_layout;
    public static int checkableButton = welrera.ru.commonapp.R.layout.checkable_button;
    public static int constraint_card = welrera.ru.commonapp.R.layout.constraint_card;
    public static int coordinatorLayout = welrera.ru.commonapp.R.layout.coordinator_layout;
    public static int details = welrera.ru.commonapp.R.layout.details;
    public static int flex_chips = welrera.ru.commonapp.R.layout.flex_chips;
    public static int formScreen = welrera.ru.commonapp.R.layout.form_screen;
    public static int home_screen = welrera.ru.commonapp.R.layout.home_screen;
    public static int imageRow = welrera.ru.commonapp.R.layout.image_row;
    public static int image_text_layout = welrera.ru.commonapp.R.layout.image_text_layout;
    public static int infoItem = welrera.ru.commonapp.R.layout.info_item;
    public static int itemFile = welrera.ru.commonapp.R.layout.item_file;
    public static int labelLayout = welrera.ru.commonapp.R.layout.label_layout;
    public static int loading_form = welrera.ru.commonapp.R.layout.loading_form;
    public static int nfcDialog = welrera.ru.commonapp.R.layout.nfc_dialog;
    public static int notification_banner = welrera.ru.commonapp.R.layout.notification_banner;
    public static int progressRow = welrera.ru.commonapp.R.layout.progress_row;
    public static int recyclerToolbar = welrera.ru.commonapp.R.layout.recycler_toolbar;
    public static int recycler_list = welrera.ru.commonapp.R.layout.recycler_list;
    /**
     * The name differs from its target: relativeButtons reads the app_review_buttons layout, so a
     * search by layout name will not find it under this field.
     */
    public static int relativeButtons = welrera.ru.commonapp.R.layout.app_review_buttons;
    public static int shadowedBankAccountView = welrera.ru.commonapp.R.layout.shadowed_bank_account_view;
    public static int sms_pin_form = welrera.ru.commonapp.R.layout.sms_pin_form;
    public static int switch_settings = welrera.ru.commonapp.R.layout.switch_settings;
    public static int three_text_item = welrera.ru.commonapp.R.layout.three_text_item;
    /**
     * transactionDetail reads R.layout.transaction_detail, while the next field,
     * transaction_detail, reads transaction_detail_7. The two names differ only in case style yet
     * give different layouts, so choose by target, not by name.
     */
    public static int transactionDetail = welrera.ru.commonapp.R.layout.transaction_detail;
    public static int transaction_detail = welrera.ru.commonapp.R.layout.transaction_detail_7;
    public static int voiceMessage = welrera.ru.commonapp.R.layout.voice_message;
    public static int wizardForm = welrera.ru.commonapp.R.layout.wizard_form;
}
