package welrera.ru.commonapp.ui.refillAccount.refillDetail

import app.logging.warnThrowable
import bankaccounts.BankAccountsApi
import javax.inject.Inject
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Looks up the account at most once and hands the result to switchTo.
 */
@InjectViewState
class RefillDetailPresenter(private val bankAccountId: String? = null) :
    BaseMvpPresenter<RefillDetailView>() {

    @Inject
    lateinit var iBankAccountsService: BankAccountsApi

    init {
        WelreraApplication.getComponent().inject(this)
    }

    /**
     * With an id, switchTo runs on the main thread after the lookup. A failed lookup is logged and
     * the view switches with no account, as it does at once when no id is given.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (bankAccountId != null) {
            addDestroyableAlt(
                iBankAccountsService.getCheckingAccount(
                    bankAccountId
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        viewState.switchTo(it)
                    }, {
                        warnThrowable(it)
                        viewState.switchTo()
                    })
            )
        } else {
            viewState.switchTo()
        }
    }
}
