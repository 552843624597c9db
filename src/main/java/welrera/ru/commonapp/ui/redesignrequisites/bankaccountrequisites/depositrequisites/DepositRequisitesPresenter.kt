/*
 * Loads one bank account by id and hands it to the view. On the first view attach it subscribes to
 * getBankAccountById, switches to the main thread and forwards the result to showBankAccount
 * through bankAccountObserver. The subscription is kept in bankAccountDisposable and disposed in
 * onDestroy, so a result arriving after destruction is dropped.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites

import androidx.lifecycle.Observer
import bankaccounts.BankAccountsApi
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class DepositRequisitesPresenter(private val bankAccountId: String?) : BaseMvpPresenter<DepositRequisitesView>() {

    @Inject
    internal lateinit var bankAccountsService: BankAccountsApi

    private var bankAccountDisposable: Disposable? = null

    private val bankAccountObserver = Observer<BankAccount2> {
        viewState.showBankAccount(it)
    }

    /**
     * Moxy calls this once per presenter, not once per view attach, so a re-created sheet does not
     * start a second request. A null id skips loading entirely.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (bankAccountId != null) {
            bankAccountDisposable = bankAccountsService.getBankAccountById(bankAccountId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ bankAccountObserver.onChanged(it) },
                            { warnThrowable(it) })
        }
    }

    override fun onDestroy() {
        bankAccountDisposable?.dispose()
        super.onDestroy()
    }

    init {
        WelreraApplication.getComponent()
                .clearDetachables()
                .addDestroyable(this)
    }

}
