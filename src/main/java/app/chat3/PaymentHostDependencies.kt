/*
 * Supplies ScreenComponent with seventeen constructor-injected collaborators and adds one
 * behavior, navigateTo, which opens the payment host screen. Every property and getter returns a
 * stored reference, so consumers share the instances given at construction and no call order is
 * required. navigateTo relies on getNavigationManager and on
 * PaymentHostFragment.createPaymentArguments. It builds the arguments from the category and
 * payload, wraps them with the caller's NavController and a fixed destination id in a
 * NavigationCommand, and hands that command to the navigation manager.
 */
package app.chat3

import androidx.navigation.NavController
import app.account.PaymentCategory
import app.analytics6.AnalyticsTracker
import app.providers.FeatureToggleRepository
import app.api.StatusFlags
import app.comet.OperationSource
import app.network.RetrofitServiceFactory
import app.resources.AppResources
import app.files.UploadStateProvider
import paymentsapi.AccountChooserFactory
import paymentsapi.BottomSheetProvider
import paymentsapi.ObdatorInfo
import paymentsapi.DocumentDialogFactory
import paymentsapi.ParamsFragmentFactory
import paymentsapi.PaymentFragmentFactory
import paymentsapi.ProviderHolder
import paymentsapi.RecognizeViewFactory
import bankaccounts.BankAccountsApi
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import navigation.NavigationCommand
import navigation.NavigationHolder
import navigation.NavigationManager
import payment.tax.PaymentDetails
import navigation.screens.ScreenComponent

/**
 * Each of the seventeen constructor arguments is returned by exactly one member below. Names pair
 * by type, so commandListener gives the AnalyticsTracker and analytics gives the
 * RetrofitServiceFactory.
 */
class PaymentHostDependencies(
    private val apiFactory: RetrofitServiceFactory,
    private val cometService: OperationSource,
    private val detailTransactionFragmentProvider: DocumentDialogFactory,
    private val chooserProvider: PaymentFragmentFactory,
    private val paymentMediaChooserFragmentProvider: BottomSheetProvider,
    private val mediaChooserListener: UploadStateProvider,
    private val fileUtilProvider: ProviderHolder,
    private val recognizeDialogProvider: RecognizeViewFactory,
    private val analyticsTracker: AnalyticsTracker,
    private val successPelneTroWithSubscriptionFragmentProvider: ParamsFragmentFactory,
    private val bankAccountService: BankAccountsApi,
    private val sbpFeatureAccessInteractor: StatusFlags,
    private val accountSelectorFragmentProvider: AccountChooserFactory,
    private val companyInfoProvider: ObdatorInfo,
    private val navigationManager: NavigationManager,
    private val navigationDestinations: NavigationHolder,
    private val garsaToService: FeatureToggleRepository
) : ScreenComponent {

    override fun getNavigationManager(): NavigationManager {
         return navigationManager
    }

    override fun getNavigationDestinations(): NavigationHolder {
        return navigationDestinations
    }

    override val commandListener: AnalyticsTracker get() {
        return analyticsTracker
    }

    override val analytics: RetrofitServiceFactory
        get() = apiFactory

    override val uploadStateProvider: UploadStateProvider
        get() = mediaChooserListener

    override val bankAccountsApi: BankAccountsApi
        get() = bankAccountService

    override val accountDeps: ParamsFragmentFactory
        get() = successPelneTroWithSubscriptionFragmentProvider

    override val recognizeViewFactory: RecognizeViewFactory
        get() = recognizeDialogProvider

    override val screenLoader: ObdatorInfo
        get() = companyInfoProvider

    override val accountChooserFactory: AccountChooserFactory
        get() = accountSelectorFragmentProvider

    /**
     * dateProvider yields the FeatureToggleRepository, while featureFlags below yields the
     * ProviderHolder.
     */
    override val dateProvider: FeatureToggleRepository
        get() = garsaToService

    override val featureFlags: ProviderHolder
        get() = fileUtilProvider

    override val httpClient: OperationSource
        get() = cometService

    override val cardDeps: PaymentFragmentFactory
        get() = chooserProvider

    override val bottomSheets: BottomSheetProvider
        get() = paymentMediaChooserFragmentProvider

    /**
     * Opens the payment host destination. All three parameters are passed on without checks. The controller goes into the NavigationCommand as is. Category and payload become
     * the arguments built by PaymentHostFragment.createPaymentArguments. The target id is always
     * paymentHostFragment whatever the category, so the category shapes only the arguments, not
     * where navigation lands.
     */
    override fun navigateTo(destination: NavController?, paymentCategory: PaymentCategory, payload: PaymentDetails?) {
        // createPaymentArguments runs even when destination is null. The category is used here and
        // nowhere else in the method.
        val args = PaymentHostFragment.createPaymentArguments(paymentCategory, payload)
        // Calling getNavigationManager() gives the same object as the navigationManager field,
        // because that override returns the field unchanged. The class is final by Kotlin default,
        // so no subclass can redirect this call.
        getNavigationManager().navigate(
            NavigationCommand(
                navController = destination,
                destinationId = AppResources.ResourceIds.paymentHostFragment,
                args = args
            )
        )
    }

    /**
     * imageLoader carries the StatusFlags instance, and accountsRepository below carries the
     * DocumentDialogFactory.
     */
    override val imageLoader: StatusFlags
        get() = sbpFeatureAccessInteractor

    override val accountsRepository: DocumentDialogFactory get() {
        return detailTransactionFragmentProvider
    }
}
