/*
 * Holds layout resource ids as public static ints: twenty numbered fields with fixed literal
 * values in ascending order, then named fields copied from welrera.ru.commonapp.R.layout when the
 * class is initialized.
 */
package resources;

public final class LayoutRes2 {

    /**
     * Nothing ties these literals to R, so they do not follow if R's values change. They are also
     * not final, so any assignment elsewhere changes what later readers get.
     */
    public static int layout1 = 2131558478;

    public static int layout2 = 2131558534;

    public static int layout3 = 2131558537;

    public static int layout4 = 2131558567;

    public static int layout5 = 2131558609;

    public static int layout6 = 2131558695;

    public static int layout7 = 2131558812;

    public static int layout8 = 2131558813;

    public static int layout9 = 2131558908;

    public static int layout10 = 2131558978;

    public static int layout11 = 2131559006;

    public static int layout12 = 2131559022;

    public static int layout13 = 2131559085;

    public static int layout14 = 2131559089;

    public static int layout15 = 2131559095;

    public static int layout16 = 2131559096;

    public static int layout17 = 2131559107;

    public static int layout18 = 2131559120;

    public static int layout19 = 2131559124;

    public static int layout20 = 2131559128;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int empty_state_placeholder = welrera.ru.commonapp.R.layout.empty_state_placeholder;
    /**
     * Unlike the other named fields, itemFieldLayout does not share its R name: it reads
     * R.layout.item_field_layout, so searching for one name will not find the other.
     */
    public static int itemFieldLayout = welrera.ru.commonapp.R.layout.item_field_layout;
    public static int layout_five_fields = welrera.ru.commonapp.R.layout.layout_five_fields;
    public static int layout_four_fields = welrera.ru.commonapp.R.layout.layout_four_fields;
    public static int swipe_item = welrera.ru.commonapp.R.layout.swipe_item;
}
