package resources;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResIdsInt {
    public static int accountBlocked = welrera.ru.commonapp.R.string.accountBlocked;
    public static int openChatAction = welrera.ru.commonapp.R.string.openChatAction;
}
