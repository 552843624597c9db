package app.core;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class LayoutIds {
    public static int debugAccountChooser = welrera.ru.commonapp.R.layout.debug_account_chooser;
    public static int itemAccountDataChoice = welrera.ru.commonapp.R.layout.item_account_data_choice;
    public static int progressDetail = welrera.ru.commonapp.R.layout.progress_detail;
    public static int toolbarButtons = welrera.ru.commonapp.R.layout.toolbar_buttons;
    public static int toolbarSpinner = welrera.ru.commonapp.R.layout.toolbar_spinner;
}
