/*
 * Holds styleable data for custom views. Each int[] field is an attribute list for
 * obtainStyledAttributes, and each int field is an index into the TypedArray built from one such
 * list. An index only has meaning with the array of its own view, so ChatSearchBox_title must be
 * read from a TypedArray obtained with ChatSearchBox, not with EmptyStateView. The array fields
 * hold the same array objects as R, since Java assignment copies the reference, so writing to an
 * element changes it for every reader.
 */
package resources;

/**
 * Resource ids by name (styleable arrays and indices). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class MoneyEditTextStyleable {
    /**
     * BottomSheetMenuItem has no prefixed index fields in this class; its indices are iconAttr and
     * textAttr at the end.
     */
    public static int[] BottomSheetMenuItem = welrera.ru.commonapp.R.styleable.BottomSheetMenuItem;
    public static int[] ButtonWithLoading = welrera.ru.commonapp.R.styleable.ButtonWithLoading;
    public static int ButtonWithLoading_button_text = welrera.ru.commonapp.R.styleable.ButtonWithLoading_button_text;
    public static int[] ChatSearchBox = welrera.ru.commonapp.R.styleable.ChatSearchBox;
    public static int ChatSearchBox_actionButtonGlyph = welrera.ru.commonapp.R.styleable.ChatSearchBox_actionButtonGlyph;
    public static int ChatSearchBox_assistant = welrera.ru.commonapp.R.styleable.ChatSearchBox_assistant;
    public static int ChatSearchBox_hideActionButton = welrera.ru.commonapp.R.styleable.ChatSearchBox_hideActionButton;
    public static int ChatSearchBox_searchBoxHint = welrera.ru.commonapp.R.styleable.ChatSearchBox_searchBoxHint;
    public static int ChatSearchBox_searchGlyph = welrera.ru.commonapp.R.styleable.ChatSearchBox_searchGlyph;
    public static int ChatSearchBox_title = welrera.ru.commonapp.R.styleable.ChatSearchBox_title;
    public static int[] EmptyStateView = welrera.ru.commonapp.R.styleable.EmptyStateView;
    public static int EmptyStateView_description = welrera.ru.commonapp.R.styleable.EmptyStateView_description;
    public static int EmptyStateView_illustration = welrera.ru.commonapp.R.styleable.EmptyStateView_illustration;
    /**
     * EmptyStateView_title and NotificationBannerView_title share an attribute name but are
     * separate indices, each valid only with its own array, so one must not stand in for the
     * other.
     */
    public static int EmptyStateView_title = welrera.ru.commonapp.R.styleable.EmptyStateView_title;
    public static int[] NotificationBannerView = welrera.ru.commonapp.R.styleable.NotificationBannerView;
    public static int NotificationBannerView_actionText = welrera.ru.commonapp.R.styleable.NotificationBannerView_actionText;
    public static int NotificationBannerView_actionTextRight = welrera.ru.commonapp.R.styleable.NotificationBannerView_actionTextRight;
    public static int NotificationBannerView_description = welrera.ru.commonapp.R.styleable.NotificationBannerView_description;
    public static int NotificationBannerView_notificationType = welrera.ru.commonapp.R.styleable.NotificationBannerView_notificationType;
    public static int NotificationBannerView_title = welrera.ru.commonapp.R.styleable.NotificationBannerView_title;
    /**
     * PaymentInputView has the most index fields here, ten. All of them go with this array only.
     */
    public static int[] PaymentInputView = welrera.ru.commonapp.R.styleable.PaymentInputView;
    public static int PaymentInputView_errorEnabled = welrera.ru.commonapp.R.styleable.PaymentInputView_errorEnabled;
    public static int PaymentInputView_helperEnabled = welrera.ru.commonapp.R.styleable.PaymentInputView_helperEnabled;
    public static int PaymentInputView_hint = welrera.ru.commonapp.R.styleable.PaymentInputView_hint;
    public static int PaymentInputView_imeOptions = welrera.ru.commonapp.R.styleable.PaymentInputView_imeOptions;
    public static int PaymentInputView_inputType = welrera.ru.commonapp.R.styleable.PaymentInputView_inputType;
    public static int PaymentInputView_maxLength = welrera.ru.commonapp.R.styleable.PaymentInputView_maxLength;
    public static int PaymentInputView_readOnly = welrera.ru.commonapp.R.styleable.PaymentInputView_readOnly;
    public static int PaymentInputView_suffix = welrera.ru.commonapp.R.styleable.PaymentInputView_suffix;
    public static int PaymentInputView_textAppearance = welrera.ru.commonapp.R.styleable.PaymentInputView_textAppearance;
    public static int PaymentInputView_validateTrigger = welrera.ru.commonapp.R.styleable.PaymentInputView_validateTrigger;
    /**
     * SmsAndPinFields has a single index field, SmsAndPinFields_fourDigits, and it goes with this
     * array.
     */
    public static int[] SmsAndPinFields = welrera.ru.commonapp.R.styleable.SmsAndPinFields;
    public static int SmsAndPinFields_fourDigits = welrera.ru.commonapp.R.styleable.SmsAndPinFields_fourDigits;
    public static int[] StatusView = welrera.ru.commonapp.R.styleable.StatusView;
    public static int StatusView_message = welrera.ru.commonapp.R.styleable.StatusView_message;
    public static int StatusView_status = welrera.ru.commonapp.R.styleable.StatusView_status;
    public static int[] SwipeToDismissLayout = welrera.ru.commonapp.R.styleable.SwipeToDismissLayout;
    public static int SwipeToDismissLayout_dismissThreshold = welrera.ru.commonapp.R.styleable.SwipeToDismissLayout_dismissThreshold;
    /**
     * activeColorAttr and inactiveColorAttr are indices of the ItemFieldView array, which is
     * exposed below as itemFieldAttrs, so read them from a TypedArray obtained with
     * itemFieldAttrs.
     */
    public static int activeColorAttr = welrera.ru.commonapp.R.styleable.ItemFieldView_activeColor;
    /**
     * iconAttr is the BottomSheetMenuItem_icon index. It belongs with the BottomSheetMenuItem
     * array declared at the top, not with the ItemFieldView indices around it.
     */
    public static int iconAttr = welrera.ru.commonapp.R.styleable.BottomSheetMenuItem_icon;
    public static int inactiveColorAttr = welrera.ru.commonapp.R.styleable.ItemFieldView_inactiveColor;
    public static int[] itemFieldAttrs = welrera.ru.commonapp.R.styleable.ItemFieldView;
    /**
     * textAttr is the BottomSheetMenuItem_text index, for the same array as iconAttr.
     */
    public static int textAttr = welrera.ru.commonapp.R.styleable.BottomSheetMenuItem_text;
}
