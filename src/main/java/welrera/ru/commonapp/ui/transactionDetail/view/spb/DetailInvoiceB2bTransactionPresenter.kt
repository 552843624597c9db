package welrera.ru.commonapp.ui.transactionDetail.view.spb

import app.logging.warnThrowable
import app.payment.WelleNixCodeCheckResponse
import app.qr.QrCodeApi
import app.qr.TransactionRepository
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Detail of an issued B2B invoice paid by SBP QR code: shows the invoice state, its QR code and
 * VAT, copies the QR link and sends the invoice to the payer's email.
 */
@InjectViewState
class DetailInvoiceB2bTransactionPresenter(
    private val transaction: SpbTransactionViewDto,
    private val invoiceB2bRepository: QrCodeApi,
    private val transactionRepository: TransactionRepository,
) : BaseMvpPresenter<SendEmailRequestView>() {

    private val qrcId: String
        get() = transaction.counterparty.sbpOperationInfo?.sbpQrcId.orEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showInvoiceB2b(transaction.modificationDate, createQrInfo())
        loadQrImage()
        loadRecipientEmail()
    }

    /**
     * Shows the VAT line. Without tax the line is hidden; otherwise the percent is the tax share of
     * the amount without tax, e.g. 20 of 120 gives "20".
     */
    fun showPercent(qrInfo: WelleNixCodeCheckResponse) {
        val tax = qrInfo.totalTaxAmount
        val amount = qrInfo.amount
        if (tax == null || tax <= 0.0 || qrInfo.takeTax == false) {
            viewState.hideNdsView()
            return
        }
        val percent = if (amount != null && amount > tax) {
            BigDecimal.valueOf(tax)
                .multiply(BigDecimal(100))
                .divide(BigDecimal.valueOf(amount - tax), 0, RoundingMode.HALF_UP)
                .toPlainString()
        } else {
            null
        }
        viewState.showNds(percent.orEmpty(), qrInfo)
    }

    /**
     * Hands the link of the invoice's QR code to the view, which copies it to the clipboard.
     */
    fun copyQrCodeLink() {
        if (qrcId.isNotEmpty()) {
            viewState.copyQrCodeLink(QR_LINK_PREFIX + qrcId)
        }
    }

    fun sendEmail(email: String) {
        transactionRepository.notifyRecipient(transaction.id, email, "", "")
            .applyCompletableSchedulers()
            .doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.setLoading(false) }
            .subscribe(
                { viewState.showEmailRequestResult(true) },
                { viewState.showEmailRequestResult(false, ApiError.create(it).userFriendlyMessage) }
            )
            .addDestroyableAlt()
    }

    private fun createQrInfo() = WelleNixCodeCheckResponse(
        qrCodeCheckOperationId = transaction.counterparty.sbpOperationInfo?.sbpOperId,
        takeTax = transaction.counterparty.sbpTotalTaxAmountB2b?.let { it > 0.0 },
        totalTaxAmount = transaction.counterparty.sbpTotalTaxAmountB2b,
        qrcId = qrcId,
        legalName = transaction.counterparty.sbpLegalNameB2b,
        brandName = transaction.counterparty.sbpBrandNameB2b,
        amount = transaction.amount.doubleValue,
    )

    private fun loadQrImage() {
        if (qrcId.isEmpty()) {
            viewState.showQRImage("")
            return
        }
        invoiceB2bRepository.getQrImage(qrcId)
            .applyObservableSchedulers()
            .subscribe(
                { viewState.showQRImage(it.getImageBase64().orEmpty()) },
                {
                    warnThrowable(this, it)
                    viewState.showQRImage("")
                }
            )
            .addDestroyableAlt()
    }

    /**
     * Prefills the email the invoice was last sent to; an unknown address leaves the field empty.
     */
    private fun loadRecipientEmail() {
        transactionRepository.getNotifyRecipientInfo(transaction.id)
            .applySingleSchedulers()
            .subscribe(
                { viewState.initEmailView(it.email.orEmpty()) },
                {
                    warnThrowable(this, it)
                    viewState.initEmailView("")
                }
            )
            .addDestroyableAlt()
    }

    companion object {
        private const val QR_LINK_PREFIX = "https://qr.nspk.ru/"
    }
}
