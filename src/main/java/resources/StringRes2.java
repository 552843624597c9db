/*
 * Holds string resource ids as public static ints: nine numbered fields with fixed literal values,
 * then named fields copied from welrera.ru.commonapp.R.string when the class is initialized.
 */
package resources;

public final class StringRes2 {

    /**
     * None of these fields are final, so any assignment elsewhere changes what later readers get.
     */
    public static int string1 = 2131951985;

    public static int string2 = 2131952229;

    public static int string3 = 2131952714;

    public static int string4 = 2131952745;

    public static int string5 = 2131952890;

    public static int string6 = 2131953345;

    public static int string7 = 2131954035;

    public static int string8 = 2131954483;

    public static int string9 = 2131954486;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int chat_search_box_menu_add_dialog = welrera.ru.commonapp.R.string.chat_search_box_menu_add_dialog;
    public static int chat_search_box_menu_new_chat = welrera.ru.commonapp.R.string.chat_search_box_menu_new_chat;
    public static int chat_search_box_menu_open_data = welrera.ru.commonapp.R.string.chat_search_box_menu_open_data;
    public static int chat_search_box_menu_search = welrera.ru.commonapp.R.string.chat_search_box_menu_search;
    public static int chat_search_box_menu_settings = welrera.ru.commonapp.R.string.chat_search_box_menu_settings;
    public static int emptySymbol = welrera.ru.commonapp.R.string.emptySymbol;
    public static int subscribe_spermatozoid = welrera.ru.commonapp.R.string.subscribe_spermatozoid;
    public static int subscribe_wizard_casual = welrera.ru.commonapp.R.string.subscribe_wizard_casual;
}
