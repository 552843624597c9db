/*
 * Drives a screen that links a bank account to an SBP subscription: it adds a subscription,
 * updates its limit, deletes it, and toggles the SBP connection. applyParams seeds the shared
 * LiveData state, and every later call reads its ids from the c2bSubscriptionsData held there. If
 * applyParams has not run, those ids fall back to empty strings. Each network call goes through a
 * scheduler helper, writes its outcome into finalStatusC2bSubscriptions, and is attached to the
 * view model.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import app.account.SelectableBankAccount
import androidx.lifecycle.MutableLiveData
import logging.errorThrowable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import payment.model.Me2MeApi
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.bank.requests.SbpAddSubscriptionRequest
import app.bank.requests.SbpConnectionRequest
import app.bank.requests.SbpUpdateSubscriptionRequest
import app.evmeren.SbpSubscriptionApi

class LinkingAccountViewModel(
    private val sbpLinkingAccountRepository: SbpSubscriptionApi,
    private val sbpConnectionRepository: Me2MeApi,
    private val garsaToService: FeatureToggleRepository,
) : BaseViewModel<LinkingAccountEvent, C2bSubscriptionsItemViewState>() {

    /**
     * Shows the loading status first, then picks a path. Only an explicit true adds a
     * subscription; false and null both go to the update path, which is the only path that uses
     * limit.
     */
    fun submitSubscription(isAddSubscription: Boolean?, limit: Double) {
        getState().updateState {
            copy(
                finalStatusC2bSubscriptions = SubscriptionResult.SubscriptionLoading
            )
        }

        if (isAddSubscription == true) {
            linkNewSubscription()
        } else {
            updateSubscriptionLimit(limit)
        }
    }

    fun applyParams(params: LinkingAccountParams) {
        getState().updateState {
            copy(
                c2bSubscriptionsData = C2bSubscriptionsData(params.subscriptionId, subscriptionCheckId = params.subscriptionCheckId),
                isFeatureAvailable = isC2CEnabled()
            )
        }

        // A null account list gives a null account, which applySelectedAccount ignores.
        val selectedAccount = params.bankAccounts?.first { it.isSelected }

        // Runs asynchronously, so its event can arrive after the selection and state changes
        // below.
        checkSbpConnection()

        applySelectedAccount(selectedAccount)

        // Writes into the current state object in place instead of going through updateState, so
        // observers are not notified of the new list. The state is non-null here because
        // updateState above has just set it.
        getState().value?.c2bSubscriptionsData?.bankAccounts = params.bankAccounts

        // An existing subscription is shown as already added, with no message, without any network
        // call.
        if (params.isExist) {
            getState().updateState { copy(isExist = true, finalStatusC2bSubscriptions = SubscriptionResult.SubscriptionAdded()) }
        }
    }

    private fun checkSbpConnection() {
        sbpConnectionRepository.checkSbpConnection()
            .applySingleSchedulers()
            .subscribe({ status ->
                if (status.isSbpConnected == false) {
                    getViewEvents().value = LinkingAccountEvent.InitConnectionCheckBox(status.isSbpConnected)
                }
            }, { errorThrowable(it) })
            .attach()
    }

    fun connectToSbp(isChecked: Boolean) {
        // Uses the account stored by applySelectedAccount or selectAccount, or an empty string
        // when none is set.
        val accountId = getState().value?.c2bSubscriptionsData?.bankAccountId ?: ""

        // Errors are logged in doOnError and the subscribe handlers are empty, so neither outcome
        // changes the state.
        sbpConnectionRepository.connectToSbp(SbpConnectionRequest(isChecked, accountId))
            .applyCompletableSchedulers()
            .doOnError { errorThrowable(it) }
            .subscribe({}, {})
            .attach()
    }

    fun setCanAddSubscription(limitSwitcherEnabled: Boolean) {
        // Mutated in place without notifying observers; computeSubscriptionLimit reads it when a
        // limit update is sent.
        getState().value?.c2bSubscriptionsData?.isLimitSwitcherChecked = limitSwitcherEnabled
    }

    private fun computeSubscriptionLimit(limit: Double): Double {
        val isLimitEnabled = getState().value?.c2bSubscriptionsData?.isLimitSwitcherChecked ?: false
        // For example, a limit of 5000.0 is sent as 5000.0 when the switcher is on and as 0.0 when
        // it is off; missing data counts as off.
        return if (isLimitEnabled) limit else 0.0
    }

    fun deleteLinkedSubscription() {
        getState().updateState {
            copy(
                finalStatusC2bSubscriptions = SubscriptionResult.SubscriptionLoading
            )
        }

        val subscriptionId = getState().value?.c2bSubscriptionsData?.subscriptionId ?: ""
        sbpLinkingAccountRepository.deleteSubscription(subscriptionId)
            .applyCompletableSchedulers()
            .subscribe({
                // The subscription id is read again on success, so the result carries whatever id
                // the state holds at that moment.
                getState().updateState {
                    copy(
                        finalStatusC2bSubscriptions = SubscriptionResult.SubscriptionDeleted(getState().value?.c2bSubscriptionsData?.subscriptionId
                            ?: "")
                    )
                }
            }, {
                getState().updateState {
                    copy(
                        finalStatusC2bSubscriptions = SubscriptionResult.SubscriptionDeleteError(it.localizedMessage)
                    )
                }
            }).attach()
    }

    fun showAccounts() {
        sendEvent(LinkingAccountEvent.OpenAccountSelector(getState().value?.c2bSubscriptionsData?.bankAccounts))
    }

    fun selectAccount(selectedAccount: SelectableBankAccount) {
        // Changes the state object in place with no emission. Each account's flag becomes true
        // only when it equals the chosen account, so exactly the matching entries stay selected.
        getState().value?.c2bSubscriptionsData?.apply {
            bankAccountId = selectedAccount.id
            ending = selectedAccount.ending
            bankAccounts?.forEach { account ->
                account.isSelected = account == selectedAccount
            }
        }
    }

    private fun linkNewSubscription() {
        // Missing ids become empty strings and are still sent in the request.
        val checkId = getState().value?.c2bSubscriptionsData?.subscriptionCheckId ?: ""
        val bankAccountId = getState().value?.c2bSubscriptionsData?.bankAccountId ?: ""
        val request = SbpAddSubscriptionRequest(checkId, bankAccountId)

        sbpLinkingAccountRepository.addSubscription(request)
            .applySingleSchedulers()
            .subscribe({
                // Besides the status, the response's isExist and service name replace the values
                // in the state.
                getState().updateState {
                    copy(
                        finalStatusC2bSubscriptions = SubscriptionResult.SubscriptionAdded(it.message),
                        isExist = it.isExist,
                        subscriptionServiceName = it.subscriptionServiceName
                    )
                }
            }, {
                getState().updateState {
                    copy(
                        finalStatusC2bSubscriptions = SubscriptionResult.SubscriptionAddError(it.localizedMessage)
                    )
                }
            }).attach()
    }

    private fun updateSubscriptionLimit(limit: Double) {
        val subscriptionId = getState().value?.c2bSubscriptionsData?.subscriptionId ?: ""
        val bankAccountId = getState().value?.c2bSubscriptionsData?.bankAccountId ?: ""
        // The switcher state decides whether the entered limit is sent or replaced by zero.
        val subscriptionLimit = computeSubscriptionLimit(limit)

        val request = SbpUpdateSubscriptionRequest(subscriptionId, bankAccountId, subscriptionLimit)

        sbpLinkingAccountRepository.updateSubscriptions(request)
            .applyCompletableSchedulers()
            .subscribe({
                getState().updateState {
                    copy(
                        finalStatusC2bSubscriptions = SubscriptionResult.SubscriptionUpdated
                    )
                }
            }, {
                getState().updateState {
                    copy(
                        finalStatusC2bSubscriptions = SubscriptionResult.SubscriptionUpdateError(it.localizedMessage)
                    )
                }
            }).attach()
    }

    private fun applySelectedAccount(account: SelectableBankAccount?) {
        if (account != null) {
            getState().value?.c2bSubscriptionsData?.apply {
                bankAccountId = account.id
                ending = account.ending
            }
            // The view event is sent only after the id and ending have been stored, and only for a
            // non-null account.
            getViewEvents().value = LinkingAccountEvent.SetSelectedBankAccount(account)
        }
    }

    /**
     * Read once in applyParams and stored as isFeatureAvailable; later toggle changes are not
     * picked up.
     */
    private fun isC2CEnabled(): Boolean =
        garsaToService.isEnabled(FeatureToggle.NSPKScreenC2C)

    // Applies the change to the current state, starting from a default state when none is set yet
    private fun MutableLiveData<C2bSubscriptionsItemViewState>.updateState(
        action: C2bSubscriptionsItemViewState.() -> C2bSubscriptionsItemViewState
    ) {
        value = (value ?: C2bSubscriptionsItemViewState()).action()
    }

}
