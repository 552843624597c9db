package resources;

/**
 * Resource ids by name (drawable ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class DrawableRes {
    public static int attachment_20_brand = welrera.ru.commonapp.R.drawable.attachment_20_brand;
    public static int bankPlaceholder = welrera.ru.commonapp.R.drawable.bank_placeholder;
    public static int dialogImage = welrera.ru.commonapp.R.drawable.dialog_image;
    public static int divider = welrera.ru.commonapp.R.drawable.divider;
    public static int failureImage = welrera.ru.commonapp.R.drawable.failure_image;
    public static int material_content_background = welrera.ru.commonapp.R.drawable.material_content_background;
    public static int modalImage = welrera.ru.commonapp.R.drawable.modal_image;
    public static int newYearFailureImage = welrera.ru.commonapp.R.drawable.new_year_failure_image;
    public static int newYearSuccessImage = welrera.ru.commonapp.R.drawable.new_year_success_image;
    public static int share2_16 = welrera.ru.commonapp.R.drawable.share2_16;
    public static int successImage = welrera.ru.commonapp.R.drawable.success_image;
}
