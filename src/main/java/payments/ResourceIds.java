package payments;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResourceIds {
    public static int a = welrera.ru.commonapp.R.id.a;
    public static int b = welrera.ru.commonapp.R.id.b;
    public static int c = welrera.ru.commonapp.R.id.c;
    public static int d = welrera.ru.commonapp.R.id.d;
    public static int f = welrera.ru.commonapp.R.id.f;
    public static int g = welrera.ru.commonapp.R.id.g;
    public static int h = welrera.ru.commonapp.R.id.h;
    public static int i = welrera.ru.commonapp.R.id.i;
    public static int j = welrera.ru.commonapp.R.id.j;
    public static int k = welrera.ru.commonapp.R.id.k;
    public static int l = welrera.ru.commonapp.R.id.l;
    public static int m = welrera.ru.commonapp.R.id.m;
    public static int n = welrera.ru.commonapp.R.id.n;
    public static int o = welrera.ru.commonapp.R.id.o;
    public static int p = welrera.ru.commonapp.R.id.p;
    public static int q = welrera.ru.commonapp.R.id.q;
    public static int r = welrera.ru.commonapp.R.id.r;
    public static int s = welrera.ru.commonapp.R.id.s;
    public static int t = welrera.ru.commonapp.R.id.t;
    public static int u = welrera.ru.commonapp.R.id.u;
}
