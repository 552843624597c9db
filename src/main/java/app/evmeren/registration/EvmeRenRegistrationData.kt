/*
 * Holds registration values; every field is mutable and defaulted, so an empty instance can be
 * filled in step by step.
 */
package app.evmeren.registration

import app.retail.EvmeRen
import app.retail.SbpBankAccount
import app.retail.SubCategory

/**
 * Connect options default to off; both agent permissions default to on.
 */
data class EvmeRenRegistrationData(
        var evmeRen: EvmeRen? = null,
        var category: SubCategory? = null,
        var monthlyTurnover: Double? = null,
        var connectLorriRio: Boolean = false,
        var connectModulKassa: Boolean = false,
        var connectInternetAcquiring: Boolean = false,
        var bankAccount: SbpBankAccount? = null,
        var allowAgentsRefunds: Boolean = true,
        var allowAgentsShareInformation: Boolean = true
)
