package participants.navigation;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ItemLayouts {
    public static int MERCHANT_CATEGORY_CODE_ITEM = welrera.ru.commonapp.R.layout.merchant_category_code_item;
    public static int MERCHANT_CATEGORY_LIST_ITEM = welrera.ru.commonapp.R.layout.merchant_category_list_item;
}
