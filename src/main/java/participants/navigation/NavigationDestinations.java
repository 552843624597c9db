package participants.navigation;

/**
 * Resource ids by name (navigation destination ids). Each field holds the id of the R entry of the
 * same kind and name; fields are static but not final, like the other holders.
 */
public final class NavigationDestinations {
    public static int categorySelector = welrera.ru.commonapp.R.id.categorySelectorFragment;
    public static int subCategorySelector = welrera.ru.commonapp.R.id.subCategorySelector;
}
