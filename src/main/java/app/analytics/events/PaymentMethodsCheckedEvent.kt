/*
 * Onboarding event named PaymentMethodsChecked that reports one chosen payment method under the
 * Methods parameter.
 */
package app.analytics.events

import java.util.HashMap

class PaymentMethodsCheckedEvent(private val paymentMethod: PaymentMethod) : OnboardingEvent() {
    private val paramName: String = "Methods"
    override val eventName: String = "PaymentMethodsChecked"

    /**
     * This overrides the base map instead of merging with it, so Source and Platform are dropped.
     * For example, QR yields {Methods=QR}, and MODUL_KASSA_QR_PAYMENT yields {Methods=Cashbox QR}.
     */
    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params[paramName] = paymentMethod.methodName
        return params
    }

    enum class PaymentMethod(val methodName: String) {
        ACQUIRING("Acquiring"), QR("QR"), ONLINE_PAYMENT("OnlinePayment"), MODUL_KASSA_QR_PAYMENT("Cashbox QR")
    }
}
