package res;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Strings {
    public static int pdfErrorButton = welrera.ru.commonapp.R.string.pdfErrorButton;
    public static int pdfErrorHeader = welrera.ru.commonapp.R.string.pdfErrorHeader;
    public static int pdfErrorMessage = welrera.ru.commonapp.R.string.pdfErrorMessage;
    public static int sbpSettingsAgreement = welrera.ru.commonapp.R.string.sbpSettingsAgreement;
    public static int sbpSettingsAgreementRules = welrera.ru.commonapp.R.string.sbpSettingsAgreementRules;
    public static int sbpSettingsAgreementTariffs = welrera.ru.commonapp.R.string.sbpSettingsAgreementTariffs;
    public static int sbpSettingsTitle = welrera.ru.commonapp.R.string.sbpSettingsTitle;
}
