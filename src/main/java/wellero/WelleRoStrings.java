package wellero;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class WelleRoStrings {
    public static int cameraPermissionDenied = welrera.ru.commonapp.R.string.cameraPermissionDenied;
}
