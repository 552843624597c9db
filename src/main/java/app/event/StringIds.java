/*
 * Gathers Android string resource ids into static int fields that other code reads by name. Each
 * field copies its value from an R.string entry once, when the class is first initialized, and
 * nothing in this class computes or changes them afterwards.
 */
package app.event;

/**
 * The fields are static but not final, so they are not compile-time constants: they cannot be used
 * as switch case labels or annotation arguments. Any assignment to one changes the id seen by
 * every later reader.
 */
public final class StringIds {
    /**
     * This group names R with no package and no import, so it resolves to the R class of app.event
     * itself.
     */
    public static int phoneCameraPermission = R.string.phone_camera_permission;
    public static int qrScanIncorrectError = R.string.qr_scan_incorrect_error;
    public static int qrScanUnknownBookError = R.string.qr_scan_unknown_book_error;
    public static int qrScanUnreadError = R.string.qr_scan_unread_error;
    public static int touchAccount = R.string.touch_account;
    public static int offerButtonActivate = R.string.offer_button_activate;
    public static int offerTariffsTapAndPay = R.string.offer_tariffs_tap_and_pay;
    public static int offerTitleActivate = R.string.offer_title_activate;
    public static int offerTitleBetApproved = R.string.offer_title_bet_approved;
    public static int offerTitleMbp = R.string.offer_title_mbp;
    public static int firstStepVoucherPaymentInfo = R.string.first_step_voucher_payment_info;
    public static int responsesSpendPoints = R.string.responses_spend_points;
    public static int responsesVoucherActivated = R.string.responses_voucher_activated;
    public static int rub = R.string.rub;
    public static int signatureQrCode = R.string.signature_qr_code;
    public static int signatureCodeField = R.string.signature_code_field;
    public static int signatureOnboardingDescription = R.string.signature_onboarding_description;
    public static int signatureError = R.string.signature_error;
    public static int signatureTrustSignedDocuments = R.string.signature_trust_signed_documents;
    public static int signatureShowAttachCamera = R.string.signature_show_attach_camera;
    public static int signatureShowCode = R.string.signature_show_code;
    public static int voucherPaymentFinal = R.string.voucher_payment_final;
    public static int voucherPaymentSmsDesc = R.string.voucher_payment_sms_desc;
    public static int voucherPaymentCouponSuccess = R.string.voucher_payment_coupon_success;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int chargeInfo = welrera.ru.commonapp.R.string.chargeInfo;
    public static int connectMessageDefault = welrera.ru.commonapp.R.string.connectMessageDefault;
    public static int connectMessageFirstDay = welrera.ru.commonapp.R.string.connectMessageFirstDay;
    public static int connectMessageMarketplace = welrera.ru.commonapp.R.string.connectMessageMarketplace;
    public static int connectMessageMinPeriod = welrera.ru.commonapp.R.string.connectMessageMinPeriod;
    public static int insufficientFundsMessage = welrera.ru.commonapp.R.string.insufficientFundsMessage;
    public static int invoiceTitle = welrera.ru.commonapp.R.string.invoiceTitle;
    public static int nextChargeDate = welrera.ru.commonapp.R.string.nextChargeDate;
    public static int notEnoughMoney = welrera.ru.commonapp.R.string.notEnoughMoney;
    public static int optionConnectConfirmation = welrera.ru.commonapp.R.string.optionConnectConfirmation;
    public static int optionConnectTitle = welrera.ru.commonapp.R.string.optionConnectTitle;
    public static int optionConnectedMessage = welrera.ru.commonapp.R.string.optionConnectedMessage;
    public static int optionDisconnectedMessage = welrera.ru.commonapp.R.string.optionDisconnectedMessage;
    public static int optionDisconnectedTitle = welrera.ru.commonapp.R.string.optionDisconnectedTitle;
    public static int paymentDate = welrera.ru.commonapp.R.string.paymentDate;
    public static int paymentDateFormat = welrera.ru.commonapp.R.string.paymentDateFormat;
    public static int priceSuffix = welrera.ru.commonapp.R.string.priceSuffix;
    public static int refundTitle = welrera.ru.commonapp.R.string.refundTitle;
}
