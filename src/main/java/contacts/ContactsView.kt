package contacts

import bankaccount.picker.BankAccountViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The counterparty card: one call per field, so a recreated view gets the last value of each.
 * The bank account picker is shown once and not replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ContactsView : MvpView {
    fun showFullName(fullName: String)

    fun showInn(inn: String)

    fun showKpp(kpp: String)

    fun setKppVisible(visible: Boolean)

    fun showOgrn(ogrn: String, isIp: Boolean)

    fun showAddress(address: String)

    fun showContact(contact: String)

    fun showMail(mail: String)

    fun showPhone(phone: String)

    fun setBankFieldsVisible(visible: Boolean)

    fun setBankAccountEnabled(enabled: Boolean)

    /** The first value is shown as the account number, the second as the bank's name. */
    fun showBankDetails(bankName: String, bankAccount: String, visible: Boolean)

    fun showSwift(swiftCode: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBankAccountPicker(items: List<BankAccountViewModel>)
}
