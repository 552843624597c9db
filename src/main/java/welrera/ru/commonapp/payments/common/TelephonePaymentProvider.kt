/*
 * Reports whether paying by phone number is enabled, reading the flag from AccountState on every
 * access and wrapping it in a new PaymentsAccountContext.
 */
package welrera.ru.commonapp.payments.common

import paymentsapi.FlowProvider
import welrera.ru.commonapp.logic.AccountState
import app.account.PaymentsAccountContext

class TelephonePaymentProvider(
    private val accountContext: AccountState
) : FlowProvider {

    override val flow: PaymentsAccountContext get() {
        return PaymentsAccountContext(isTelephonePaymentEnabled = accountContext.getPaymentByPhoneFlag())
    }
}
