/*
 * Maps styleable names to the attribute arrays and indices that custom views read their XML
 * attributes with. Each int[] field is an attribute array to pass to obtainStyledAttributes. Each
 * int field is an index into the TypedArray that call returns, and it is valid only with the array
 * of the same R styleable. The int[] fields refer to the same array objects as R.styleable, so
 * writing an element changes what every reader of either one sees.
 */
package app.resources;

/**
 * Resource ids by name (styleable arrays and indices). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class StyleableAttrs {
    /**
     * BottomNavigationItemView_icon and BottomNavigationItemView_inactiveColor are indices into
     * the array declared on this line.
     */
    public static int[] BottomNavigationItemView = welrera.ru.commonapp.R.styleable.BottomNavigationItemView;
    public static int BottomNavigationItemView_icon = welrera.ru.commonapp.R.styleable.BottomNavigationItemView_icon;
    public static int BottomNavigationItemView_inactiveColor = welrera.ru.commonapp.R.styleable.BottomNavigationItemView_inactiveColor;
    /**
     * PLASTIC_CARD_VIEW reads the RenriVanView array, and its index is STYLE_RES further down,
     * which reads RenriVanView_cardStyle. The two must be used together even though their names do
     * not show it.
     */
    public static int[] PLASTIC_CARD_VIEW = welrera.ru.commonapp.R.styleable.RenriVanView;
    public static int[] PaymentCustomDropDown = welrera.ru.commonapp.R.styleable.PaymentCustomDropDown;
    public static int PaymentCustomDropDown_hintText = welrera.ru.commonapp.R.styleable.PaymentCustomDropDown_hintText;
    /**
     * Example of pairing: obtain the TypedArray with PaymentSwitchView, then read
     * typedArray.getBoolean(PaymentSwitchView_checked, fallback). Using that index with another
     * array would read an unrelated attribute.
     */
    public static int[] PaymentSwitchView = welrera.ru.commonapp.R.styleable.PaymentSwitchView;
    public static int PaymentSwitchView_checked = welrera.ru.commonapp.R.styleable.PaymentSwitchView_checked;
    public static int PaymentSwitchView_enabled = welrera.ru.commonapp.R.styleable.PaymentSwitchView_enabled;
    public static int PaymentSwitchView_icon = welrera.ru.commonapp.R.styleable.PaymentSwitchView_icon;
    public static int PaymentSwitchView_subtitle = welrera.ru.commonapp.R.styleable.PaymentSwitchView_subtitle;
    public static int PaymentSwitchView_title = welrera.ru.commonapp.R.styleable.PaymentSwitchView_title;
    public static int[] PlaybackView = welrera.ru.commonapp.R.styleable.PlaybackView;
    public static int PlaybackView_thumbHeight = welrera.ru.commonapp.R.styleable.PlaybackView_thumbHeight;
    public static int PlaybackView_thumbWidth = welrera.ru.commonapp.R.styleable.PlaybackView_thumbWidth;
    public static int PlaybackView_trackColor = welrera.ru.commonapp.R.styleable.PlaybackView_trackColor;
    public static int PlaybackView_trackHeight = welrera.ru.commonapp.R.styleable.PlaybackView_trackHeight;
    public static int[] PointInfoView = welrera.ru.commonapp.R.styleable.PointInfoView;
    public static int PointInfoView_image = welrera.ru.commonapp.R.styleable.PointInfoView_image;
    public static int[] RobotoButton = welrera.ru.commonapp.R.styleable.RobotoButton;
    public static int RobotoButton_typeface = welrera.ru.commonapp.R.styleable.RobotoButton_typeface;
    public static int[] RoundedProgressBar = welrera.ru.commonapp.R.styleable.RoundedProgressBar;
    public static int RoundedProgressBar_backgroundColor = welrera.ru.commonapp.R.styleable.RoundedProgressBar_backgroundColor;
    public static int RoundedProgressBar_progressColor = welrera.ru.commonapp.R.styleable.RoundedProgressBar_progressColor;
    public static int RoundedProgressBar_strokeWidth = welrera.ru.commonapp.R.styleable.RoundedProgressBar_strokeWidth;
    /**
     * STYLE_RES belongs with PLASTIC_CARD_VIEW above, not with the SimpleCaruselView entries next
     * to it.
     */
    public static int STYLE_RES = welrera.ru.commonapp.R.styleable.RenriVanView_cardStyle;
    public static int[] SimpleCaruselView = welrera.ru.commonapp.R.styleable.SimpleCaruselView;
    public static int SimpleCaruselView_flag = welrera.ru.commonapp.R.styleable.SimpleCaruselView_flag;
    /**
     * The VALIDATED_LAYOUT_* fields come from ValidatedLinearLayout, and the two indices below go
     * with VALIDATED_LAYOUT_STYLEABLE.
     */
    public static int[] VALIDATED_LAYOUT_STYLEABLE = welrera.ru.commonapp.R.styleable.ValidatedLinearLayout;
    public static int VALIDATED_LAYOUT_errorMessage = welrera.ru.commonapp.R.styleable.ValidatedLinearLayout_errorMessage;
    public static int VALIDATED_LAYOUT_showErrors = welrera.ru.commonapp.R.styleable.ValidatedLinearLayout_showErrors;
    public static int[] VoicePlayerControl = welrera.ru.commonapp.R.styleable.VoicePlayerControl;
    public static int VoicePlayerControl_layout = welrera.ru.commonapp.R.styleable.VoicePlayerControl_layout;
    /**
     * extraButtonIcon is listed before its array, extraButtonStyleable; it, extraButtonTintIcon
     * and extraButtonTitle are indices into the ExtraButton array.
     */
    public static int extraButtonIcon = welrera.ru.commonapp.R.styleable.ExtraButton_icon;
    public static int[] extraButtonStyleable = welrera.ru.commonapp.R.styleable.ExtraButton;
    public static int extraButtonTintIcon = welrera.ru.commonapp.R.styleable.ExtraButton_tintIcon;
    public static int extraButtonTitle = welrera.ru.commonapp.R.styleable.ExtraButton_title;
    public static int[] minLengthValidator = welrera.ru.commonapp.R.styleable.MinLengthValidator;
    public static int minLengthValidatorMinLength = welrera.ru.commonapp.R.styleable.MinLengthValidator_minLength;
    /**
     * sumViewType is an index into sumViewStyleable; both are read from AdditionalSumView.
     */
    public static int[] sumViewStyleable = welrera.ru.commonapp.R.styleable.AdditionalSumView;
    public static int sumViewType = welrera.ru.commonapp.R.styleable.AdditionalSumView_sumType;
}
