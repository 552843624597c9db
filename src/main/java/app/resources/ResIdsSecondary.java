/*
 * Holds menu and string resource ids in public static int fields: numbered fields get fixed
 * literals in the static block, then named fields copy entries from the generated R class.
 */
package app.resources;

public final class ResIdsSecondary {
    public static int res7f0e0000;
    public static int res7f0e0002;
    public static int res7f0e0003;
    public static int res7f0e0004;
    public static int res7f0e0005;
    public static int res7f0e000d;
    public static int res7f0e000e;
    public static int res7f0e0011;
    public static int res7f0e0012;

    static {
        // Each literal is its field's name suffix in decimal: res7f0e0000 is 0x7f0e0000 =
        // 2131623936, and res7f0e0012 adds 0x12, giving 2131623954.
        ResIdsSecondary.res7f0e0000 = 2131623936;
        ResIdsSecondary.res7f0e0002 = 2131623938;
        ResIdsSecondary.res7f0e0003 = 2131623939;
        ResIdsSecondary.res7f0e0004 = 2131623940;
        ResIdsSecondary.res7f0e0005 = 2131623941;
        ResIdsSecondary.res7f0e000d = 2131623949;
        ResIdsSecondary.res7f0e000e = 2131623950;
        ResIdsSecondary.res7f0e0011 = 2131623953;
        ResIdsSecondary.res7f0e0012 = 2131623954;
    }

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int documentMenu = welrera.ru.commonapp.R.menu.document_menu;
    /**
     * fileDeleted and noAppToOpenFile read R.string, not R.menu, so they name text even though
     * they sit among the menu ids.
     */
    public static int fileDeleted = welrera.ru.commonapp.R.string.fileDeleted;
    public static int menu_change_scheduled_statement = welrera.ru.commonapp.R.menu.menu_change_scheduled_statement;
    public static int menu_filter = welrera.ru.commonapp.R.menu.menu_filter;
    public static int menu_torch = welrera.ru.commonapp.R.menu.menu_torch;
    public static int noAppToOpenFile = welrera.ru.commonapp.R.string.noAppToOpenFile;
    public static int resetMenu = welrera.ru.commonapp.R.menu.reset_menu;
}
