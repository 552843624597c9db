package resources;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StringResources {
    public static int AGREEMENT_LINK = welrera.ru.commonapp.R.string.AGREEMENT_LINK;
    public static int AGREEMENT_TEXT = welrera.ru.commonapp.R.string.AGREEMENT_TEXT;
    public static int EXIT_DIALOG_BUTTON = welrera.ru.commonapp.R.string.EXIT_DIALOG_BUTTON;
    public static int EXIT_DIALOG_MESSAGE = welrera.ru.commonapp.R.string.EXIT_DIALOG_MESSAGE;
    public static int EXIT_DIALOG_TITLE = welrera.ru.commonapp.R.string.EXIT_DIALOG_TITLE;
    public static int FINAL_BUTTON = welrera.ru.commonapp.R.string.FINAL_BUTTON;
    public static int FINAL_DESCRIPTION = welrera.ru.commonapp.R.string.FINAL_DESCRIPTION;
    public static int FINAL_FALLBACK = welrera.ru.commonapp.R.string.FINAL_FALLBACK;
    public static int FINAL_TITLE = welrera.ru.commonapp.R.string.FINAL_TITLE;
    public static int PAYMENT_PURPOSE_HELPER = welrera.ru.commonapp.R.string.PAYMENT_PURPOSE_HELPER;
    public static int PDF_DESCRIPTION = welrera.ru.commonapp.R.string.PDF_DESCRIPTION;
    public static int PDF_FILE_NAME = welrera.ru.commonapp.R.string.PDF_FILE_NAME;
    public static int PDF_TITLE = welrera.ru.commonapp.R.string.PDF_TITLE;
    public static int TOOLBAR_TITLE = welrera.ru.commonapp.R.string.TOOLBAR_TITLE;
}
