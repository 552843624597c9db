/*
 * Factory that builds the QR reader's analyzer and presenter, so callers get a QrCodeAnalyzer
 * without depending on the ML Kit-based BarcodeImageAnalyzer. createPresenter builds no analyzer
 * itself. The caller supplies one, such as the instance from createBarcodeAnalyzer, and every
 * dependency is passed through by name.
 */
package welrera.ru.commonapp.ui.newPayment.qr

import android.content.Context
import app.analytics6.CommandListener
import app.files.UploadStateProvider
import app.providers.FeatureToggleRepository
import bankaccounts.BankAccountsApi
import welrera.ru.commonapp.logic.AccountState

class InvoiceQrReaderModule {

    fun createBarcodeAnalyzer(context: Context): QrCodeAnalyzer {
        return BarcodeImageAnalyzer(context)
    }

    fun createPresenter(
        mediaChooserListener: UploadStateProvider,
        imageAnalyzer: QrCodeAnalyzer,
        analyticsTracker: CommandListener,
        bankAccountService: BankAccountsApi,
        accountContext: AccountState,
        garsaToService: FeatureToggleRepository
    ): InvoiceQrReaderPresenter {
        return InvoiceQrReaderPresenter(
            mediaChooserListener = mediaChooserListener,
            imageAnalyzer = imageAnalyzer,
            analyticsTracker = analyticsTracker,
            bankAccountService = bankAccountService,
            accountContext = accountContext,
            garsaToService = garsaToService
        )
    }
}
