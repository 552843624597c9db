/*
 * Inputs for the account-linking screen, Serializable so they can travel as one value; every field
 * except isExist is nullable.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import app.account.SelectableBankAccount
import app.retail.SbpSubscriptionsInfo
import java.io.Serializable

data class LinkingAccountParams(
    val bankAccounts: List<SelectableBankAccount>? = null,
    val brandName: String? = null,
    val legalName: String? = null,
    val subscriptionServiceName: String? = null,
    var subscriptionPurpose: String? = null,
    val limits: Double? = null,
    val subscriptions: List<SbpSubscriptionsInfo>? = null,
    val isAddSubscription: Boolean? = false,
    val subscriptionCheckId: String? = null,
    val subscriptionId: String? = null,
    val redirectUrl: String? = null,
    val isExist: Boolean = false
) : Serializable
