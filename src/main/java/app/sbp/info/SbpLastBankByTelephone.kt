package app.sbp.info

/**
 * The bank a phone number was last paid to; empty strings stand for missing values.
 */
data class SbpLastBankByTelephone(
    val participantId: String,
    val participantName: String,
    val bankBikNumber: String
)
