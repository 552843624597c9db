/*
 * Offers the user's bank accounts as a pick list. loadAccounts fetches the accounts for currency
 * "RUR" and keeps those that pass isAvailable. showAccounts turns them into ChooserItems and hands
 * them to the view stored by attachView. When the user picks one, buildResult packs its id into a
 * Bundle. attachView must run before any load result arrives, because showAccounts reads mView.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import app.payments2.TransactionType
import bankaccounts.BankAccountsApi
import io.reactivex.Single
import welrera.ru.commonapp.utils.ListUtils
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class BankAccountChooserPresenter(private val bankAccountService: BankAccountsApi,
                                  private val paymentType: TransactionType?) : ChooserPresenter() {
    /**
     * This is assigned only in attachView. If showAccounts runs first, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: ChooserView

    interface Factory {
        fun create(paymentType: TransactionType?): BankAccountChooserPresenter
    }

    /**
     * The view callbacks run on the main thread. doFinally hides the progress on success, on error
     * and on disposal.
     */
    private fun loadAccounts() : Single<List<BankAccount>> {
        return bankAccountService.getBankAccountsByCurrency("RUR").map {
            ListUtils.filter(it) { item ->
                return@filter isAvailable(item)
            }
        }.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            viewState.showProgress()
        }.doFinally {
            viewState.hideProgress()
        }
    }

    // Decides whether an account may be offered in the chooser
    private fun isAvailable(account: BankAccount) : Boolean {
        if(account.isRkoFlCard()) return false
        // Accounts for which isRkoNom is true are offered only for PaymentToObdator.
        if(paymentType != TransactionType.PaymentToObdator && account.isNominalRko()) return false
        // After those checks, the category must be exactly "CheckingAccount", with no cards, no
        // "TaxAccount" external category and no card limitations. For example, a checking account
        // with one card is rejected.
        return account.category == "CheckingAccount" && !account.hasCards() && account.externalCategory != "TaxAccount" && !account.isHasCardLimitations
    }

    private fun buildItems(bankAccounts: List<BankAccount>) : ArrayList<ChooserItem> {
        var list = ArrayList<ChooserItem>()
        bankAccounts.forEach {
            val title = BankAccount.buildAccountTitle(it.accountName, it.number)
            val subTitle = it.number
            val sum = MoneyFormatter.format(it.freeAmount, it.currency)
            list.add(ChooserItem(title = title,
                    subTitle = subTitle,
                    sum = sum,
                    dataObject = it))
        }

        return list
    }

    private fun showAccounts(bankAccounts: List<BankAccount>) {
        items = buildItems(bankAccounts)
        // An empty list still reaches displayItems, after the empty state is shown.
        if (items.isNotEmpty()) mView.showContent() else mView.showEmptyState()
        mView.displayItems(items)
    }

    override fun loadItems() {
        val disposable = loadAccounts().subscribe( {
            showAccounts(it)
        }, {handleError(it)})

        addDestroyableAlt(disposable)
    }

    override fun buildResult(selectedItem: ChooserItem) : Bundle {
        var bundle = Bundle()

        // This cast holds because every item comes from buildItems, which stores a BankAccount.
        val bankAccount = selectedItem.dataObject as BankAccount
        // These keys match ChooserPresenter.selectedData and presenterType.
        bundle.putString("result", bankAccount.id)
        bundle.putString("type", "bankAccount")

        return bundle
    }

    override fun attachView(view: ChooserView) {
        super.attachView(view)

        mView = view
    }

    /**
     * The query string is not used: a search reloads and shows the same filtered list as
     * loadItems.
     */
    override fun search(s: String) {
        val disposable = loadAccounts().subscribe( {
            showAccounts(it)
        }, {handleError(it)})

        addDestroyableAlt(disposable)
    }
}
