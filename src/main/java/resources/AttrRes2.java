/*
 * Holds theme attribute ids as public static ints: twelve numbered fields with fixed literal
 * values, then named fields copied from welrera.ru.commonapp.R.attr when the class is initialized.
 */
package resources;

public final class AttrRes2 {
    /**
     * None of these fields are final, so an assignment anywhere changes the value every later
     * reader sees. The named fields below read R only once, when this class is first initialized.
     */
    public static int attr1 = 2130968839;
    public static int attr2 = 2130968840;
    public static int attr3 = 2130968841;
    public static int attr4 = 2130968846;
    public static int attr5 = 2130968848;
    public static int attr6 = 2130968882;
    public static int attr7 = 2130968904;
    public static int attr8 = 2130968907;
    public static int attr9 = 2130968908;
    public static int attr10 = 2130968911;
    public static int attr11 = 2130968912;
    public static int attr12 = 2130968913;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int activeColor = welrera.ru.commonapp.R.attr.activeColor;
    public static int colorPrimary = welrera.ru.commonapp.R.attr.colorPrimary;
    public static int contentPrimary = welrera.ru.commonapp.R.attr.contentPrimary;
    public static int errorTextColor = welrera.ru.commonapp.R.attr.errorTextColor;
    public static int inactiveColor = welrera.ru.commonapp.R.attr.inactiveColor;
    public static int infoTextColor = welrera.ru.commonapp.R.attr.infoTextColor;
    public static int successTextColor = welrera.ru.commonapp.R.attr.successTextColor;
    public static int surfaceNeutralSubtlest = welrera.ru.commonapp.R.attr.surfaceNeutralSubtlest;
    public static int warningTextColor = welrera.ru.commonapp.R.attr.warningTextColor;
}
