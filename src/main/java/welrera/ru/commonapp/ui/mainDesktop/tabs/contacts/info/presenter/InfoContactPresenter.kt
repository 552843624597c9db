package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.presenter

import bankaccount.picker.BankAccountViewModel
import company.Bank
import company.ObdatorDetails
import contacts.ContactsView
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Fills the counterparty card from the ObdatorDetails it is given, lets the user pick one of its
 * bank accounts and builds the text shared from the card.
 */
@InjectViewState
class InfoContactPresenter : MvpPresenter<ContactsView>() {

    private var obdator: ObdatorDetails? = null

    private var selectedBank: Bank? = null

    fun setObdator(obdator: ObdatorDetails?) {
        this.obdator = obdator
    }

    /**
     * Shows every field of the counterparty; without one nothing is shown. A 12-digit INN belongs
     * to an individual entrepreneur, who has no KPP and an OGRNIP instead of an OGRN.
     */
    fun loadData() {
        val details = obdator ?: return
        val isIp = details.hasLongInn()
        viewState.showFullName(details.fullName.orEmpty())
        viewState.showInn(details.inn.orEmpty())
        viewState.showKpp(details.kpp.orEmpty())
        viewState.setKppVisible(!isIp)
        viewState.showOgrn(details.ogrn.orEmpty(), isIp)
        viewState.showAddress(details.address.orEmpty())
        viewState.showContact(details.contact?.name.orEmpty())
        viewState.showMail(details.contact?.emailList?.firstOrNull().orEmpty())
        viewState.showPhone(details.contact?.phoneList?.firstOrNull().orEmpty())

        val banks = details.banks.orEmpty()
        viewState.setBankFieldsVisible(banks.isNotEmpty())
        // The picker only makes sense with more than one account to choose from.
        viewState.setBankAccountEnabled(banks.size > 1)
        showBank(banks.firstOrNull { it.isSelected == true } ?: banks.firstOrNull())
    }

    fun onRequisiteClick() {
        val banks = obdator?.banks.orEmpty()
        if (banks.size > 1) {
            viewState.showBankAccountPicker(banks.map { BankAccountViewModel(it, it === selectedBank) })
        }
    }

    fun onBankAccountSelected(item: BankAccountViewModel) {
        val bank = obdator?.banks.orEmpty().firstOrNull { it.accountRS == item.account } ?: return
        showBank(bank)
    }

    /** The card as text: names, requisites and the selected bank account. */
    fun getShareText(): String = obdator?.toDisplayText().orEmpty()

    private fun showBank(bank: Bank?) {
        selectedBank = bank
        // The details keep the choice too, so the shared text names the same account.
        bank?.accountRS?.let { obdator?.selectBankAccount(it) }
        viewState.showBankDetails(bank?.accountRS.orEmpty(), bank?.name.orEmpty(), bank != null)
        viewState.showSwift(bank?.code.orEmpty())
    }
}
