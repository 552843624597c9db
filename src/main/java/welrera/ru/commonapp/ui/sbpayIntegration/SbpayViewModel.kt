/*
 * Drives a screen that links one of the user's bank accounts to an external payment app and sends
 * the user back to that app with a result link. onParamsReceived resets the state, starts loading
 * accounts and takes the request token from the deeplink. Loaded accounts are filtered and the
 * first one is preselected, moving the state to Ready; selectAccount can change the choice.
 * connectAccount sends the token and account id, and on reply or error emits a navigation event
 * whose link comes from buildReturnUrl. The methods share token, returnToken and selectedAccount,
 * so onParamsReceived must run before connectAccount or cancel.
 */
package welrera.ru.commonapp.ui.sbpayIntegration

import android.net.Uri
import app.account.SelectableBankAccount
import app.account.toSelectableBankAccount
import app.dto.evmeren.SbPayAccountConnectionRequest
import app.dto.evmeren.SbPayAccountConnectionResponse
import app.logging.debugThrowable
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.resources.ResourceIds
import bankaccounts.BankAccountsApi
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import payment.model.Me2MeApi

class SbpayViewModel(
    private val sbpRepository: Me2MeApi,
    private val bankAccountsService: BankAccountsApi,
    private val garsaToService: FeatureToggleRepository,
) : BaseViewModel<SbpayIntegrationEvent, SbpayViewState>() {

    /**
     * Set only by onParamsReceived; because it is lateinit, reading it before a deeplink was
     * parsed throws.
     */
    private lateinit var token: String
    /**
     * Stays null until the account request succeeds, and while it is null refreshAccountsList does
     * nothing.
     */
    private var accounts: List<SelectableBankAccount>? = null
    private var selectedAccount: SelectableBankAccount? = null
    /**
     * Filled from a connection reply and preferred over token when the return link is built.
     */
    private var returnToken: String? = null

    fun onParamsReceived(params: SbpayIntegrationParams) {
        getState().value = SbpayViewState.Idle

        loadAccounts()
        try {
            val url = Uri.parse(params.deeplink)
            // The path must start with tokenIntent and carry the token as the second segment, so
            // tokenIntent/abc yields abc. Any failure, including a missing second segment, ends in
            // the catch below, which shows a notification that closes the screen.
            if (url.pathSegments.firstOrNull() != "tokenIntent") {
                throw RuntimeException("Invalid URL")
            }

            val requestToken = url.pathSegments[1]
            if (requestToken.isNotBlank()) {
                token = requestToken
            } else {
                throw RuntimeException("Token must not be empty")
            }
        } catch (ex: Exception) {
            sendEvent(
                SbpayIntegrationEvent.ShowNotification(
                    textResId = ResourceIds.invalidLinkError,
                    exitAfterClose = true
                )
            )
        }
    }

    fun selectAccount(account: SelectableBankAccount) {
        selectedAccount = account
        getState().value = SbpayViewState.Ready(selectedBankAccount = account)
    }

    fun cancel() {
        getState().value = SbpayViewState.Idle
        sendEvent(
            SbpayIntegrationEvent.NavigateToSbpApp(
                deeplink = buildReturnUrl(false)
            )
        )
    }

    private fun loadAccounts() {
        val d = bankAccountsService.getBankAccounts().applyObservableSchedulers()
            .subscribe({ list ->
                accounts = list
                    .filter { it.isRkoFlCard() }
                    .map { it.toSelectableBankAccount() }
                // A list that is empty after filtering counts as no accounts, so the screen shows
                // an error and exits instead of reaching Ready.
                if (accounts.isNullOrEmpty()) {
                    sendEvent(
                        SbpayIntegrationEvent.ShowNotification(
                            textResId = ResourceIds.accountsUnavailableError,
                            exitAfterClose = true
                        )
                    )
                } else {
                    // The first remaining account is preselected, so Ready is reached without user
                    // action.
                    accounts?.firstOrNull()?.let {
                        applySelectedAccount(it)
                    }
                }
            }, {
                this.debugThrowable(it)
                sendEvent(
                    SbpayIntegrationEvent.ShowNotification(
                        textResId = ResourceIds.accountsUnavailableError,
                        exitAfterClose = true
                    )
                )
            })

        attach(d)
    }

    private fun applySelectedAccount(
        bankAccount: SelectableBankAccount
    ) {
        selectedAccount = bankAccount
        getState().value = SbpayViewState.Ready(selectedBankAccount = bankAccount)
    }

    // The token returned by the connection request takes precedence over the one from the deeplink
    private fun buildReturnUrl(success: Boolean): String {
        val resolvedToken = returnToken ?: token
        val status = if (success) "success" else "failed"
        return "sbpay://tokenIntent/$resolvedToken/$status"
    }

    fun connectAccount() {
        getState().value = SbpayViewState.Idle
        // With no selected account the method returns before sending anything, leaving the state
        // at the Idle set just above.
        val d = sbpRepository.sbPayAccountConnection(SbPayAccountConnectionRequest(token, selectedAccount?.id ?: return)).applySingleSchedulers()
            .subscribe({
                // Stored before buildReturnUrl runs, so the link carries the reply's token.
                returnToken = it.tokenIntentChallengeValue
                val isSuccess = it.status == SbPayAccountConnectionResponse.ConnectionStatus.Success
                sendEvent(
                    SbpayIntegrationEvent.NavigateToSbpApp(
                        deeplink = buildReturnUrl(isSuccess)
                    )
                )
            }, {
                // An error leaves returnToken unchanged and always reports failed.
                sendEvent(
                    SbpayIntegrationEvent.NavigateToSbpApp(
                        deeplink = buildReturnUrl(false)
                    )
                )
            })

        attach(d)
    }

    fun refreshAccountsList() {
        if (!garsaToService.isEnabled(FeatureToggle.NSPKScreenC2C)) return

        val currentAccounts = accounts ?: return
        // Only the entry matching the selected id is copied with isSelected true; the other
        // entries keep their own flag.
        val list = currentAccounts.map {
            if (it.id == selectedAccount?.id) {
                it.copy(isSelected = true)
            } else it
        }
        sendEvent(SbpayIntegrationEvent.SelectAccounts(list))
    }
}
