/*
 * Builds the clarification presenter and four form components from values held since construction.
 * transactionId and shouldCreateClarification go only to the presenter, together with the three
 * services the caller passes in. formData goes to each of the four create methods, so every
 * component made by one factory gets the same PaymentDetailsForm reference. Every call makes a new
 * instance and nothing is cached.
 */
package app.clarify

import app.analytics6.CommandListener
import app.alvaza.ObdatorInputBlock
import app.fendavio.ObdatorInnController
import app.payment3.PaymentDetailsForm
import paymentpurpose.PaymentPurposeAction
import app.qr.TransactionRepository
import app.transfer.AdditionalInfoService
import wizard.obdator.ObdatorNameStep
import welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionPresenter

class ClarifyTransactionFactory(
    private val transactionId: String,
    private val shouldCreateClarification: Boolean,
    private val formData: PaymentDetailsForm
) {

    /**
     * The services are not stored on the factory, so each call must supply them.
     */
    fun createPresenter(
        transactionsService: TransactionRepository,
        analyticsTracker: CommandListener,
        layerAdditionalInfoRepository: AdditionalInfoService
    ): ClarifyTransactionPresenter {
        return ClarifyTransactionPresenter(
            transactionId,
            shouldCreateClarification,
            transactionsService,
            analyticsTracker,
            layerAdditionalInfoRepository
        )
    }

    fun createObdatorInputBlock(): ObdatorInputBlock {
        return ObdatorInputBlock(formData)
    }

    fun createObdatorInnController(): ObdatorInnController {
        return ObdatorInnController(formData)
    }

    fun createObdatorNameStep(): ObdatorNameStep {
        return ObdatorNameStep(formData)
    }

    fun createPaymentPurposeAction(): PaymentPurposeAction {
        return PaymentPurposeAction(formData)
    }
}
