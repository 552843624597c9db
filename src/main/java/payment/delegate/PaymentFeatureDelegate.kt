package payment.delegate

import app.feature.base.BaseFeatureFragment
import app.subscriptions.PresenterLifecycle

/**
 * Отпавляет "сигналы" для фрагмента платежной ленты
 * */
class PaymentFeatureDelegate(private val paymentFeature: BaseFeatureFragment) : PresenterLifecycle {
    /**
     * Presenter start maps to the feature's show signal, and stop maps to hide.
     */
    override fun onStart() {
        paymentFeature.onShow()
    }

    override fun onStop() {
        paymentFeature.onHide()
    }
}
