package shared;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class SharedStrings {
    public static int pdfStubButton = welrera.ru.commonapp.R.string.pdfStubButton;
    public static int pdfStubHeader = welrera.ru.commonapp.R.string.pdfStubHeader;
    public static int pdfStubMessage = welrera.ru.commonapp.R.string.pdfStubMessage;
}
