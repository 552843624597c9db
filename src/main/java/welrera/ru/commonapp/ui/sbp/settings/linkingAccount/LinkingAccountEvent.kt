/*
 * Events for account linking: open an account selector, pick one account, and set the connection
 * checkbox.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import app.account.SelectableBankAccount
import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class LinkingAccountEvent : ViewEvent {
    data class OpenAccountSelector(val bankAccounts: List<SelectableBankAccount>?) :
        LinkingAccountEvent()

    data class SetSelectedBankAccount(val selectableBankAccount: SelectableBankAccount) :
        LinkingAccountEvent()

    /**
     * Here check is nullable and may be null, while IsCheckConnectionCheckBox always takes a
     * non-null flag.
     */
    data class InitConnectionCheckBox(val check: Boolean? = false) : LinkingAccountEvent()
    data class IsCheckConnectionCheckBox(val check: Boolean = false) : LinkingAccountEvent()
}
