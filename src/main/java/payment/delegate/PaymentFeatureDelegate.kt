package payment.delegate

import app.feature.base.BaseFeatureFragment
import app.subscriptions.PresenterLifecycle

/**
 * Отпавляет "сигналы" для фрагмента платежной ленты
 * */
class PaymentFeatureDelegate(private val paymentFeature: BaseFeatureFragment) : PresenterLifecycle {
    /**
     * A feature takes its component in onHide and releases it in onShow (the signal its screens
     * send when they are destroyed), so presenter start takes the component and stop releases it.
     */
    override fun onStart() {
        paymentFeature.onHide()
    }

    override fun onStop() {
        paymentFeature.onShow()
    }
}
