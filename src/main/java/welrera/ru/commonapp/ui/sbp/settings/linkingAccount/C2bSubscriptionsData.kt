/*
 * Holds one subscription's editable data: ids, account ending, limit, flags and selectable
 * accounts; the limit switcher defaults to checked.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import app.account.SelectableBankAccount

data class C2bSubscriptionsData(
    val subscriptionId: String? = "",
    var bankAccountId: String = "",
    var ending: String = "",
    val limit: Double? = null,
    val subscriptionCheckId: String? = "",
    val isSbpConnected: Boolean? = false,
    var isLimitSwitcherChecked: Boolean? = true,
    var bankAccounts: List<SelectableBankAccount>? = null
)
