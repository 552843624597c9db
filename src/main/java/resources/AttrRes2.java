package resources;

/**
 * Static but not final, so these are not compile-time constants and cannot be switch case labels.
 */
public final class AttrRes2 {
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
}
