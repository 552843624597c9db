package resources;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Layouts {
    public static int fragmentCreateActPreview = welrera.ru.commonapp.R.layout.fragment_create_act_preview;
    public static int fragment_period_filter = welrera.ru.commonapp.R.layout.fragment_period_filter;
    public static int fragment_sbp_delete_default_bank = welrera.ru.commonapp.R.layout.fragment_sbp_delete_default_bank;
    public static int fragment_transfer_purpose = welrera.ru.commonapp.R.layout.fragment_transfer_purpose;
    public static int wizard_code_word_page = welrera.ru.commonapp.R.layout.wizard_code_word_page;
    public static int wizard_control_question_page = welrera.ru.commonapp.R.layout.wizard_control_question_page;
    public static int wizard_email_page = welrera.ru.commonapp.R.layout.wizard_email_page;
}
