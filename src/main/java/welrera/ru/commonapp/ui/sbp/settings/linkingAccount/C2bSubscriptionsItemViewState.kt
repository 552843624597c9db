/*
 * Immutable UI state for one subscription entry: its data, latest operation result (null until one
 * exists), existence and feature flags, and service name.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import welrera.ru.baseComponent.mvvm.ViewState

data class C2bSubscriptionsItemViewState(
    val c2bSubscriptionsData: C2bSubscriptionsData = C2bSubscriptionsData(),
    val finalStatusC2bSubscriptions: SubscriptionResult? = null,
    val isExist: Boolean = false,
    val isFeatureAvailable: Boolean = false,
    val subscriptionServiceName: String? = null
) : ViewState
