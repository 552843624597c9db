/*
 * Loads RUR accounts, keeps those eligible for tax payment, maps them to ChooserItem rows and
 * shows content or the empty state through viewState. Choosing a row returns the account id in a
 * Bundle. search reloads through the same pipeline as loadItems.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import bankaccounts.BankAccountsApi
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState

@InjectViewState
class AccountForTaxPaymentChooserPresenter(private val bankAccountService: BankAccountsApi) : ChooserPresenter() {

    private fun mapToItems(bankAccounts: List<BankAccount>): ArrayList<ChooserItem> {
        val chooserItems = ArrayList<ChooserItem>()
        for (bankAccount in bankAccounts) {
            chooserItems.add(
                ChooserItem(
                    title = BankAccount.buildAccountTitle(bankAccount.accountName, bankAccount.number),
                    subTitle = bankAccount.number,
                    sum = MoneyFormatter.format(bankAccount.freeAmount, bankAccount.currency),
                    dataObject = bankAccount
                )
            )
        }
        return chooserItems
    }

    private fun loadAccounts(): Single<List<BankAccount>> {
        // Filtering runs in map before applySingleSchedulers. Progress is shown on subscribe, and
        // doFinally hides it on success, on error or on disposal.
        return bankAccountService.getBankAccountsByCurrency("RUR")
            .map {
                // Nominal RKO accounts are always dropped and a moneybox is kept even with cards.
                // Any other account needs no cards, must not be a tax account or an RKO FL card,
                // and must have no card limitations. Example: a moneybox with a card stays; an
                // ordinary account with one card is dropped.
                it.filter { bankAccount ->
                    !bankAccount.isNominalRko() && (bankAccount.isMoneybox() || (!bankAccount.hasCards()
                            && !bankAccount.isTaxAccount() && !bankAccount.isRkoFlCard() && !bankAccount.isHasCardLimitations))
                }
            }
            .applySingleSchedulers()
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
    }

    private fun showAccounts(listAccounts: List<BankAccount>) {
        // items is replaced, not merged. An empty filtered list calls showEmptyState, and
        // displayItems still receives the empty list.
        items = (mapToItems(listAccounts))

        if (items.isNotEmpty()) {
            viewState.showContent()
        } else {
            viewState.showEmptyState()
        }
        viewState.displayItems(items)
    }

    override fun loadItems() {
        addDestroyableAlt(
            loadAccounts().subscribe(
                { showAccounts(it) },
                { handleError(it) }
            )
        )
    }

    override fun buildResult(selectedItem: ChooserItem): Bundle {
        val bundle = Bundle()
        bundle.putString("result", (selectedItem.dataObject as BankAccount).id)
        bundle.putString("type", "bankAccount")
        return bundle
    }

    override fun search(s: String) {
        addDestroyableAlt(
            loadAccounts()
                .subscribe(
                    { showAccounts(it) },
                    { handleError(it) }
                )
        )
    }
}
