/*
 * Holds integer resource ids in public static fields: numbered fields get fixed literals in the
 * static block, and named fields copy plural entries from the generated R class, all during class
 * initialization.
 */
package app.resources;

public final class ResIdsRange {
    /**
     * Each numbered field's value is the hexadecimal number in its name written in decimal:
     * res7f110000 holds 0x7f110000 = 2131820544, and res7f110013 holds that plus 0x13, 2131820563;
     * name and value must stay in step.
     */
    public static int res7f110000;
    public static int res7f110001;
    public static int res7f110002;
    public static int res7f110004;
    public static int res7f110005;
    public static int res7f110006;
    public static int res7f110007;
    public static int res7f110008;
    public static int res7f110009;
    public static int res7f11000a;
    public static int res7f11000b;
    public static int res7f11000c;
    public static int res7f11000d;
    public static int res7f11000e;
    public static int res7f11000f;
    public static int res7f110010;
    public static int res7f110011;
    public static int res7f110012;
    public static int res7f110013;

    static {
        // Static initializers run in source order, so these assignments finish before the named
        // fields below are read; a reader during initialization sees 0 for any field not yet set.
        ResIdsRange.res7f110000 = 2131820544;
        ResIdsRange.res7f110001 = 2131820545;
        ResIdsRange.res7f110002 = 2131820546;
        ResIdsRange.res7f110004 = 2131820548;
        ResIdsRange.res7f110005 = 2131820549;
        ResIdsRange.res7f110006 = 2131820550;
        ResIdsRange.res7f110007 = 2131820551;
        ResIdsRange.res7f110008 = 2131820552;
        ResIdsRange.res7f110009 = 2131820553;
        ResIdsRange.res7f11000a = 2131820554;
        ResIdsRange.res7f11000b = 2131820555;
        ResIdsRange.res7f11000c = 2131820556;
        ResIdsRange.res7f11000d = 2131820557;
        ResIdsRange.res7f11000e = 2131820558;
        ResIdsRange.res7f11000f = 2131820559;
        ResIdsRange.res7f110010 = 2131820560;
        ResIdsRange.res7f110011 = 2131820561;
        ResIdsRange.res7f110012 = 2131820562;
        ResIdsRange.res7f110013 = 2131820563;
    }

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int checking_obdator_limit = welrera.ru.commonapp.R.plurals.checking_obdator_limit;
    /**
     * Each value is an int copied once at class initialization, so a later reassignment of the R
     * field would not show here.
     */
    public static int checking_retry_delay = welrera.ru.commonapp.R.plurals.checking_retry_delay;
    public static int d = welrera.ru.commonapp.R.plurals.d;
    public static int deposit_period = welrera.ru.commonapp.R.plurals.deposit_period;
    public static int hours = welrera.ru.commonapp.R.plurals.hours;
    public static int minutes = welrera.ru.commonapp.R.plurals.minutes;
    public static int seconds = welrera.ru.commonapp.R.plurals.seconds;
    public static int validating_retry_delay = welrera.ru.commonapp.R.plurals.validating_retry_delay;
}
