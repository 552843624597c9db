package app.resources;

/**
 * Resource ids by name (theme attribute ids) for the status and amount colors of list rows. Each
 * field holds the id of the R entry of the same kind and name; fields are static but not final,
 * like the other holders.
 */
public final class Color {
    public static int negative = welrera.ru.commonapp.R.attr.negative;
    public static int neutral = welrera.ru.commonapp.R.attr.neutral;
    public static int positive = welrera.ru.commonapp.R.attr.positive;
}
