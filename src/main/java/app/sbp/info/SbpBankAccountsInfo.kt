package app.sbp.info

import app.account.SelectableBankAccount
import payment.model.SbpC2CEnabledResponse

/**
 * The sender's accounts together with the C2C availability answer.
 */
data class SbpBankAccountsInfo(
    val bankAccounts: List<SelectableBankAccount>,
    val c2cFeatureInfo: SbpC2CEnabledResponse
)
