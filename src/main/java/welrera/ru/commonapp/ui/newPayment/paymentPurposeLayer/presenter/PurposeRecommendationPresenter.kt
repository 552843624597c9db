/*
 * Loads the payment purpose recommendation once, when the first view attaches. It renders the
 * description and required rules as one text, then the title, then the correct and wrong examples.
 * A loading indicator is shown on subscribe and hidden when the request finishes, whether it
 * succeeds or fails. Errors are only logged.
 */
package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter

import app.network2.ConfigServices
import app.dto.payment.PaymentPurposeRecommendation
import javax.inject.Inject
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PurposeRecommendationView
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class PurposeRecommendationPresenter : BaseMvpPresenter<PurposeRecommendationView>() {
    @Inject
    lateinit var configService: ConfigServices

    init {
        // The injection must run here, before onFirstViewAttach reads the lateinit configService.
        WelreraApplication.component.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        configService.getPaymentPurposeRecommendation()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ showRecommendation(it) }, { warnThrowable(it) })
                .addDestroyableAlt()
    }

    private fun showRecommendation(paymentPurpose: PaymentPurposeRecommendation) {
        val result = buildString {
            append(paymentPurpose.recommendation.description)
            appendLine()
            appendLine()
            appendLine("Обязательно укажите:")
            // Each rule becomes a tab-indented bullet line ending in a semicolon; the rule
            // "amount" gives "\t• amount;".
            paymentPurpose.recommendation.rules.forEach { appendLine("\t•\u0020$it;") }
        }
        viewState.showRecommendationTitle(paymentPurpose.recommendation.title)
        viewState.showRecommendation(result)
        // Sends the correct examples to the view, and showHint then sends the wrong ones.
        showRecommendationTitle(paymentPurpose)
        showHint(paymentPurpose)
    }

    private fun showRecommendationTitle(paymentPurpose: PaymentPurposeRecommendation) {
        viewState.showRightExamples(paymentPurpose.correctly.asFormattedText())
    }

    private fun showHint(paymentPurpose: PaymentPurposeRecommendation) {
        viewState.showWrongExamples(paymentPurpose.wrong.asFormattedText())
    }
}
