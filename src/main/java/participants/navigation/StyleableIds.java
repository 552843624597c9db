package participants.navigation;

/**
 * Resource ids by name (styleable arrays and indices). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StyleableIds {
    public static int defaultCountA1 = welrera.ru.commonapp.R.styleable.PaymentInputView_floatingHint;
    public static int defaultCountB1 = welrera.ru.commonapp.R.styleable.PaymentInputView_inputHint;
}
