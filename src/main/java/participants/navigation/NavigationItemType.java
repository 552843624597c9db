package participants.navigation;

/**
 * Item type ids of the account lists by name (layout ids). As with the other holders, each field
 * holds the id of the R entry of the same name; fields are static but not final.
 */
public final class NavigationItemType {
    public static int BANK_ACCOUNT_ITEM = welrera.ru.commonapp.R.layout.bank_account_item;
}
