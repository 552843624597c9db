/*
 * Shows a payments menu for an individual's bank account and wires each menu entry to an action.
 * The fragment injects itself through a feature component in onPrepare and releases that component
 * in onDestroy. It reads an optional bank account from its arguments and hands it to the view
 * model. Each Content state reveals the matching section headers and binds click handlers for the
 * listed payment types, passing the state's bank account along. Clicks either call back into the
 * StateCallbacks fragment two levels up, navigate through navigationManager, or first request the
 * camera permission through one tracked RxJava subscription.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.wellero.PaymentsNavigator
import app.evmeren.PointOwnerType
import bankaccounts.BankAccountArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import navigation.NavigationCommand
import navigation.NavigationHelper
import paymentsapi.PaymentFragmentFactory
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.show
import app.feature.base.StateCallbacks
import welrera.ru.payments.common_payments.views.CommonPaymentsView
import welrera.ru.payments.payments_integration.R
import welrera.ru.payments.payments_integration.databinding.FragmentIndividualPaymentsMenuBinding
import payments.di.PaymentsNavigator as CommonPaymentsFeatureComponent
import welrera.ru.payments.telephone_payments.ui.main.RallaRoFragmentParams
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.repository.newPayment.Payment
import welrera.ru.repository.newPayment.PaymentSection

class IndividualPaymentsMenuFragment :
    MvvmFragment<ViewEvent, IndividualPaymentsViewState, IndividualPaymentsViewModel>(R.layout.fragment_individual_payments_menu) {

    /**
     * Holds the pending camera permission request; it is replaced on each tap and disposed in
     * onDestroyView, so no result is handled after the view is gone.
     */
    private var disposable: Disposable? = null

    val binding: FragmentIndividualPaymentsMenuBinding by viewBinding(FragmentIndividualPaymentsMenuBinding::bind)

    @Inject
    lateinit var viewModelFactory2: PaymentFragmentFactory

    override fun getViewModelClass(): Class<IndividualPaymentsViewModel> =
        IndividualPaymentsViewModel::class.java

    override fun onPrepare() {
        // Looks up the registered feature component and injects this fragment
        val componentManager = PaymentsNavigator.getFeatureComponent()
        // Throws IllegalStateException if no factory is registered under the component's class
        // name, so a missing registration fails here instead of leaving injected fields unset.
        val factory = componentManager.factories[CommonPaymentsFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + CommonPaymentsFeatureComponent::class.java.name + " not registered")
        (componentManager.getComponent(factory) as CommonPaymentsFeatureComponent)
            .openIndividualPaymentsMenu(this)
    }

    override fun onDestroy() {
        val componentManager = PaymentsNavigator.getFeatureComponent()
        // Same lookup as onPrepare, so the component released is the one obtained there; a missing
        // factory throws before super.onDestroy runs.
        val factory = componentManager.factories[CommonPaymentsFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + CommonPaymentsFeatureComponent::class.java.name + " not registered")
        componentManager.releaseComponent(factory)
        super.onDestroy()
    }

    // The navigator is the fragment hosting this fragment's NavHostFragment
    private val navigator: StateCallbacks by lazy {
        (parentFragment as NavHostFragment).parentFragment as StateCallbacks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[IndividualPaymentsViewModel::class.java]
        // If arguments are absent, or the key is missing or holds another type, args is null and
        // null is passed to selectBankAccount. API 33 and later use the typed getSerializable
        // overload, older versions a safe cast.
        val args = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("ARG_BANK_ACCOUNT", BankAccountArgs::class.java)
            } else {
                bundle.getSerializable("ARG_BANK_ACCOUNT") as? BankAccountArgs
            }
        }
        viewModel.selectBankAccount(args)
        setupToolbarNavigation()
        setupCashInAtmButton()

    }

    override fun onState(state: IndividualPaymentsViewState) {
        super.onState(state)
        // Empty does nothing, so headers shown and listeners bound by an earlier Content state
        // stay as they were.
        when (val menuState = state.menuState) {
            is IndividualPaymentsMenuState.Content -> {
                updateSectionHeaders(menuState.headers)
                handleMenuItems(menuState.payments, menuState.bankAccountInfo)
            }
            IndividualPaymentsMenuState.Empty -> {
            }
        }
    }

    /**
     * Headers are only ever shown here, never hidden; a section missing from the set leaves its
     * header as the layout set it, and any section other than these three is ignored.
     */
    private fun updateSectionHeaders(sections: Set<PaymentSection>) {
        sections.forEach { section ->
            when (section) {
                PaymentSection.Refill -> {
                    binding.refillHeader.show()
                }
                PaymentSection.Transfer -> {
                    binding.transferHeader.show()
                }
                PaymentSection.Payments -> {
                    binding.paymentsHeader.show()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only payment types present in the list get a click handler. For example, a list of
     * BetweenAccounts and C2g binds only betweenAccountsItem and loyaltyQrCodeItem, each using the
     * bankAccountInfo from the same state where needed.
     */
    private fun handleMenuItems(payments: List<Payment>, bankAccountInfo: BankAccount2) {
        payments.forEach { payment ->
            when (payment) {
                Payment.BetweenAccounts -> openAccountDetails(bankAccountInfo)
                // The abroad item gets an empty handler, so tapping it does nothing.
                Payment.AbroadPayment -> handleNoOpClick()
                Payment.PelneTro -> requestCameraPermission()
                Payment.C2c -> openOfficePayment()
                Payment.Me2Me -> subscribeBankAccountClicks(bankAccountInfo)
                Payment.C2g -> openQrPayment()
            }
        }
    }

    private fun subscribeBankAccountClicks(
        bankAccountInfo: BankAccount2
    ) {
        // navigator is resolved lazily on the first tap, so a parent that is not a NavHostFragment
        // inside a StateCallbacks fragment throws ClassCastException at that tap, not at view
        // creation.
        binding.transfer2me2meItem.setOnActionClickListener {
            navigator.onRestoreState(Bundle().apply {
                putSerializable("BANK_ACCOUNT_INFO", bankAccountInfo)
            })
        }
    }


    private fun openQrPayment() {
        binding.loyaltyQrCodeItem.setOnActionClickListener {
            // Uses this fragment's nav controller, while the camera and ATM routes use the
            // activity's.
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.findNavController(this),
                    navigationDestinations.getQrDestinationId()
                )
            )
        }
    }

    private fun openOfficePayment() {
        binding.externalPaymentItem.setOnActionClickListener {
            navigator.onSaveState(
                Bundle().apply {
                    // The office payment screen is opened as a new payment, not a repeat, with the
                    // office of individuals as its origin.
                    putSerializable(
                        "ARG_PARAM",
                        RallaRoFragmentParams(
                            repeatPayment = false,
                            openedFrom = PointOwnerType.OfficeOfIndividuals
                        )
                    )
                }
            )
        }
    }

    private fun openAccountDetails(bankAccountInfo: BankAccount2) {
        binding.betweenAccountsItem.setOnActionClickListener {
            navigator.onResult(bankAccountInfo)
        }
    }

    private fun handleNoOpClick() {
        binding.abroadMoneyItem.setOnActionClickListener { }
    }

    private fun requestCameraPermission() {
        binding.linkOfTransfersAndPayments.setOnActionClickListener {
            // Disposing first keeps only the latest request alive when the item is tapped
            // repeatedly.
            disposable?.dispose()
            // Emits whether CAMERA was granted; granted navigates to the camera destination,
            // denied shows a long toast.
            disposable = getPermissionHelper().request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        navigationManager.navigate(
                            NavigationCommand(
                                NavigationHelper.findNavController(requireActivity()),
                                navigationDestinations.cameraPermissionDestination()
                            )
                        )
                    } else showMessage(getString(R.string.permission_denied))
                }
        }
    }

    override fun onDestroyView() {
        disposable?.dispose()
        // Clearing the field means a tap after the view is recreated starts with no earlier
        // subscription to dispose.
        disposable = null
        super.onDestroyView()
    }

    private fun setupToolbarNavigation() {
        // Back on the toolbar goes through the activity's back handling rather than this
        // fragment's nav controller.
        binding.toolbarMenu.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun setupCashInAtmButton() {
        // Unlike the menu items, this button uses the debounced listener, and it is bound once per
        // view rather than per state.
        binding.cashInAtmButton.setDebouncedClickListener {
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.findNavController(requireActivity()),
                    navigationDestinations.cashInAtmDestination()
                )
            )
        }
    }

    private fun getPermissionHelper(): RxPermissions {
        // When the host activity is a CommonPaymentsView the helper is scoped to this fragment,
        // otherwise to the activity; a new RxPermissions is built on each call.
        return if (requireActivity() is CommonPaymentsView) RxPermissions(this)
        else RxPermissions(requireActivity())
    }

    private fun showMessage(message: CharSequence) {
        // requireContext throws if the fragment is no longer attached when the permission result
        // arrives.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    companion object
}
