/*
 * Tracks whether the user's SBP connection is on and lets the view toggle it and show account and
 * subscription details. On first view attach it queries the connection state. Both that query and
 * connectSbp end by pushing the connected flag, together with whether any subscriptions are known,
 * to setButtonsState. Accounts and subscriptions are not loaded here: callers hand them in through
 * the setters, and the show methods read only the first account of that list.
 */
package welrera.ru.commonapp.ui.sbp.settings

import app.account.SelectableBankAccount
import app.bank.requests.SbpConnectionRequest
import app.limits.DocumentType
import app.logging.errorThrowable
import app.retail.SbpSubscriptionsInfo
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.PhoneFormatter
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import payment.model.Me2MeApi

class GeneralSbpSettingsPresenter(
    private val sbpConnectionRepository: Me2MeApi,
    private val accountContext: AccountState
) : BaseMvpPresenter<SbpSettingsLinkingView>() {

    /**
     * Each request handle is disposed before a new one starts, so at most one check and one
     * connect request are in flight at a time.
     */
    private var checkSubscription: Disposable? = null
    private var connectSubscription: Disposable? = null
    private var connected: Boolean = false
    private var accounts: List<SelectableBankAccount>? = null
    private var subscriptions: List<SbpSubscriptionsInfo>? = null

    private fun hasSubscriptions(): Boolean {
        // A null list and an empty list both count as having no subscriptions.
        return !subscriptions.isNullOrEmpty()
    }

    private fun checkSbpConnection() {
        checkSubscription.disposeIfNotDisposed()
        // Loading is shown on subscribe and hidden in doFinally, so it clears on success, error or
        // disposal. Failures only go to errorThrowable and leave connected and the buttons
        // unchanged.
        checkSubscription = sbpConnectionRepository.checkSbpConnection()
            .applySingleSchedulers()
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe(
                {
                    // A null isSbpConnected is treated as not connected.
                    connected = it.isSbpConnected ?: false
                    viewState.setButtonsState(connected, hasSubscriptions())
                },
                { errorThrowable(it) }
            )
            .addDestroyableAlt()
    }

    fun showFirstAccountDetails() {
        accounts?.firstOrNull()?.let {
            // A missing phone becomes an empty string before formatting, and with no accounts
            // nothing is shown.
            viewState.showAccountUnlinked(
                PhoneFormatter.formatPhone(accountContext.userInfo?.phone.orEmpty()),
                it
            )
        }
    }

    fun setAccounts(accountList: List<SelectableBankAccount>?) {
        accounts = accountList
    }

    fun showSubscriptions() {
        viewState.showSubscriptions(subscriptions)
    }

    fun showFirstAccountOptions() {
        accounts?.firstOrNull()?.let { viewState.showAccountDetails(it) }
    }

    fun connectSbp(connect: Boolean) {
        connectSubscription.disposeIfNotDisposed()
        // Only the first account's id is sent, and with no accounts the id falls back to an empty
        // string.
        val accountId = accounts?.firstOrNull()?.id ?: ""

        connectSubscription = sbpConnectionRepository.connectToSbp(
            SbpConnectionRequest(
                isNeedToConnect = connect,
                bankAccountId = accountId
            )
        )
            .applyCompletableSchedulers()
            .subscribe(
                {
                    // The local flag follows the requested state only once the call completes; on
                    // error it keeps its previous value.
                    connected = connect
                    viewState.setButtonsState(connected, hasSubscriptions())
                },
                { errorThrowable(it) }
            )
            .addDestroyableAlt()
    }

    fun openDocument(docType: DocumentType) {
        when (docType) {
            DocumentType.DOC_TYPE_RULES -> viewState.hideContent()
            DocumentType.DOC_TYPE_TARIFFS -> viewState.showError()
            else -> {}
        }
    }

    fun updateSubscriptions(subscriptions: List<SbpSubscriptionsInfo>) {
        // Storing subscriptions does not refresh the buttons. The new list counts only at the next
        // setButtonsState call made by a check or a connect.
        this.subscriptions = subscriptions
    }

    override fun onFirstViewAttach() {
        checkSbpConnection()
    }

    fun showContractDetails() {
        accounts?.firstOrNull()?.let {
            viewState.showAccountLinked(
                PhoneFormatter.formatPhone(accountContext.userInfo?.phone.orEmpty()),
                it
            )
        }
    }

    fun setSubscriptions(subscriptions: List<SbpSubscriptionsInfo>?) {
        this.subscriptions = subscriptions
    }
}
