/*
 * Holds a refill purpose code with its description and info, and builds display text from them.
 */
package welrera.ru.commonapp.dataModel

import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.RefillPurpose

data class Purpose(
        var purpose: String,
        var purposeDescription: String,
        var purposeInfo: String
){
    /**
     * Known RefillPurpose codes map to fixed Russian texts; any other code falls back to
     * purposeDescription.
     */
    fun buildDescription(fio: String): String {
        val originalDescription = if (purpose == RefillPurpose.LOAD_AGREEMENT.value)
            "Внесение заёмных денежных средств по договору займа"
        else if (purpose == RefillPurpose.HELP.value)
            "Безвозмездная помощь учредителя компании"
        else if (purpose == RefillPurpose.TRANSFER_OWN_FUNDS.value)
            "Внесение собственных денежных средств"
        else if (purpose == RefillPurpose.CONTRIBUTION.value)
            "Взнос в уставный капитал от учредителя"
        else
            purposeDescription

        // A non-empty fio is prefixed with " - " and the text's first letter is lowercased in the
        // default locale, so for HELP and fio "X" the result is "X - безвозмездная помощь
        // учредителя компании".
        return if (fio.isNotEmpty())
            "$fio - ${originalDescription.substring(0, 1).lowercase(java.util.Locale.getDefault())}${originalDescription.substring(1) }"
        else
            originalDescription
    }
}
