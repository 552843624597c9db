/*
 * Watches one account by URI, keeps its latest version and tells the view which layout to build. A
 * RUR account goes straight to the default view; any other account triggers a second lookup by id,
 * whose result is merged into a two-page foreign view. Sharing reads the stored account, so it
 * works only after the first emission. Observation starts at the first view attach and never
 * starts when the URI is null.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites

import androidx.lifecycle.Observer
import analytics.card.SentRequisitesEvent
import app.analytics6.CommandListener
import app.logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.repository.bankaccounts.datamodel.NativeBankDetails
import requisites2.BankAccountModel
import requisites2.toBankAccountType
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class BankRequisitesPresenter(private val bankAccountUri: String?) : BaseMvpPresenter<BankRequisitesView>() {

    @Inject
    lateinit var model: BankAccountModel

    @Inject
    lateinit var accountContext: AccountState

    @Inject
    lateinit var tracker: CommandListener

    /**
     * Set on each emission; reading it earlier throws because it is lateinit.
     */
    lateinit var bankAccountInfo: BankAccount2

    private val accountObserver = Observer<BankAccount2> {
        onAccountInfoChanged(it)
    }

    init {
        WelreraApplication.component.presenterComponent().inject(this)
    }

    /**
     * Builds a fresh account: foreignAccount comes from info, and number, currency and name come
     * from the looked-up account. Its native details hold only the selected company's short name,
     * which is null when no account is selected. The same details object is also set on the
     * passed-in info.
     */
    private fun combineAccountInfo(bankAccountInfo: BankAccount2, bankAccount: BankAccount): BankAccount2 {
        val result = BankAccount2()
        val nativeDetails = NativeBankDetails()
        val companiesInfo = accountContext.selectedAccountInfo
        nativeDetails.companyName = companiesInfo?.companyShortName
        bankAccountInfo.nativeAccount = nativeDetails
        result.foreignAccount = bankAccountInfo.foreignAccount
        result.number = bankAccount.number
        result.currency = bankAccount.currency
        result.accountName = bankAccount.accountName
        result.nativeAccount = nativeDetails
        return result
    }

    private fun onAccountInfoChanged(info: BankAccount2) {
        bankAccountInfo = info
        when {
            // For non-RUR accounts every emission starts a new lookup by id. On failure the view
            // still gets a single-page foreign layout with no selected account.
            info.isRurAccount -> viewState.initDefaultView(info)
            else -> model.getBankAccount(bankAccountInfo.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.initForeignView(bankAccountInfo, combineAccountInfo(bankAccountInfo, it))
                }, {
                    warnThrowable(this, it)
                    viewState.initForeignView(bankAccountInfo)
                })
                .addDetachable()
        }
    }

    fun trackAndShowInfo() {
        val info = bankAccountInfo
        tracker.track(SentRequisitesEvent(info.toBankAccountType()))
        viewState.shareRequisites(info)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bankAccountUri?.let {
            model.observeBankAccountByUri(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    accountObserver.onChanged(it)
                }, {
                    warnThrowable(this, it)
                })
                .addDestroyableAlt()
        }
    }
}
