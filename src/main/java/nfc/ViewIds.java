package nfc;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ViewIds {
    public static int a = welrera.ru.commonapp.R.id.a;
    public static int b = welrera.ru.commonapp.R.id.b;
    public static int c = welrera.ru.commonapp.R.id.c;
    public static int d = welrera.ru.commonapp.R.id.d;
}
