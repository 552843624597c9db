package app.resources4;

/**
 * Non-final static ints, so callers read them at run time instead of having them inlined.
 */
public final class LayoutIds {
    public static int layout_7f0d013d=2131558717;
    public static int layout_7f0d0188=2131558792;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int paymentForm = welrera.ru.commonapp.R.layout.payment_form;
}
