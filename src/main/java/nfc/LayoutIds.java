package nfc;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class LayoutIds {
    public static int a = welrera.ru.commonapp.R.layout.a;
}
