package resources;

/**
 * Resource ids by name (plural ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class PluralIds {
    public static int commonapp_desc_total_bank_account_time_fewMinutes = welrera.ru.commonapp.R.plurals.commonapp_desc_total_bank_account_time_fewMinutes;
    public static int commonapp_desc_total_bank_account_time_many_days = welrera.ru.commonapp.R.plurals.commonapp_desc_total_bank_account_time_many_days;
    public static int commonapp_desc_total_bank_account_time_many_hours = welrera.ru.commonapp.R.plurals.commonapp_desc_total_bank_account_time_many_hours;
}
