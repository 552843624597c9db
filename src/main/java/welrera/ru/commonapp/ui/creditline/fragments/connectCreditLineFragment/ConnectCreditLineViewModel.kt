/*
 * Turns a chosen credit line status into one navigation event posted through getViewEvents. The
 * fragment calls applyWidgetType for a widget state or applyOrderStatus for an order status
 * string. Both methods use requestCredit and creditLineId, which are fixed at construction through
 * the assisted factory. AccountState supplies the fallback order status.
 */
package welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.business.ApplicationStatus
import credit.line.ui.CreditLineState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.logic.AccountState

class ConnectCreditLineViewModel @AssistedInject constructor(
    @Assisted private val requestCredit: Boolean,
    @Assisted private val creditLineId: String,
    private val accountContext: AccountState,
) : BaseViewModel<ConnectCreditLineEvent, Any>() {

    /**
     * APPROVED and APPROVED_SOFT_REJECT both lead to the request screen. Any state without its own
     * branch, HIDDEN included, leads there too.
     */
    fun applyWidgetType(widgetType: CreditLineState) {
        getViewEvents().setValue(
            when (widgetType) {
                CreditLineState.REJECT -> ConnectCreditLineEvent.CreditRejected(creditLineId)
                CreditLineState.APPROVED_WITH_ERROR -> ConnectCreditLineEvent.CreditError
                CreditLineState.APPROVED_SOFT_REJECT -> ConnectCreditLineEvent.CreditRequest
                CreditLineState.APPROVED -> ConnectCreditLineEvent.CreditRequest
                CreditLineState.WAITING -> ConnectCreditLineEvent.CreditChecking(requestCredit)
                else -> ConnectCreditLineEvent.CreditRequest
            }
        )
    }

    fun applyOrderStatus(statusToApply: String?) {
        // Falls back to the credit order status of the selected account when the given one is unknown
        val targetStatus = statusToApply
            ?.lowercase()
            ?.let { ApplicationStatus.fromServerName(it) }
            ?: accountContext.getSelectedAccountInfo()?.creditLine?.creditOrder?.status

        // Example: "CHECKING" is lowercased to "checking" before the lookup. A null argument, or a
        // lookup that yields null, falls back to the account. If that is null too, the when lands
        // in else and gives CreditRequest.
        when (targetStatus) {
            ApplicationStatus.CHECKING -> getViewEvents().setValue(ConnectCreditLineEvent.CreditChecking(requestCredit))
            ApplicationStatus.REJECTED -> getViewEvents().setValue(ConnectCreditLineEvent.CreditRejected(creditLineId))
            else -> getViewEvents().setValue(ConnectCreditLineEvent.CreditRequest)
        }
    }

    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            requestCredit: Boolean,
            creditLineId: String,
        ): ConnectCreditLineViewModel
    }

    companion object {
        /**
         * Bridges the assisted factory to ViewModelProvider. Asking for a class that is neither
         * ConnectCreditLineViewModel nor one of its supertypes throws IllegalArgumentException.
         */
        fun provideFactory(
            assistedFactory: ViewModelFactory,
            requestCredit: Boolean,
            creditLineId: String,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass.isAssignableFrom(ConnectCreditLineViewModel::class.java)) {
                        return assistedFactory.create(requestCredit, creditLineId) as T
                    }
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
        }
    }
}
