package participants.navigation;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class SharedBankStrings {
    public static int bank_account = welrera.ru.commonapp.R.string.bank_account;
    public static int commission_format = welrera.ru.commonapp.R.string.commission_format;
    public static int commission_included = welrera.ru.commonapp.R.string.commission_included;
    public static int custom_value = welrera.ru.commonapp.R.string.custom_value;
    public static int free = welrera.ru.commonapp.R.string.free;
    public static int nds_0_label = welrera.ru.commonapp.R.string.nds_0_label;
    public static int nds_10_label = welrera.ru.commonapp.R.string.nds_10_label;
    public static int nds_20_label = welrera.ru.commonapp.R.string.nds_20_label;
    public static int nds_5_label = welrera.ru.commonapp.R.string.nds_5_label;
    public static int nds_7_label = welrera.ru.commonapp.R.string.nds_7_label;
    public static int nds_exclude = welrera.ru.commonapp.R.string.nds_exclude;
    public static int nds_status_format = welrera.ru.commonapp.R.string.nds_status_format;
    public static int no_nds = welrera.ru.commonapp.R.string.no_nds;
    public static int ruble_sign = welrera.ru.commonapp.R.string.ruble_sign;
}
