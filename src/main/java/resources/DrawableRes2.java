/*
 * Holds drawable resource ids as public static ints. Thirty-six numbered fields carry fixed
 * literal values, followed by named fields copied from welrera.ru.commonapp.R.drawable when the
 * class is initialized. Nothing in this class maps a numbered field to a named one; readers pick a
 * field by name.
 */
package resources;

public final class DrawableRes2 {

    /**
     * Nothing ties these literals to R, so if the values in R change, these do not follow, while
     * the named fields below do.
     */
    public static int drawable1 = 2131231723;

    public static int drawable2 = 2131231737;

    public static int drawable3 = 2131231841;

    public static int drawable4 = 2131231873;

    public static int drawable5 = 2131231898;

    public static int drawable6 = 2131231960;

    public static int drawable7 = 2131231984;

    public static int drawable8 = 2131231985;

    public static int drawable9 = 2131231994;

    public static int drawable10 = 2131232126;

    /**
     * The values are not in field-number order. drawable1 through drawable10 ascend, and
     * drawable11 through drawable36 ascend again but lie entirely below drawable1. Code must not
     * derive one field from another by its index.
     */
    public static int drawable11 = 2131231016;

    public static int drawable12 = 2131231025;

    public static int drawable13 = 2131231078;

    public static int drawable14 = 2131231101;

    public static int drawable15 = 2131231480;

    public static int drawable16 = 2131231502;

    public static int drawable17 = 2131231522;

    public static int drawable18 = 2131231523;

    public static int drawable19 = 2131231548;

    public static int drawable20 = 2131231592;

    public static int drawable21 = 2131231633;

    public static int drawable22 = 2131231643;

    public static int drawable23 = 2131231644;

    public static int drawable24 = 2131231645;

    public static int drawable25 = 2131231663;

    public static int drawable26 = 2131231665;

    public static int drawable27 = 2131231666;

    public static int drawable28 = 2131231667;

    public static int drawable29 = 2131231669;

    public static int drawable30 = 2131231671;

    public static int drawable31 = 2131231672;

    public static int drawable32 = 2131231674;

    public static int drawable33 = 2131231676;

    public static int drawable34 = 2131231691;

    public static int drawable35 = 2131231711;

    public static int drawable36 = 2131231722;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int bg_banner_error = welrera.ru.commonapp.R.drawable.bg_banner_error;
    /**
     * Each named field has the same Java name as its R.drawable entry, and the reference must
     * resolve in welrera.ru.commonapp's R or this class fails to compile. Renaming a drawable
     * resource means updating the reference here too.
     */
    public static int bg_banner_info = welrera.ru.commonapp.R.drawable.bg_banner_info;
    public static int bg_banner_success = welrera.ru.commonapp.R.drawable.bg_banner_success;
    public static int bg_banner_warning = welrera.ru.commonapp.R.drawable.bg_banner_warning;
    public static int circle_slash = welrera.ru.commonapp.R.drawable.circle_slash;
    public static int contacts = welrera.ru.commonapp.R.drawable.contacts;
    public static int gear_24 = welrera.ru.commonapp.R.drawable.gear_24;
    /**
     * The bg_banner_, ic_banner_ and ic_status_ families each have exactly four variants: error,
     * info, success and warning. These are the same four suffixes as the text colour attributes in
     * AttrRes2, so a switch over those four states can select from any of these families.
     */
    public static int ic_banner_error = welrera.ru.commonapp.R.drawable.ic_banner_error;
    public static int ic_banner_info = welrera.ru.commonapp.R.drawable.ic_banner_info;
    public static int ic_banner_success = welrera.ru.commonapp.R.drawable.ic_banner_success;
    public static int ic_banner_warning = welrera.ru.commonapp.R.drawable.ic_banner_warning;
    public static int ic_clock_emoji = welrera.ru.commonapp.R.drawable.ic_clock_emoji;
    public static int ic_file = welrera.ru.commonapp.R.drawable.ic_file;
    public static int ic_html = welrera.ru.commonapp.R.drawable.ic_html;
    public static int ic_info_2 = welrera.ru.commonapp.R.drawable.ic_info_2;
    public static int ic_jpeg = welrera.ru.commonapp.R.drawable.ic_jpeg;
    public static int ic_pdf = welrera.ru.commonapp.R.drawable.ic_pdf;
    public static int ic_rar = welrera.ru.commonapp.R.drawable.ic_rar;
    public static int ic_status_error = welrera.ru.commonapp.R.drawable.ic_status_error;
    public static int ic_status_info = welrera.ru.commonapp.R.drawable.ic_status_info;
    public static int ic_status_success = welrera.ru.commonapp.R.drawable.ic_status_success;
    public static int ic_status_warning = welrera.ru.commonapp.R.drawable.ic_status_warning;
    public static int ic_txt = welrera.ru.commonapp.R.drawable.ic_txt;
    public static int ic_warning_20_amber900_22 = welrera.ru.commonapp.R.drawable.ic_warning_20_amber900_22;
    public static int ic_warning_20_green900_22 = welrera.ru.commonapp.R.drawable.ic_warning_20_green900_22;
    public static int ic_warning_20_red900_22 = welrera.ru.commonapp.R.drawable.ic_warning_20_red900_22;
    public static int ic_warning_20_shade500_22 = welrera.ru.commonapp.R.drawable.ic_warning_20_shade500_22;
    /**
     * This family's variants are ic_warning_bg, danger, success and warning rather than the
     * error/info/success/warning set used above. A lookup that builds names from those suffixes
     * would not find all four here.
     */
    public static int ic_warning_bg = welrera.ru.commonapp.R.drawable.ic_warning_bg;
    public static int ic_warning_danger_bg = welrera.ru.commonapp.R.drawable.ic_warning_danger_bg;
    public static int ic_warning_success_bg = welrera.ru.commonapp.R.drawable.ic_warning_success_bg;
    public static int ic_warning_warning_bg = welrera.ru.commonapp.R.drawable.ic_warning_warning_bg;
    public static int ic_xls = welrera.ru.commonapp.R.drawable.ic_xls;
    public static int ic_zip = welrera.ru.commonapp.R.drawable.ic_zip;
    /**
     * Numeric suffixes such as _24 are part of the resource names and must be kept verbatim when
     * referring to them.
     */
    public static int magnifying_glass_outlined_24 = welrera.ru.commonapp.R.drawable.magnifying_glass_outlined_24;
    public static int mail = welrera.ru.commonapp.R.drawable.mail;
    public static int no_results = welrera.ru.commonapp.R.drawable.no_results;
    public static int payments = welrera.ru.commonapp.R.drawable.payments;
    public static int plus_24 = welrera.ru.commonapp.R.drawable.plus_24;
    public static int search = welrera.ru.commonapp.R.drawable.search;
    public static int square_24 = welrera.ru.commonapp.R.drawable.square_24;
    public static int table_cells_24 = welrera.ru.commonapp.R.drawable.table_cells_24;
    public static int waiting = welrera.ru.commonapp.R.drawable.waiting;
}
