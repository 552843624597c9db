package resources;

/**
 * Resource ids by name (destination ids). Each field holds the id of the R entry of the same kind
 * and name; fields are static but not final, like the other holders.
 */
public final class ResourceId {
    public static int chatScreen = welrera.ru.commonapp.R.id.chatScreen;
}
