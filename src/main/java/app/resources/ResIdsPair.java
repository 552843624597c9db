package app.resources;

/**
 * 0x7f100000 is 2131755008, so suffixes 0x15 and 0x19 give 2131755029 and 2131755033.
 */
public final class ResIdsPair {
    public static int res7f100015;
    public static int res7f100019;

    static {
        ResIdsPair.res7f100015 = 2131755029;
        ResIdsPair.res7f100019 = 2131755033;
    }

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int authGraph = welrera.ru.commonapp.R.navigation.auth_graph;
    public static int confirmed = welrera.ru.commonapp.R.navigation.confirmed;
    public static int defaultGraph = welrera.ru.commonapp.R.navigation.default_graph;
    public static int registration_complete = welrera.ru.commonapp.R.navigation.registration_complete;
}
