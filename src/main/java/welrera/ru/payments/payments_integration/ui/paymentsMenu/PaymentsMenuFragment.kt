/*
 * Shows a menu of payment categories, changes which items are visible when the presenter calls
 * back, and routes item taps to navigation, the parent payments view, a camera-permission request
 * or the presenter. onPreCreate fetches the payments feature component from the registry and hands
 * this fragment to it, and onPreDestroy releases that component. The binding is set in
 * onCreateView, so every view access here relies on that having run first. The
 * OPENED_FROM_COMPANY_OFFICE argument, written by newInstance, selects the toolbar style and hides
 * the secondary items and some single items.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenu

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.feature.base.ViewCallbacks
import app.account.PaymentCategory
import app.di2.ComponentRegistry
import app.ui.payments.PaymentDetailsBinding
import component.ComponentProvider
import payments.di.PaymentsNavigator as CommonPaymentsFeatureComponent
import javax.inject.Provider
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.transactions.dataModel.DraftsCounterModel
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.payments.common_payments.views.CommonPaymentsView
import welrera.ru.utils.disposeIfNotDisposed
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.AnimationType
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationHolder
import navigation.NavigationManager
import wellero.OffersUiComponent
import wellero.WelleRoStrings
import app.wellero.PaymentsNavigator
import com.tbruyelle.rxpermissions2.RxPermissions
import paymentsapi.BottomSheetProvider
import paymentsapi.PaymentFragmentFactory
import transaction.step.TransactionStep

class PaymentsMenuFragment : BaseFragment(), PaymentsMenuView {

    /**
     * Stays null until onCreateView inflates the layout, and nothing here clears it again.
     */
    private var _binding: PaymentDetailsBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, for example before onCreateView.
     */
    private val binding get() = _binding!!

    /**
     * Built from the current binding on each access.
     */
    private val views: Set<View> get() =
        setOf(
            binding.separatorView,
            binding.menuItemSeventeen,
            binding.menuItemTwo,
            binding.captionText
        )

    private var permissionDisposable: Disposable? = null
    /**
     * Read once on first use; it is null when arguments are absent or newInstance was given null.
     * Categories that have no branch of their own in bindMenuItems pass it to the presenter.
     */
    private val selectedAccountId by lazy { arguments?.getString(SELECTED_ACCOUNT_ID) }

    @Inject
    lateinit var navArgumentsProvider: PaymentFragmentFactory

    @Inject
    lateinit var paymentMediaChooserFragmentProvider: BottomSheetProvider

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var navigationDestinations: NavigationHolder

    /**
     * Used by createPresenter, so Moxy gets its presenter from dependency injection rather than
     * building one.
     */
    @Inject
    lateinit var presenterProvider: Provider<PaymentsMenuPresenter>

    @InjectPresenter
    lateinit var presenter: PaymentsMenuPresenter

    /**
     * Relies on presenterProvider having been injected (onPreCreate) before Moxy asks for the
     * presenter.
     */
    @ProvidePresenter
    fun createPresenter(): PaymentsMenuPresenter = presenterProvider.get()

    override fun showTelephonePaymentOnly() {
        // Hides menuItemSeventeen, which getMainPaymentItems maps to TelephonePayment, and shows
        // the separator, menuItemTwo and the caption.
        views.forEach { menuItem ->
            if (menuItem == binding.menuItemSeventeen) {
                menuItem.hide()
            } else {
                menuItem.show()
            }
        }
    }

    override fun showDraftsSummary(draftsCounterModel: DraftsCounterModel) {
        binding.menuItemEight.bindCounter(draftsCounterModel)
    }

    override fun showNoPaymentOptions(enabled: Boolean) {
        // True shows all four views in the set and false hides all four.
        if (enabled) views.forEach(View::show) else views.forEach(View::hide)
    }

    override fun showSbpAvailability(isAvailable: Boolean) {
        // Visible only if available and the flag reads false. A present Bundle without the key
        // gives false, so the item shows; a null Bundle gives null, which is not false, so the
        // item hides.
        binding.menuItemEighteen.visibility =
            (isAvailable && (arguments?.getBoolean(OPENED_FROM_COMPANY_OFFICE) == false)).visibleOr()
    }

    override fun onPreCreate() {
        // Look up the registered feature component factory and inject this fragment
        val componentRegistry = PaymentsNavigator.getFeatureComponent()
        // Factories are keyed by the aliased component's class name; a missing entry throws rather
        // than leaving the fragment uninjected.
        val factory = componentRegistry.factories[CommonPaymentsFeatureComponent::class.java.name] as ComponentProvider<*>?
            ?: throw IllegalStateException("Factory for " + CommonPaymentsFeatureComponent::class.java.name + " not registered")
        (componentRegistry.getComponent(factory) as CommonPaymentsFeatureComponent).openPaymentsMenu(this)
    }

    override fun onPreDestroy() {
        val componentRegistry: ComponentRegistry = PaymentsNavigator.getFeatureComponent()
        val factory = componentRegistry.factories[CommonPaymentsFeatureComponent::class.java.name] as ComponentProvider<*>?
            ?: throw IllegalStateException("Factory for " + CommonPaymentsFeatureComponent::class.java.name + " not registered")
        // Looks up the same factory as onPreCreate so the component obtained there is the one
        // released.
        componentRegistry.releaseComponent(factory)
    }

    override fun showTransactionsSummary(draftsCounterModel: DraftsCounterModel) {
        binding.menuItemNine.bindCounter(draftsCounterModel)
    }

    override fun setPaymentTypeEnabled(paymentType: PaymentCategory, enabled: Boolean) {
        // In the company-office case TalsaVexPayments updates are ignored, so menuItemThirteen
        // keeps its layout visibility.
        if (paymentType == PaymentCategory.TalsaVexPayments && arguments?.getBoolean(
                OPENED_FROM_COMPANY_OFFICE
            ) == true
        ) {
            return
        }
        // Categories missing from the main map, such as ViaSbp, match nothing and the call does
        // nothing.
        getMainPaymentItems()[paymentType]?.visibility = enabled.visibleOr()
    }

    /**
     * Mirror of showTelephonePaymentOnly: hides menuItemTwo (CardPayment) and shows the other
     * three views.
     */
    override fun showCardPaymentOnly() {
        views.forEach { menuItem ->
            if (menuItem == binding.menuItemTwo) {
                menuItem.hide()
            } else {
                menuItem.show()
            }
        }
    }

    override fun showMoneyCollectionAvailability(isAvailable: Boolean) {
        // Same rule as showSbpAvailability, applied to menuItemTen, which getSecondaryPaymentItems
        // maps to FromCardOfAnotherBank.
        binding.menuItemTen.visibility =
            (isAvailable && (arguments?.getBoolean(OPENED_FROM_COMPANY_OFFICE) == false)).visibleOr()
    }

    /**
     * The cast fails if the parent fragment is missing or is not a CommonPaymentsView. The third
     * argument is always null here.
     */
    override fun showPaymentForm(
        paymentDetailsFragment: Fragment?,
        paymentType: PaymentCategory
    ) {
        (parentFragment as CommonPaymentsView).showPaymentDialog(paymentDetailsFragment, paymentType, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = PaymentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Ends any pending camera-permission subscription so its callback cannot navigate or show
        // a toast after the views are gone.
        permissionDisposable.disposeIfNotDisposed()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The tag of the topmost fragment in the manager, which TransactionStep.fromName maps to a
        // step.
        val lastFragmentTag = fragmentManager?.fragments?.lastOrNull()?.tag
        // True only when not opened from the company office and the top fragment is the
        // payment-menu step; the result goes to the activity's setLoading.
        val menuShowing = arguments?.getBoolean(OPENED_FROM_COMPANY_OFFICE) != true
                && TransactionStep.fromName(lastFragmentTag) == TransactionStep.PAYMENT_MENU_STEP
        (requireActivity() as? ViewCallbacks)?.setLoading(menuShowing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is set up before the menu; both read the same flag from arguments.
        setupToolbar()
        setupMenu(getMainPaymentItems())
    }

    private fun showMediaChooser() {
        paymentMediaChooserFragmentProvider.createBottomSheet()
            .show(requireFragmentManager(), null)
    }

    private fun requestCameraPermission() {
        // The subscription is kept so onDestroyView can dispose it. When access is granted the app
        // navigates to the camera destination through the activity's nav controller and calls
        // setLoading(false); when it is refused a long toast shows.
        permissionDisposable = createPermissionRequester()
            .request(Manifest.permission.CAMERA)
            .subscribe { isGranted ->
                if (isGranted) {
                    navigationManager.navigate(
                        NavigationCommand(
                            navController = NavigationHelper.navController(requireActivity()),
                            destinationId = navigationDestinations.cameraPermissionDestination(),
                            animationType = AnimationType.FADE
                        )
                    )
                    (requireActivity() as? ViewCallbacks)?.setLoading(false)
                } else {
                    showToast(getString(WelleRoStrings.cameraPermissionDenied))
                }
            }
    }

    private fun bindMenuItems(menuItems: Map<PaymentCategory, PaymentMenuItem>) {
        // Each item gets a debounced click handler that first calls setLoading(false) and then
        // acts by category.
        menuItems.forEach { (paymentType, view) ->
            view.setDebouncedClickListener {
                (requireActivity() as? ViewCallbacks)?.setLoading(false)

                when (paymentType) {
                    PaymentCategory.QrPay -> requestCameraPermission()
                    // Calls setLoading again, now with true, before the media-chooser bottom sheet
                    // opens.
                    PaymentCategory.PaymentRecognition -> {
                        (requireActivity() as? ViewCallbacks)?.setLoading(true)
                        showMediaChooser()
                    }
                    PaymentCategory.FavoritePayments -> showParentPaymentOverlay()
                    PaymentCategory.PaymentDrafts -> closeParentPaymentView()
                    PaymentCategory.CurrencyExchange -> openTransferScreen(isCurrencyConversion = true)
                    PaymentCategory.BetweenAccounts -> openTransferScreen(isCurrencyConversion = false)
                    PaymentCategory.CashInAtm -> {
                        // Uses this fragment's nav controller, while ViaSbp and the camera flow
                        // use the activity's.
                        navigationManager.navigate(
                            NavigationCommand(
                                NavigationHelper.navController(this),
                                navigationDestinations.cashInAtmDestination(),
                                animationType = AnimationType.FADE
                            )
                        )
                    }
                    PaymentCategory.ViaSbp -> {
                        navigationManager.navigate(
                            NavigationCommand(
                                NavigationHelper.navController(requireActivity()),
                                navigationDestinations.sbpDestination(),
                                animationType = AnimationType.FADE
                            )
                        )
                    }
                    // The three branches from here use the same payment-form destination and
                    // differ only in the argument set from PaymentFragmentFactory.
                    PaymentCategory.FromCardOfAnotherBank -> {
                        navigationManager.navigate(
                            NavigationCommand(
                                NavigationHelper.navController(this),
                                navigationDestinations.paymentFormDestination(),
                                navArgumentsProvider.chooserArguments,
                                animationType = AnimationType.FADE
                            )
                        )
                    }
                    PaymentCategory.SendLinkToRefill -> {
                        navigationManager.navigate(
                            NavigationCommand(
                                NavigationHelper.navController(this),
                                navigationDestinations.paymentFormDestination(),
                                navArgumentsProvider.emptyArguments,
                                animationType = AnimationType.FADE
                            )
                        )
                    }
                    PaymentCategory.Invoice -> {
                        navigationManager.navigate(
                            NavigationCommand(
                                NavigationHelper.navController(this),
                                navigationDestinations.paymentFormDestination(),
                                navArgumentsProvider.secondArguments,
                                animationType = AnimationType.FADE
                            )
                        )
                    }
                    else -> presenter.openPaymentScreen(paymentType, selectedAccountId)
                }
            }
        }
    }

    private fun setupMenu(menuItems: Map<PaymentCategory, PaymentMenuItem>) {
        // Only a false flag shows the secondary items, the refill title and its spacer, and binds
        // them together with the main items. A null Bundle fails this check.
        if (arguments?.getBoolean(OPENED_FROM_COMPANY_OFFICE) == false) {
            getSecondaryPaymentItems().forEach { it.value.show() }
            binding.refillTitle.show()
            binding.spaceRefill.show()
            bindMenuItems(menuItems + getSecondaryPaymentItems())
        }
        // Binds the main items in every case, so with a false flag they are bound twice.
        bindMenuItems(menuItems)
    }

    private fun showToast(text: CharSequence) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    /**
     * A new map is built from the current binding on each call; its keys decide which categories
     * setPaymentTypeEnabled and setupMenu can reach.
     */
    private fun getMainPaymentItems(): Map<PaymentCategory, PaymentMenuItem> {
        return mapOf(
            PaymentCategory.ObdatorPayment to binding.menuItemFive,
            PaymentCategory.TelephonePayment to binding.menuItemSeventeen,
            PaymentCategory.CardPayment to binding.menuItemTwo,
            PaymentCategory.TaxPayment to binding.menuItemSixteen,
            PaymentCategory.CommunalPayment to binding.menuItemFour,
            PaymentCategory.CustomPayment to binding.menuItemSeven,
            PaymentCategory.PaymentRecognition to binding.menuItemEleven,
            PaymentCategory.PaymentDrafts to binding.menuItemEight,
            PaymentCategory.QrPay to binding.menuItemFourteen,
            PaymentCategory.FavoritePayments to binding.menuItemNine,
            PaymentCategory.TalsaVexPayments to binding.menuItemThirteen
        )
    }

    /**
     * These items start hidden in this code path and are shown only by setupMenu.
     */
    private fun getSecondaryPaymentItems(): Map<PaymentCategory, PaymentMenuItem> {
        return mapOf(
            PaymentCategory.BetweenAccounts to binding.menuItemOne,
            PaymentCategory.CurrencyExchange to binding.menuItemSix,
            PaymentCategory.ViaSbp to binding.menuItemEighteen,
            PaymentCategory.FromCardOfAnotherBank to binding.menuItemTen,
            PaymentCategory.SendLinkToRefill to binding.menuItemFifteen,
            PaymentCategory.Invoice to binding.menuItemTwelve,
            PaymentCategory.CashInAtm to binding.menuItemThree
        )
    }

    private fun createPermissionRequester(): RxPermissions {
        // When the activity is a CommonPaymentsView the requester is bound to this fragment,
        // otherwise to the activity.
        return if (requireActivity() is CommonPaymentsView) {
            RxPermissions(this)
        } else {
            RxPermissions(requireActivity())
        }
    }

    private fun setupToolbar() {
        // A false flag shows the collapsing app bar with the offers title styles. A null
        // outlineProvider removes each view's outline, so it casts no elevation shadow, and the
        // navigation icon is cleared.
        if (arguments?.getBoolean(OPENED_FROM_COMPANY_OFFICE) == false) {
            binding.appBar.show()
            binding.collapsingToolbar.setExpandedTitleTextAppearance(OffersUiComponent.expandedTitleStyle)
            binding.collapsingToolbar.setCollapsedTitleTextAppearance(OffersUiComponent.collapsedTitleStyle)
            binding.appBar.outlineProvider = null
            binding.secondaryToolbar.outlineProvider = null
            binding.collapsingToolbar.outlineProvider = null
            binding.secondaryToolbar.navigationIcon = null
        } else {
            // Otherwise the older toolbar is shown, and its navigation button triggers the
            // activity's back handling.
            binding.oldToolbar.show()
            binding.oldToolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * CurrencyExchange passes true and BetweenAccounts passes false; only the arguments from
     * getExchangeArguments differ.
     */
    private fun openTransferScreen(isCurrencyConversion: Boolean) {
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.navController(this),
                navigationDestinations.transferDestination(),
                navArgumentsProvider.getExchangeArguments(isCurrencyConversion),
                animationType = AnimationType.FADE
            )
        )
    }

    /**
     * Bound to PaymentDrafts; it relies on the same parent cast as showPaymentForm.
     */
    private fun closeParentPaymentView() {
        (parentFragment as CommonPaymentsView).clearForm()
    }

    /**
     * Bound to FavoritePayments; it calls showLoader on the parent with the same cast rule.
     */
    private fun showParentPaymentOverlay() {
        (parentFragment as CommonPaymentsView).showLoader()
    }

    companion object {
        private const val OPENED_FROM_COMPANY_OFFICE = "openedFromCompanyOffice"
        private const val SELECTED_ACCOUNT_ID = "SELECTED_ACCOUNT_ID"

        /**
         * Always writes both keys. A fragment built without this has null arguments, so the ==
         * false checks fail and the != true check in onResume passes.
         */
        fun newInstance(
            openedFromCompanyOffice: Boolean,
            selectedBankAccountId: String?
        ) = PaymentsMenuFragment().apply {
            arguments = Bundle().apply {
                putBoolean(OPENED_FROM_COMPANY_OFFICE, openedFromCompanyOffice)
                putString(SELECTED_ACCOUNT_ID, selectedBankAccountId)
            }
        }
    }
}
