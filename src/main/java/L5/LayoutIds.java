package L5;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class LayoutIds {
    public static int productListItem = welrera.ru.commonapp.R.layout.product_list_item;
}
