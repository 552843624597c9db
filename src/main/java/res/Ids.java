package res;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Ids {
    public static int action_download_statement = welrera.ru.commonapp.R.id.action_download_statement;
    public static int sbpDeleteDefaultBankFragment = welrera.ru.commonapp.R.id.sbpDeleteDefaultBankFragment;
    public static int sbpLinkingAccountFragment = welrera.ru.commonapp.R.id.sbpLinkingAccountFragment;
    public static int sbpOtherBankPaymentFragment = welrera.ru.commonapp.R.id.sbpOtherBankPaymentFragment;
    public static int sbpSettingsDefaultBankFragment = welrera.ru.commonapp.R.id.sbpSettingsDefaultBankFragment;
}
