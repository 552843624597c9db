/*
 * Models the events a payment success screen can receive as one closed set of subtypes. Some carry
 * data, such as a chosen account, subscription details or the accounts to choose from, and
 * EmptyState carries none.
 */
package welrera.ru.commonapp.ui.newPayment.success

import app.account.SelectableBankAccount
import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class PaymentSuccessState : ViewEvent {
    object EmptyState : PaymentSuccessState()

    data class SetSelectedBankAccount(val selectableBankAccount: SelectableBankAccount) :
        PaymentSuccessState()

    /**
     * Every field defaults to null, so callers can pass any subset of the subscription details.
     */
    data class ShowSuccessC2bSubscribe(
        val redirectUrl : String? = null,
        val brandName: String? = null,
        val paymentPurpose: String? = null,
        val subscriptionServiceName: String? = null
    ) : PaymentSuccessState()

    data class ShowErrorC2bSubscribe(
        val redirectUrl : String? = null,
        val brandName: String? = null,
        val accountEnding: String? = null
    ) : PaymentSuccessState()

    data class ShowAccountSelectorFragment(val bankAccounts: List<SelectableBankAccount>) : PaymentSuccessState()
}
