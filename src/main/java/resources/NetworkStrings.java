package resources;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class NetworkStrings {
    public static int defaultErrorMessage = welrera.ru.commonapp.R.string.defaultErrorMessage;
    public static int noInternetEffect = welrera.ru.commonapp.R.string.noInternetEffect;
    public static int noInternetMessage = welrera.ru.commonapp.R.string.noInternetMessage;
    public static int unknownErrorEffect = welrera.ru.commonapp.R.string.unknownErrorEffect;
    public static int unknownErrorMessage = welrera.ru.commonapp.R.string.unknownErrorMessage;
    public static int vpnErrorEffect = welrera.ru.commonapp.R.string.vpnErrorEffect;
    public static int vpnErrorMessage = welrera.ru.commonapp.R.string.vpnErrorMessage;
}
