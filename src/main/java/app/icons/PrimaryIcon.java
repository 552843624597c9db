/*
 * Holds a single public, non-final static int any code may reassign.
 */
package app.icons;

public final class PrimaryIcon {
    public static int resId = 2130837543;
}
