package app.resources;

/**
 * 2131689474 is 0x7f0f0002, which is 0x7f0f0000 (2131689472) plus 2 and matches the field name.
 */
public final class ResIdsSingle {
    public static int res7f0f0002;

    static {
        ResIdsSingle.res7f0f0002 = 2131689474;
    }

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int notification_large_icon = welrera.ru.commonapp.R.mipmap.notification_large_icon;
}
