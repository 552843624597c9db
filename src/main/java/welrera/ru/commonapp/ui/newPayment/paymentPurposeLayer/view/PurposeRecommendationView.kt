/*
 * Declares what the recommendation presenter can show: texts, both example lists and the loading
 * state.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view

import app.dto.payment.InfoItem
import moxy.MvpView

interface PurposeRecommendationView : MvpView {
    fun showRightExamples(rightExampleList: List<InfoItem>)
    fun showRecommendation(recommendation: String)
    fun hideLoading()
    fun showLoading()
    fun showWrongExamples(wrongExampleList: List<InfoItem>)
    fun showRecommendationTitle(recommendationTitle: String)
}
