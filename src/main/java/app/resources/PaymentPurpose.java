package app.resources;

/**
 * Resource ids by name (style ids) for the calendar dialog. Each field holds the id of the R entry
 * of the same kind; fields are static but not final, like the other holders.
 */
public final class PaymentPurpose {
    public static int theme = welrera.ru.commonapp.R.style.DatePickerDialogTheme;
}
