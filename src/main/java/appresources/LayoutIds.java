package appresources;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class LayoutIds {
    public static int buttonCardLayout = welrera.ru.commonapp.R.layout.button_card_layout;
    public static int textListLayout = welrera.ru.commonapp.R.layout.text_list_layout;
    public static int transactionDetailLayout = welrera.ru.commonapp.R.layout.transaction_detail_layout;
}
