/*
 * Maps SMS confirmation status strings to constants, and fromValue turns a raw string back into
 * its constant.
 */
package app.sms

enum class SmsConfirmCode(val value: String) {
    REQUEST_OK("RequestOk"),
    REQUEST_ERROR("RequestError"),
    STATUS_SMS_OK("SMSConfirmOK"),
    STATUS_SMS_ERROR("SMSConfirmError"),
    SMS_CONFIRM_REPEAT("SMSConfirmRepeat"),
    EXCEEDED_ATTEMPTS("ExceededAttempts"),
    SMS_CONFIRM_TIMEOUT("SMSConfirmTimeout"),

    UNKNOWN("")

    ;

    companion object {
        fun fromValue(string: String): SmsConfirmCode {
            // Matching ignores case, so "smsconfirmok" returns STATUS_SMS_OK; an unmatched string
            // gives UNKNOWN.
            return values().firstOrNull{ it.value.equals(string, true) } ?: UNKNOWN
        }
    }
}
