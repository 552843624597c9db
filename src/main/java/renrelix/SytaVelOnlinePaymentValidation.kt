package renrelix

data class SytaVelOnlinePaymentValidation(
    var emptyWebsiteAddress: Boolean = false,
    var incorrectWebsiteAddress: Boolean = false,
    var emptyPhoneNumber: Boolean = false,
    var incorrectPhoneNumber: Boolean = false,
    var emptyEmail: Boolean = false,
    var incorrectEmail: Boolean = false,
    var websiteAddressIsAlreadyInUse: Boolean = false
) {

    /**
     * Valid only when none of the seven flags is set. All default to false, so a fresh instance is
     * valid.
     */
    fun isValid() = !(emptyWebsiteAddress || incorrectWebsiteAddress || emptyPhoneNumber
            || incorrectPhoneNumber || emptyEmail || incorrectEmail || websiteAddressIsAlreadyInUse)
}
