/*
 * Singleton implementation of PaymentsNavigation that turns payment requests into
 * NavigationCommand calls and tells whether a transaction's category belongs to one of the listed
 * features. Each open method builds its argument bundle with a PaymentFragment factory, picks a
 * NavController from the host it was given, and sends both to a NavigationManager.
 * dependenciesProvider must be assigned before the first navigation or the first read of
 * featureComponent, because both lazily cast its result to ScreenComponent and keep the outcome.
 * The support checks map every feature to its featureRoute and test whether the category that
 * PaymentUtils resolves is among them.
 */
package app.wellero

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.navigation.NavController
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.prirovo.PriroVoFeature
import app.wellenix.VeldeVexByQrFeature
import app.vellavex.VellaVexFeature
import bridevel.RallaRexFeature
import app.diholder.DiHolder
import app.di2.ComponentRegistry
import app.feature.base.BaseFeatureFragment
import app.feature.base.ViewCallbacks
import app.payments.format.PaymentUtils
import app.payments2.TransactionType
import app.sytalio.PaymentDocument
import app.quavevia.PelneTroFeature
import app.resources4.TelephonePaymentFeature
import app.evmeren.PointOwnerType
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.payments.payments_integration.ui.paymentsFragment.PaymentFragment
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.navController
import navigation.screens.ScreenComponent
import payment.tax.PaymentDetails
import payments.di.PaymentsComponentFactory

object PaymentsNavigator: PaymentsNavigation {
    /**
     * Each entry contributes its featureRoute to the support checks; only membership is tested, so
     * order and duplicate routes change nothing.
     */
    val features: List<BaseFeatureFragment> = listOf(
        RallaRexFeature,
        TelephonePaymentFeature,
        PriroVoFeature,
        PelneTroFeature,
        VeldeVexByQrFeature,
        DiHolder,
        VellaVexFeature,
    )

    /**
     * Nullable and initially false; supportDraftResume reads and writes this same field.
     */
    var enabledFlag: Boolean? = false
    var enabledOverride: Boolean? = false

    /** The drafts screen's name for enabledFlag: set after a payment succeeds, cleared once read. */
    var supportDraftResume: Boolean?
        get() = enabledFlag
        set(value) { enabledFlag = value }
    /**
     * The default lambda returns Unit, so the ScreenComponent casts in navigationManager and
     * featureComponent throw ClassCastException until a real provider is assigned.
     */
    var dependenciesProvider: () -> Any? = {}
    /**
     * Resolved on first use and kept; reassigning dependenciesProvider afterwards does not change
     * it.
     */
    private val navigationManager: NavigationManager by lazy {
        (dependenciesProvider() as ScreenComponent).getNavigationManager()
    }

    /**
     * The JVM getter is renamed because its default name, getFeatureComponent, would clash with
     * the explicit function of that name below.
     */
    @get:JvmName("featureRegistry")
    val featureComponent: ComponentRegistry by lazy {
        // Registration runs once, on the first access through featureComponent,
        // getFeatureComponent or componentProvider.
        ComponentRegistry.getInstance()
            .apply {
                register(
                    PaymentsComponentFactory(
                        dependencies = dependenciesProvider() as ScreenComponent
                    )
                )
            }
    }

    // The registry under the names the payment screens read it by.
    fun getFeatureComponent(): ComponentRegistry = featureComponent

    val componentProvider: ComponentRegistry
        get() = featureComponent

    val paymentFeatures: List<BaseFeatureFragment>
        get() = features

    override fun openFromView(
        context: Context?,
        activity: Activity?,
        view: View?,
        actionId: Int,
        openedFrom: PointOwnerType,
        paymentAction: PaymentScreenMode,
        paymentDetails: PaymentDetails?,
        paymentCategory: PaymentCategory?,
        bankAccountId: String?,
        obdatorId: String?
    ) {
        // The first four arguments are positional, so their order must match forPayment's
        // parameters; only the two ids are passed by name.
        val bundle = PaymentFragment.forPayment(
            openedFrom,
            paymentAction,
            paymentDetails,
            paymentCategory,
            obdatorId = obdatorId,
            selectedBankAccountId = bankAccountId
        )

        // Context takes precedence over activity, and activity over view; if none of them yields a
        // controller, null goes into the command.
        val controller = context?.navController()
            ?: activity?.navController()
            ?: view?.navController()

        navigationManager.navigate(
            NavigationCommand(
                destinationId = actionId,
                args = bundle,
                navController = controller
            )
        )
    }

    /**
     * The context must implement ViewCallbacks, because the cast runs first and throws if the
     * context is null or of another type.
     */
    override fun openFromActivity(
        activity: Activity?,
        context: Context?,
        actionId: Int,
        transactionId: String,
        paymentAction: PaymentScreenMode,
        importedFrom: String,
        loading: Boolean
    ) {
        (context as ViewCallbacks).setLoading(loading)
        val bundle = PaymentFragment.forImport(
            transactionId,
            paymentAction,
            importedFrom
        )

        // The activity is tried first; without one the context is required, and !! throws on null.
        val controller = activity?.navController() ?: context!!.navController()

        navigationManager.navigate(
            NavigationCommand(
                destinationId = actionId,
                args = bundle,
                navController = controller
            )
        )
    }

    /**
     * The caller supplies both the NavController and the NavigationManager, and the parameter
     * shadows the lazy property, so this path works without dependenciesProvider.
     */
    fun navigateToPayment(
        navController: NavController?,
        paymentType: PaymentCategory,
        bankAccountId: String?,
        navigationManager: NavigationManager,
        navAction: Int
    ) {
        val bundle = PaymentFragment.forQrPayment(paymentType, bankAccountId)

        navigationManager.navigate(
            NavigationCommand(
            navController = navController,
            destinationId = navAction,
            args = bundle
        ))
    }

    /**
     * The route list is rebuilt on every call. Example: a document that resolves to
     * PaymentCategory.CardPayment gives true, because PriroVoFeature routes that category.
     */
    fun supportsTransaction(transaction: PaymentDocument) =
        features.map { it.featureRoute }.contains(PaymentUtils.resolveCategory(oldListTransaction = transaction))

    fun supportsModelTransaction(transaction: ShortTransactionInfo) =
        features.map { it.featureRoute }.contains(PaymentUtils.resolveCategory(oldTransaction = transaction))

    /**
     * A null type is passed straight to toPaymentCategory; the result is true only if the category
     * it returns is a listed route.
     */
    fun supportsPaymentType(transactionPaymentType: TransactionType?) =
        features.map { it.featureRoute }.contains(PaymentUtils.toPaymentCategory(transactionPaymentType))

}
