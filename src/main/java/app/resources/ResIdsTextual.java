/*
 * Holds style and string resource ids as public static int fields. Numbered fields are set to
 * fixed literals by the static block; named fields are then copied from the generated R class,
 * mostly from its style entries with a few string entries mixed in. All values are settled once
 * class initialization ends, and since none is final any code can reassign them afterwards.
 */
package app.resources;

public final class ResIdsTextual {
    /**
     * Field suffixes are the hexadecimal form of each value, not a running count: res7f140011
     * holds 0x7f140011 = 2132017169, and the jump to res7f14050f (2132018447) shows the numbered
     * entries are sparse.
     */
    public static int res7f140011;
    public static int res7f140014;
    public static int res7f140016;
    public static int res7f14011f;
    public static int res7f14012d;
    public static int res7f140132;
    public static int res7f140137;
    public static int res7f14017c;
    public static int res7f140183;
    public static int res7f14018e;
    public static int res7f1401a8;
    public static int res7f140283;
    public static int res7f1402a7;
    public static int res7f1402a9;
    public static int res7f1402aa;
    public static int res7f1402ae;
    public static int res7f1402af;
    public static int res7f1402b3;
    public static int res7f1402b7;
    public static int res7f14050f;
    public static int res7f140512;

    static {
        // This block runs before the named field initializers below because Java runs static
        // initializers in source order; a reader during initialization sees 0 for any field not
        // yet assigned.
        ResIdsTextual.res7f140011 = 2132017169;
        ResIdsTextual.res7f140014 = 2132017172;
        ResIdsTextual.res7f140016 = 2132017174;
        ResIdsTextual.res7f14011f = 2132017439;
        ResIdsTextual.res7f14012d = 2132017453;
        ResIdsTextual.res7f140132 = 2132017458;
        ResIdsTextual.res7f140137 = 2132017463;
        ResIdsTextual.res7f14017c = 2132017532;
        ResIdsTextual.res7f140183 = 2132017539;
        ResIdsTextual.res7f14018e = 2132017550;
        ResIdsTextual.res7f1401a8 = 2132017576;
        ResIdsTextual.res7f140283 = 2132017795;
        ResIdsTextual.res7f1402a7 = 2132017831;
        ResIdsTextual.res7f1402a9 = 2132017833;
        ResIdsTextual.res7f1402aa = 2132017834;
        ResIdsTextual.res7f1402ae = 2132017838;
        ResIdsTextual.res7f1402af = 2132017839;
        ResIdsTextual.res7f1402b3 = 2132017843;
        ResIdsTextual.res7f1402b7 = 2132017847;
        ResIdsTextual.res7f14050f = 2132018447;
        ResIdsTextual.res7f140512 = 2132018450;
    }

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int BottomSheetDialogTheme = welrera.ru.commonapp.R.style.BottomSheetDialogTheme;
    public static int DownloadDialogTheme = welrera.ru.commonapp.R.style.DownloadDialogTheme;
    public static int WidgetSubtitle = welrera.ru.commonapp.R.style.WidgetSubtitle;
    public static int WidgetSubtitleSmall = welrera.ru.commonapp.R.style.WidgetSubtitleSmall;
    public static int actionViewTheme = welrera.ru.commonapp.R.style.actionViewTheme;
    public static int activationTitleAppearance = welrera.ru.commonapp.R.style.activationTitleAppearance;
    public static int alertDialogTheme = welrera.ru.commonapp.R.style.alertDialogTheme;
    public static int bankErrorAppearance = welrera.ru.commonapp.R.style.bankErrorAppearance;
    public static int bottomSheetDialogTheme = welrera.ru.commonapp.R.style.bottomSheetDialogTheme;
    public static int bottomSheetStyle = welrera.ru.commonapp.R.style.bottomSheetStyle;
    /**
     * copiedToClipboard, emailSentMessage, ndsTitle, sendEmailEmptyTitle and sendEmailTitle come
     * from R.string; every other named field here comes from R.style.
     */
    public static int copiedToClipboard = welrera.ru.commonapp.R.string.copiedToClipboard;
    public static int datePickerTheme = welrera.ru.commonapp.R.style.datePickerTheme;
    /**
     * datePickerTheme and date_picker_dialog_theme, like valueAppearance and
     * value_text_appearance, are separate R entries despite similar names; pick by the exact R
     * name.
     */
    public static int date_picker_dialog_theme = welrera.ru.commonapp.R.style.date_picker_dialog_theme;
    public static int dialogTheme = welrera.ru.commonapp.R.style.dialogTheme;
    public static int emailSentMessage = welrera.ru.commonapp.R.string.emailSentMessage;
    public static int label_text_appearance = welrera.ru.commonapp.R.style.label_text_appearance;
    public static int loadingDialogStyle = welrera.ru.commonapp.R.style.loadingDialogStyle;
    public static int ndsTitle = welrera.ru.commonapp.R.string.ndsTitle;
    public static int prefixAppearance = welrera.ru.commonapp.R.style.prefixAppearance;
    public static int schedulePrefixAppearance = welrera.ru.commonapp.R.style.schedulePrefixAppearance;
    public static int scheduleValueAppearance = welrera.ru.commonapp.R.style.scheduleValueAppearance;
    public static int sendEmailEmptyTitle = welrera.ru.commonapp.R.string.sendEmailEmptyTitle;
    public static int sendEmailTitle = welrera.ru.commonapp.R.string.sendEmailTitle;
    public static int valueAppearance = welrera.ru.commonapp.R.style.valueAppearance;
    public static int value_text_appearance = welrera.ru.commonapp.R.style.value_text_appearance;
    public static int widgetSubtitle = welrera.ru.commonapp.R.style.widgetSubtitle;
    public static int widgetTitleLarge = welrera.ru.commonapp.R.style.widgetTitleLarge;
    public static int widgetTitleMedium = welrera.ru.commonapp.R.style.widgetTitleMedium;
    public static int widgetTitleSmall = welrera.ru.commonapp.R.style.widgetTitleSmall;
}
