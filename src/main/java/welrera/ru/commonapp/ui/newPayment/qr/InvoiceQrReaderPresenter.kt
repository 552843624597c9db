/*
 * Turns camera or image-file QR scans into payment actions. Decoded barcode bytes arrive through
 * the analyzer's listener, and a two-second cooldown throttles them. Each batch is either parsed
 * into payment details or routed by host to NSPK or B2B handling. NSPK routing first loads bank
 * accounts asynchronously and checks for an RKO card plus the C2C flag. Files picked from the
 * upload-state stream are checked for size and extension before going to the analyzer, and loading
 * stays shown until its listener fires. Outcomes are reported to analytics as success or failure
 * events.
 */
package welrera.ru.commonapp.ui.newPayment.qr

import app.account.PaymentCategory
import app.analytics6.AnalyticsTracker
import app.analytics.RecognitionFailedEvent
import app.analytics.RecognitionLoadFailedEvent
import app.analytics.RecognitionSuccessEvent
import android.net.Uri
import bankaccounts.BankAccountsApi
import app.payments.barcode.BarcodeParser
import app.payments.barcode.StBarcodeParser
import app.files.UploadStateProvider
import logging.infoThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.payments.barcode.parser.BarcodeParsingException
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import payment.tax.PaymentDetails
import app.providers.FeatureToggleRepository
import java.util.Locale

