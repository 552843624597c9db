package participants.navigation;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class LayoutResources {
    public static int categorySelector = welrera.ru.commonapp.R.layout.fragment_category_selector;
}
