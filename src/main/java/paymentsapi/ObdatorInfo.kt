/*
 * Exposes inn, name and bankDetails, and checks whether a given obdatorInn is known.
 */
package paymentsapi

import app.account.PaymentsCompanyInfo

interface ObdatorInfo {
    val inn: String
    val bankDetails: PaymentsCompanyInfo
    fun isKnownObdator(obdatorInn: String): Boolean

    val name: String
}
