/*
 * View events of the payment screen: opening the first or third step with a transaction, an error
 * or warning text, a toast, a throwable to resolve, or finishing.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity

import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction
import bank.recognition.RecognizedField

sealed class PaymentScreenEvent : ViewEvent {
    data class ShowFirstStep(
        val transactionInfo: PaymentTransaction,
        val importedFrom: String,
        val fields: List<RecognizedField>?,
    ) : PaymentScreenEvent()

    /**
     * The message is a var, so it can be replaced after the event is created.
     */
    data class ShowError(var userFriendlyMessage: String) : PaymentScreenEvent()

    data class ShowWarning(var userFriendlyMessage: String) : PaymentScreenEvent()

    data class ShowThirdStep(val transactionInfo: PaymentTransaction) : PaymentScreenEvent()
    data object ShowToast : PaymentScreenEvent()
    data class ResolveError(val throwable: Throwable) : PaymentScreenEvent()
    data object FinishPayment : PaymentScreenEvent()
}
