package participants.navigation;

/**
 * Item type ids of the merchant category lists by name (layout ids). As with the other holders,
 * each field holds the id of the R entry of the same name; fields are static but not final.
 */
public final class ItemTypes {
    public static int MERCHANT_CATEGORY_CODE_ITEM = welrera.ru.commonapp.R.layout.merchant_category_code_item;
    public static int MERCHANT_CATEGORY_LIST_ITEM = welrera.ru.commonapp.R.layout.merchant_category_list_item;
}
