package resources;

/**
 * Resource ids by name (styleable arrays and indices). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Styleables {
    public static int[] MoneyEditText = welrera.ru.commonapp.R.styleable.MoneyEditText;
    public static int currencySymbol = welrera.ru.commonapp.R.styleable.MoneyEditText_currencySymbol;
}
