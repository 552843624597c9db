/*
 * Copies view and destination ids from welrera.ru.commonapp.R.id into static fields, so other code
 * can read them as Ids.toolbar and the like. The values are read from R.id when the class is
 * initialised. Because the fields are not final, they are not compile-time constants: they cannot
 * serve as switch case labels or annotation values, and any assignment to one is seen by every
 * later reader.
 */
package wellero;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Ids {
    /**
     * Each initialiser reads the matching R.id field once, during static initialisation of Ids,
     * and the field keeps that int from then on unless something assigns it.
     */
    public static int app_bar = welrera.ru.commonapp.R.id.app_bar;
    public static int caption_text = welrera.ru.commonapp.R.id.caption_text;
    public static int cards_item = welrera.ru.commonapp.R.id.cards_item;
    public static int collapsing_toolbar = welrera.ru.commonapp.R.id.collapsing_toolbar;
    public static int content_frame = welrera.ru.commonapp.R.id.content_frame;
    public static int content_layout = welrera.ru.commonapp.R.id.content_layout;
    public static int deposit_item = welrera.ru.commonapp.R.id.deposit_item;
    public static int details_divider = welrera.ru.commonapp.R.id.details_divider;
    public static int details_toolbar = welrera.ru.commonapp.R.id.details_toolbar;
    public static int footer_layout = welrera.ru.commonapp.R.id.footer_layout;
    public static int fragment_container = welrera.ru.commonapp.R.id.fragment_container;
    public static int history_item = welrera.ru.commonapp.R.id.history_item;
    public static int loans_item = welrera.ru.commonapp.R.id.loans_item;
    public static int menu_divider = welrera.ru.commonapp.R.id.menu_divider;
    /**
     * The menu_item fields are sorted alphabetically by their spelled-out number, not numerically,
     * so eighteen sits right after eight and two comes last.
     */
    public static int menu_item_eight = welrera.ru.commonapp.R.id.menu_item_eight;
    public static int menu_item_eighteen = welrera.ru.commonapp.R.id.menu_item_eighteen;
    public static int menu_item_eleven = welrera.ru.commonapp.R.id.menu_item_eleven;
    public static int menu_item_fifteen = welrera.ru.commonapp.R.id.menu_item_fifteen;
    public static int menu_item_five = welrera.ru.commonapp.R.id.menu_item_five;
    public static int menu_item_four = welrera.ru.commonapp.R.id.menu_item_four;
    public static int menu_item_nine = welrera.ru.commonapp.R.id.menu_item_nine;
    public static int menu_item_seven = welrera.ru.commonapp.R.id.menu_item_seven;
    public static int menu_item_seventeen = welrera.ru.commonapp.R.id.menu_item_seventeen;
    public static int menu_item_six = welrera.ru.commonapp.R.id.menu_item_six;
    public static int menu_item_sixteen = welrera.ru.commonapp.R.id.menu_item_sixteen;
    public static int menu_item_ten = welrera.ru.commonapp.R.id.menu_item_ten;
    public static int menu_item_thirteen = welrera.ru.commonapp.R.id.menu_item_thirteen;
    public static int menu_item_twelve = welrera.ru.commonapp.R.id.menu_item_twelve;
    public static int menu_item_two = welrera.ru.commonapp.R.id.menu_item_two;
    public static int payments_item = welrera.ru.commonapp.R.id.payments_item;
    public static int scroll_view = welrera.ru.commonapp.R.id.scroll_view;
    public static int section_layout = welrera.ru.commonapp.R.id.section_layout;
    public static int separator_view = welrera.ru.commonapp.R.id.separator_view;
    public static int templates_item = welrera.ru.commonapp.R.id.templates_item;
    public static int title_text = welrera.ru.commonapp.R.id.title_text;
    public static int toolbar = welrera.ru.commonapp.R.id.toolbar;
    public static int transfers_item = welrera.ru.commonapp.R.id.transfers_item;
    /**
     * These last three fields fall outside the alphabetical order of the list above, so a name
     * search should not stop at transfers_item.
     */
    public static int refill_title = welrera.ru.commonapp.R.id.refill_title;
    public static int space_refill = welrera.ru.commonapp.R.id.space_refill;
    public static int old_toolbar = welrera.ru.commonapp.R.id.old_toolbar;
}
