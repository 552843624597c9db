package resources;

/**
 * Non-final static ints. Values rise with the field number.
 */
public final class StyleRes2 {

    public static int style1 = 2132017439;

    public static int style2 = 2132017576;

    public static int style3 = 2132017796;

    public static int style4 = 2132017826;

    public static int style5 = 2132017827;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int LorriRio_Dialog = welrera.ru.commonapp.R.style.LorriRio_Dialog;
}
