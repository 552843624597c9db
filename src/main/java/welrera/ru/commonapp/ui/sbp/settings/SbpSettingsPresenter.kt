/*
 * Loads the SBP-eligible bank accounts and the subscription list in parallel and pairs them with
 * zip. It then preselects the first account and either shows the settings screen or, when
 * searchQuery is set, fetches that subscription and opens the linking screen. Loading starts in
 * onFirstViewAttach, so searchQuery and hasActiveSubscription must be set before the first view
 * attaches. The loaded lists are kept in fields. Each Rx subscription is registered through
 * addDestroyableAlt so it ends with the presenter.
 */
package welrera.ru.commonapp.ui.sbp.settings

import app.account.SelectableBankAccount
import app.account.toSelectableBankAccount
import app.factories.secondary.MerchantInfoMapper
import app.retail.SbpSubscriptionsInfo
import app.evmeren.SbpSubscriptionApi
import bankaccounts.BankAccountsApi
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import io.reactivex.Observable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountParams
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers

class SbpSettingsPresenter(
    private val sbpLiningAccountRepository: SbpSubscriptionApi,
    private val bankAccountsService: BankAccountsApi,
    private val sbpSubscriptionsInfoMapper: MerchantInfoMapper
) : BaseMvpPresenter<SbpSettingsView>() {

    private var subscriptions: List<SbpSubscriptionsInfo>? = null
    private var bankAccounts: List<SelectableBankAccount>? = null
    /**
     * Read only after both loads finish; null or empty shows settings instead of the linking
     * screen.
     */
    var searchQuery: String? = null
    /**
     * Passed on as isAddSubscription in the linking parameters.
     */
    var hasActiveSubscription = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        viewState.showLoading(true)

        // Keeps only ruble checking accounts, then wraps each one in a selectable form.
        val loadAccountsData = bankAccountsService.getBankAccounts()
            .map { accounts ->
                accounts
                    .filter {
                        it.isSbpAvailable()
                    }.map {
                        it.toSelectableBankAccount()
                    }
            }

        // A failing subscription request becomes an empty list, so only an account failure reaches
        // the error branch. toObservable lets it zip with the accounts Observable.
        val loadSubscriptionsList = sbpLiningAccountRepository.getSubscriptionsList()
            .map { subscriptions ->
                subscriptions.map {
                    sbpSubscriptionsInfoMapper.convert(it)
                }
            }.onErrorReturn { emptyList() }.toObservable()

        // zip emits only when both sources have emitted, pairing their first values, for example
        // three accounts with zero subscriptions.
        val dataSubscription = Observable.zip(
            loadAccountsData,
            loadSubscriptionsList,
            { accounts: List<SelectableBankAccount>?, subscriptionsList: List<SbpSubscriptionsInfo> ->
                accounts to subscriptionsList
            }
        )
            .applyObservableSchedulers()
            .subscribe({
                val accounts = it.first
                val subscriptionsList = it.second
                // A null account list leaves the view unchanged.
                if (accounts != null) {
                    // The first account is preselected
                    accounts.firstOrNull()?.isSelected = true
                    bankAccounts = accounts
                    subscriptions = subscriptionsList

                    renderSettings(accounts, subscriptionsList)
                }
            }, {
                // Reached when loading or mapping the accounts fails, since subscription errors
                // were already turned into an empty list.
                viewState.showLoadError()
            })
        addDestroyableAlt(dataSubscription)
    }

    private fun renderSettings(accounts: List<SelectableBankAccount>, subscriptions: List<SbpSubscriptionsInfo>) {
        // Without a search query the settings are shown, otherwise the linking screen for that subscription
        if (searchQuery.isNullOrEmpty()) {
            viewState.showLoading(false)
            viewState.showSettings(SbpSettingsParams(bankAccounts = accounts, subscriptions = subscriptions))
        } else {
            // The loading indicator stays on until this second request answers. toString is safe
            // because the query was just checked as non-empty.
            loadSubscriptionInfo(accounts, searchQuery.toString())
        }
    }

    private fun loadSubscriptionInfo(accounts: List<SelectableBankAccount>, query: String) {
        // Looks up the single subscription named by the query and maps its fields into the linking
        // parameters.
        val dataSubscription = sbpLiningAccountRepository.subscriptionInfo(query)
            .applySingleSchedulers()
            .subscribe({
                viewState.showLoading(false)
                viewState.showLinkingAccount(
                    LinkingAccountParams(
                        isAddSubscription = hasActiveSubscription,

                        bankAccounts = accounts,
                        brandName = it.brandName,
                        legalName = it.legalName,
                        subscriptionServiceName = it.subscriptionServiceName,
                        subscriptionPurpose = it.subscriptionPurpose,
                        isExist = it.isExist,
                        subscriptionCheckId = it.subscriptionCheckId,
                        redirectUrl = it.redirectUrl
                    )
                )
            }, {
                // Any failure of the subscription lookup ends in the same load error as a failed
                // account load.
                viewState.showLoadError()
            })
        addDestroyableAlt(dataSubscription)
    }
}

/**
 * SBP transfers run in rubles from a checking account, so only those accounts take part in SBP
 * settings.
 */
private fun BankAccount.isSbpAvailable(): Boolean = isRurAccount && isCheckingAccount()