class InvoiceQrReaderPresenter(
    private val mediaChooserListener: UploadStateProvider,
    private val imageAnalyzer: QrCodeAnalyzer,
    private val analyticsTracker: AnalyticsTracker,
    private val parser: BarcodeParser = StBarcodeParser(),
    private val currentTimeProvider: () -> Long = { System.currentTimeMillis() },
    private val bankAccountService: BankAccountsApi,
    private val accountContext: AccountState,
    private val garsaToService: FeatureToggleRepository,
) : BaseMvpPresenter<InvoiceQrView>() {

    // Starts at zero, so the first scan passes the cooldown at any wall-clock time; it is updated
    // only when a batch is actually processed.
    private var lastScanTimeMillis = 0L

    // Decodes each barcode with the platform default charset and matches the marker
    // case-insensitively anywhere in the text.
    private fun List<ByteArray>.hasBarcodeContaining(marker: String): Boolean =
        map { String(it) }.any { it.contains(marker, ignoreCase = true) }

    /**
     * Включён ли СБП C2C для НСПК-QR.
     */
    private fun isSbpC2CNspkEnabled() = accountContext.getPaymentByPhoneFlag()

    /**
     * НСПК-QR: qr.nspk.ru открывает оплату по QR, sub.nspk.ru — настройки СБП по последнему
     * сегменту ссылки. Обе ветки доступны только при наличии РКО-счёта и включённом СБП C2C,
     * иначе показывается финальный экран.
     */

    private fun routeNspkQr(marker: String, barcodeContent: String?) {
        // Any error while loading accounts shows the generic error instead of the final stage.
        bankAccountService.getAllBankAccounts()
            .applySingleSchedulers()
            .subscribe({ accounts ->
                val isRko = accounts.any { it.isRkoFlCard() }
                when {
                    isRko && isSbpC2CNspkEnabled() && marker == NSPK_QR_HOST ->
                        openPelneTro(barcodeContent, PaymentCategory.QuaveVia)

                    isRko && isSbpC2CNspkEnabled() && marker == NSPK_SUB_HOST ->
                        viewState.openSbpSettings(barcodeContent.lastPathSegment())

                    else -> viewState.showFinalStage()
                }
            }, { viewState.showError() })
            .addDestroyableAlt()
    }

    private fun openPelneTro(content: String?, category: PaymentCategory) {
        // Null or empty content does nothing: no view update and no analytics event.
        if (content.isNullOrEmpty()) return
        // Only the final path segment of the link is passed on; a link without a path yields null
        // and nothing happens.
        content.lastPathSegment()?.let { url ->
            viewState.showResult(null, url, category)
            analyticsTracker.track(RecognitionSuccessEvent(QR_TYPE_SIMPLE, content))
        }
    }

    private fun String?.lastPathSegment(): String? = Uri.parse(this)?.lastPathSegment

    fun onBarcodesScanned(rawDatas: List<ByteArray>) {
        val now = currentTimeProvider()
        // Example: a batch at 10000 ms after one processed at 9000 ms gives 1000 < 2000, so it is
        // dropped without changing the timestamp.
        val canProceed = (now - lastScanTimeMillis) >= SCAN_COOLDOWN_MS
        if (!canProceed || rawDatas.isEmpty()) return
        lastScanTimeMillis = now

        var parsedData: PaymentDetails? = null
        var qrData: String? = null
        for (rawData in rawDatas) {
            try {
                // Assigned before parsing, so when no barcode parses, qrData holds the text of the
                // last one tried, which the routing branches below receive.
                qrData = String(rawData)
                parsedData = parser.parse(rawData)
                // Stops at the first barcode that parses, and later ones are ignored.
                break
            } catch (e: BarcodeParsingException) {
                infoThrowableMessage(e, "Не удалось разобрать данные: ${String(rawData)}")
            }
        }

        when {
            parsedData != null -> {
                viewState.showResult(parsedData)
                analyticsTracker.track(RecognitionSuccessEvent(QR_TYPE_SIMPLE, qrData ?: ""))
            }
            // Host checks run only when nothing parsed and in this order, so a batch containing
            // both NSPK hosts goes to the QR host.
            rawDatas.hasBarcodeContaining(NSPK_QR_HOST) ->
                routeNspkQr(NSPK_QR_HOST, qrData)
            rawDatas.hasBarcodeContaining(NSPK_SUB_HOST) ->
                routeNspkQr(NSPK_SUB_HOST, qrData)
            rawDatas.hasBarcodeContaining(B2B_QR_HOST) ->
                openPelneTro(qrData, PaymentCategory.VeldeVexByQr)
            else -> {
                viewState.showError()
                analyticsTracker.track(RecognitionFailedEvent(QR_TYPE_SIMPLE, qrData ?: ""))
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading is hidden before processing. An empty batch returns early from
        // onBarcodesScanned, so the error and failure event for it are raised here instead.
        imageAnalyzer.setBarcodesListener { barcodes ->
            viewState.hideLoading()
            onBarcodesScanned(barcodes)
            if (barcodes.isEmpty()) {
                viewState.showError()
                analyticsTracker.track(RecognitionFailedEvent(QR_TYPE_SIMPLE, ""))
            }
        }
        mediaChooserListener.getUploadStates()
            .filter { it.requestCode == REQUEST_CODE_FILE_SELECTION }
            .map { it.files }
            .filter { it.isNotEmpty() }
            .map { it[0] }
            .subscribe { file ->
                when {
                    // A file of exactly the limit is rejected too, because the comparison is
                    // inclusive.
                    file.size >= MAX_FILE_SIZE_BYTES -> {
                        viewState.showIssueDialog(QrIssueType.FILE_SIZE, file.name)
                        analyticsTracker.track(RecognitionLoadFailedEvent(QR_TYPE_SIMPLE))
                    }
                    // Lowercasing makes "PNG" match, while a missing extension becomes empty and
                    // is rejected.
                    file.extension.orEmpty().lowercase(Locale.getDefault()) !in supportedExtensions -> {
                        viewState.showIssueDialog(QrIssueType.FILE_TYPE, file.name)
                        analyticsTracker.track(RecognitionLoadFailedEvent(QR_TYPE_SIMPLE))
                    }
                    else -> {
                        viewState.showLoading()
                        imageAnalyzer.analyzeFile(file)
                    }
                }
            }
            .addDestroyableAlt()
    }

    companion object {
        private const val QR_TYPE_SIMPLE = "QR"
        private const val REQUEST_CODE_FILE_SELECTION = "pick_file_for_qr_scan"
        // Минимальный интервал между обработками сканов
        private const val SCAN_COOLDOWN_MS = 2000L
        // 15 МБ
        private const val MAX_FILE_SIZE_BYTES = 15_728_640L
        private const val NSPK_QR_HOST = "qr.nspk.ru"
        private const val NSPK_SUB_HOST = "sub.nspk.ru"
        private const val B2B_QR_HOST = "b2b.cbrpay.ru"
        private val supportedExtensions = listOf("jpg", "jpeg", "png", "bmp")
    }
}
