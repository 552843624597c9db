/*
 * Loads active bank accounts, drops those where isRkoFlCard holds, maps the rest to ChooserItem
 * rows and shows them; selecting a row yields a Bundle holding the account id. Progress goes
 * through Moxy's viewState, while content, the empty state and the items go through mView, which
 * attachView captures.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import bankaccounts.BankAccountsApi
import io.reactivex.Single
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import moxy.InjectViewState

@InjectViewState
class AccountForRefillChooserPresenter(private val bankAccountService: BankAccountsApi) :
    ChooserPresenter() {

    /**
     * Set in attachView; reaching showFilteredAccounts before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: ChooserView

    private fun mapToItems(bankAccounts: List<BankAccount>): ArrayList<ChooserItem> {
        val chooserItems = ArrayList<ChooserItem>()
        for (bankAccount in bankAccounts) {
            // Each row keeps its BankAccount in dataObject so buildResult can cast it back, and
            // sum is freeAmount formatted in the account's own currency.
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
        return bankAccountService.getActiveBankAccounts()
                .doOnSubscribe {
                    viewState.showProgress()
                }
                .doAfterTerminate {
                    // doAfterTerminate runs after success or error has been delivered, so the
                    // spinner is hidden in both cases.
                    viewState.hideProgress()
                }
    }

    private fun showFilteredAccounts(listAccounts: List<BankAccount>) {
        val accountsWithoutFlCard = ArrayList<BankAccount>()
        listAccounts.forEach {
            if (!it.isRkoFlCard()) {
                accountsWithoutFlCard += it
            }
        }
        // items is replaced whole. Example: three accounts with one FL card give two rows; if all
        // are FL cards the list is empty and showEmptyState runs.
        items = (mapToItems(accountsWithoutFlCard))

        if (items.isNotEmpty()) {
            mView.showContent()
        } else {
            mView.showEmptyState()
        }
        mView.displayItems(items)
    }


    override fun attachView(view: ChooserView) {
        super.attachView(view)
        this.mView = view
    }

    override fun loadItems() {
        addDestroyableAlt(
            loadAccounts().subscribe(
                { showFilteredAccounts(it) },
                { handleError(it) }
            )
        )
    }

    override fun buildResult(selectedItem: ChooserItem): Bundle {
        val bundle = Bundle()
        // The cast holds because mapToItems only stores BankAccount in dataObject, and "type"
        // marks the result as a bank account id.
        bundle.putString("result", (selectedItem.dataObject as BankAccount).id)
        bundle.putString("type", "bankAccount")
        return bundle
    }

    override fun search(s: String) {
        addDestroyableAlt(
            loadAccounts()
                    .subscribe(
                            { showFilteredAccounts(it) },
                            { handleError(it) }
                    )
        )
    }
}
