/*
 * Adds to DiComponents the objects a payments screen depends on. Each one is a read-only property
 * typed by a payments API, app or bank-accounts interface, and there is one navigation entry
 * point. Implementers must supply every property. The interface holds no state and requires no
 * call order between its members.
 */
package navigation.screens

import paymentsapi.ObdatorInfo
import paymentsapi.DiComponents
import paymentsapi.DocumentDialogFactory
import paymentsapi.PaymentFragmentFactory
import paymentsapi.ProviderHolder
import paymentsapi.BottomSheetProvider
import paymentsapi.RecognizeViewFactory
import paymentsapi.ParamsFragmentFactory
import paymentsapi.AccountChooserFactory
import androidx.navigation.NavController
import app.account.PaymentCategory
import app.analytics6.CommandListener
import app.api.StatusFlags
import app.comet.OperationSource
import app.files.UploadStateProvider
import app.network.RetrofitServiceFactory
import app.providers.FeatureToggleRepository
import bankaccounts.BankAccountsApi
import payment.tax.PaymentDetails

interface ScreenComponent : DiComponents {


    val screenLoader: ObdatorInfo
    val featureFlags: ProviderHolder
    val httpClient: OperationSource

    val cardDeps: PaymentFragmentFactory
    val accountDeps: ParamsFragmentFactory
    val analytics: RetrofitServiceFactory
    val bottomSheets: BottomSheetProvider
    val dateProvider: FeatureToggleRepository
    val imageLoader: StatusFlags
    val accountsRepository: DocumentDialogFactory
    val recognizeViewFactory: RecognizeViewFactory
    val accountChooserFactory: AccountChooserFactory
    val commandListener: CommandListener
    val uploadStateProvider: UploadStateProvider
    val bankAccountsApi: BankAccountsApi

    /**
     * The controller is nullable, so implementations must cope with having no NavController to act
     * on. The category is required, while paymentDetails may be null.
     */
    fun navigateTo(
        navigator: NavController?,
        category: PaymentCategory,
        paymentDetails: PaymentDetails?
    )
}
