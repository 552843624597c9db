package app.resources4;

/**
 * View resource IDs as public static non-final ints. Callers read the current value at run time
 * rather than a compiled-in constant, and any code can reassign them.
 */
public final class ViewIds {
    public static int id_7f0a0a64=2131364452;
    public static int id_7f0a0a97=2131364503;
    public static int id_7f0a0aa4=2131364516;
    public static int id_7f0a0ae5=2131364581;
    public static int id_7f0a0ae7=2131364583;
    public static int id_7f0a0c3a=2131364922;
    public static int id_7f0a0c3b=2131364923;
    public static int id_7f0a0c3c=2131364924;
    public static int id_7f0a0c4b=2131364939;
    public static int id_7f0a0c5c=2131364956;
    public static int id_7f0a0e23=2131365411;
    public static int id_7f0a0e2f=2131365423;
    public static int id_7f0a0e30=2131365424;
    public static int id_7f0a0ec9=2131365577;

    /**
     * The values in each group ascend. Every value in this group is lower than those in the first
     * group.
     */
    public static int id_7f0a0072=2131361906;
    public static int id_7f0a0077=2131361911;
    public static int id_7f0a01dc=2131362268;
    public static int id_7f0a01e8=2131362280;
    public static int id_7f0a01eb=2131362283;
    public static int id_7f0a01ed=2131362285;
    public static int id_7f0a0208=2131362312;
    public static int id_7f0a0257=2131362391;
    public static int id_7f0a0258=2131362392;
    public static int id_7f0a0265=2131362405;
    public static int id_7f0a03e7=2131362791;
    public static int id_7f0a0413=2131362835;
    public static int id_7f0a0419=2131362841;
    public static int id_7f0a041a=2131362842;
    public static int id_7f0a04ea=2131363050;
    public static int id_7f0a0624=2131363364;
    public static int id_7f0a086b=2131363947;
    public static int id_7f0a086c=2131363948;
    public static int id_7f0a09c8=2131364296;
    public static int id_7f0a09c9=2131364297;
    public static int id_7f0a09dd=2131364317;
    public static int id_7f0a09e6=2131364326;
    public static int id_7f0a0a41=2131364417;
    public static int id_7f0a0a5e=2131364446;
    public static int id_7f0a0a60=2131364448;
    public static int id_7f0a0a62=2131364450;
}
