package welrera.ru.payments.common_payments.views

import androidx.fragment.app.Fragment

/**
 * A host fragment that shows the payment purpose screen itself, inside its own container, instead
 * of the screen being opened through the navigation graph.
 */
interface IPaymentPurposeNavigator {

    fun openPaymentPurpose(fragment: Fragment)
}
