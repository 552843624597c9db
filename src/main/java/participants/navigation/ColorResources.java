package participants.navigation;

/**
 * Resource ids by name (colour ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ColorResources {
    public static int disabledText = welrera.ru.commonapp.R.color.disabledText;
    public static int enabledText = welrera.ru.commonapp.R.color.enabledText;
}
