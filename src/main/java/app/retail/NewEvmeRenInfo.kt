package app.retail

/**
 * Data of a retail point to be registered
 */
data class NewEvmeRen(
    val id: String?,
    val name: String,
    val address: String,
    val type: SbpService,
    var category: SubCategory,
    var monthlyTurnover: Double,
    var connectModulKassa: Boolean,
    var connectInternetAcquiring: Boolean,
    var connectLorriRio: Boolean,
    var bankAccount: SbpBankAccount,
    var allowAgentsRefunds: Boolean,
    var allowAgentsShareInformation: Boolean,
)
