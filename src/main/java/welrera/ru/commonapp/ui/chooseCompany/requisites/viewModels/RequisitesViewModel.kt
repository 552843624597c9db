/*
 * Loads the current user's company and its bank accounts and exposes them as a Loading, Content or
 * Error state, with one-off actions for errors, scrolling and sharing. It keeps the loaded company
 * and the currently shown account for use by the share button. On construction it posts the
 * easter-egg image choice first, then starts loading.
 */
package welrera.ru.commonapp.ui.chooseCompany.requisites.viewModels

import app.analytics6.CommandListener
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import io.reactivex.Observable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import requisites.RequisitesInteractor
import requisites.SentRequisitesEvent
import company2.CompanyRequisites
import app.requisites.RequisitesAction
import app.requisites.RequisitesState
import ru.welrera.core.network.error.ApiError

class RequisitesViewModel(
    model: RequisitesInteractor,
    private val analyticsTracker: CommandListener,
    private val garsaToService: FeatureToggleRepository,
) : BaseViewModel<RequisitesAction, RequisitesState>() {

    /**
     * Both are set after a successful load; until both are non-null, onShareClick posts nothing.
     */
    private var companiesInfo: CompanyRequisites? = null
    private var currentBankAccount: BankAccount2? = null

    private val accountsModel = model

    init {
        checkNewYearEasterEgg()
        loadCompanies()
    }

    private fun checkNewYearEasterEgg() {
        val isXmasTime = garsaToService.isEnabled(
            FeatureToggle.NewYearEasterEggInMobileAndroid
        )
        postEvent(RequisitesAction.SelectImageForErrorState(isXmasTime))
    }

    private fun handleError(error: Throwable) {
        // An empty message skips the snackbar, but the Error state is posted in either case.
        val errorMessage = ApiError.create(error).getUserFriendlyMessage()!!
        if (errorMessage.isNotEmpty()) {
            postEvent(RequisitesAction.ShowError(errorMessage))
        }

        state.postValue(RequisitesState.Error)
    }

    fun selectAccount(
        targetAccountId: String,
        accounts: List<BankAccount>,
    ) {
        // The returned index is the position in the list passed in. The fragment passes the same
        // list it gave to the carousel adapter, so the index matches the page.
        val account = accounts.find {
            it.id == targetAccountId
        }

        if (account != null) {
            postEvent(
                RequisitesAction.MoveToAccountRequisites(accounts.indexOf(account))
            )
        }
    }

    fun onShareClick() {
        val company = companiesInfo
        val account = currentBankAccount

        if (company != null && account != null) {
            postEvent(
                RequisitesAction.ShareRequisites(company, account)
            )
        }
    }

    fun trackShare() {
        analyticsTracker.onCommand(SentRequisitesEvent)
    }

    fun setCurrentAccount(bankAccountInfo: BankAccount2) {
        currentBankAccount = bankAccountInfo
    }

    fun loadCompanies() {
        // Without a current user, it returns before any state is posted.
        val company = accountsModel.getCurrentUser() ?: return

        // Each account that is not an overdraft is fetched again by id. zip waits for every fetch
        // and emits one array in list order; if any fetch fails, the flow goes to handleError.
        val subscription = accountsModel
            .getBankAccounts()
            .applySingleSchedulers()
            .flatMapObservable { accounts ->
                accounts
                    .filterNot { it.isOverdraft() }
                    .map { bankAccounts ->
                        accountsModel.getBankAccount(
                            bankAccounts.id
                        )
                    }
                    .let {
                        // zip over an empty list would complete without emitting anything, so an
                        // empty array is emitted instead to still reach a Content state with no
                        // accounts.
                        if (it.isEmpty()) Observable.just(emptyArray<Any>()) else Observable.zip(it) { bankAccounts: Array<Any> ->
                            bankAccounts
                        }
                    }
            }
            .applyObservableSchedulers()
            .doOnSubscribe {
                state.postValue(RequisitesState.Loading)
            }
            .subscribe(
                { values ->
                    val bankAccounts = values.filterIsInstance<BankAccount2>().filterNot {
                        it.isSpecialAccount
                    }

                    val companyRequisites = CompanyRequisites(company)

                    companiesInfo = companyRequisites
                    // The first account is the default, so sharing works before the user swipes;
                    // it stays null when the list is empty.
                    currentBankAccount = bankAccounts.firstOrNull()

                    state.postValue(
                        RequisitesState.Content(companyRequisites, bankAccounts)
                    )
                },
            ) { error ->
                handleError(error)
            }

        attach(subscription)
    }
}
