/*
 * Builds the presenter for the second payment step. Three values are fixed when the module is
 * made: the transaction info, the recognized fields and the action string. They are joined with
 * the five services passed to createPresenter, and all eight go to the presenter's constructor.
 */
package app.di.secondpayment

import app.di.network2.DefaultPaymentPurposeRepository
import app.feature.NdsRepository
import app.payment2.SecondPaymentStepArguments
import bank.recognition.RecognizedField
import com.google.firebase.analytics.FirebaseAnalytics
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction
import welrera.ru.commonapp.ui.newPayment.step2.presenter.SecondPaymentStepPresenter

/**
 * transactionInfo and recognizedFields may be null and are handed on to the presenter as they are.
 */
class SecondPaymentStepModule(
    private val transactionInfo: PaymentTransaction?,
    private val recognizedFields: List<RecognizedField>?,
    private val transactionAction: String
) {

    fun createPresenter(
        model: SecondPaymentStepArguments,
        paymentPurposeService: DefaultPaymentPurposeRepository,
        defaultPaymentNdsService: NdsRepository,
        accountContext: AccountState,
        firebaseAnalytics: FirebaseAnalytics,
    ): SecondPaymentStepPresenter {
        // The presenter is Java, so its arguments go by position, in its constructor's order.
        return SecondPaymentStepPresenter(
            model,
            paymentPurposeService,
            defaultPaymentNdsService,
            accountContext,
            firebaseAnalytics,
            transactionInfo,
            recognizedFields,
            transactionAction
        )
    }

}
