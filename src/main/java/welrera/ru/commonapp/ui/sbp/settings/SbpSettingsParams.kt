/*
 * Bundles what the SBP settings screen shows.
 */
package welrera.ru.commonapp.ui.sbp.settings

import app.account.SelectableBankAccount
import app.retail.SbpSubscriptionsInfo
import java.io.Serializable

/**
 * Serializable lets it travel in a Bundle, but only if the list element types are serializable
 * too.
 */
data class SbpSettingsParams(
    val bankAccountId: String? = "",
    val amount: String? = "",
    val subSumText: String? = "",
    val accountName: String? = "",
    val ending: String? = "",
    val phoneNumber: String = "",
    val bankAccounts: List<SelectableBankAccount>? = null,
    val subscriptions: List<SbpSubscriptionsInfo>? = null
) : Serializable
