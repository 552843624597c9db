/*
 * One public static int, not final, so callers can overwrite it.
 */
package app.icons;

public final class SecondaryIcon {
    public static int resId = 2131232129;
}
