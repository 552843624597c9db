/*
 * Collects mutable error flags for the website, phone and email checks. isValid is true only when
 * no flag is set, so a default instance counts as valid.
 */
package renrelix

data class SytaVelOnlinePaymentValidation(
    var isEmptyWebsiteAddress: Boolean = false,
    var isIncorrectWebsiteAddress: Boolean = false,
    var isEmptyPhoneNumber: Boolean = false,
    var isIncorrectPhoneNumber: Boolean = false,
    var isEmptyEmail: Boolean = false,
    var isIncorrectEmail: Boolean = false,
    var isWebsiteAddressInUse: Boolean = false
) {

    fun isValid() = !(isEmptyWebsiteAddress || isIncorrectWebsiteAddress || isEmptyPhoneNumber
            || isIncorrectPhoneNumber || isEmptyEmail || isIncorrectEmail || isWebsiteAddressInUse)
}
