/*
 * Runs a multi-step payment flow as a stack of child fragments in one container, driven by a Moxy
 * presenter that calls back through the CommonPaymentsView methods. The companion factories pack
 * all screen arguments into one serializable PaymentScreenArgs under "PAYMENT_ACTIVITY_PARAMS",
 * which is read lazily and handed to the presenter when it is created. Each step is added under a
 * tag that is also its back-stack name, so back handling can pop to named steps such as
 * "PAYMENT_MENU_STEP" or leave through the navigation manager. The DI component is obtained in
 * onPreCreate, before any injected field is used, and released in onDestroy. A recognition view
 * held by the activity's fragment manager is looked up again by tag after recreation.
 */
package welrera.ru.payments.payments_integration.ui.paymentsFragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.vellavex.VellaVexFeature
import commonres.R as CommonR
import payments.di.PaymentsNavigator as CommonPaymentsFeatureComponent
import app.ui.payments.PaymentContainerBinding
import app.dialogs.MessageDialog
import javax.inject.Provider
import app.feature.base.Listener
import app.feature.base.ViewCallbacks
import javax.inject.Inject
import app.account.PaymentDetails as PaymentApproveParams
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.account.SelectableBankAccount
import app.account.SuccessPelneTroWithSubscriptionParams
import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import welrera.ru.design.extensions.visibleOr
import welrera.ru.payments.common_payments.views.CommonPaymentsView
import welrera.ru.payments.common_payments.views.ContactPickListener
import welrera.ru.payments.common_payments.views.FragmentHost
import welrera.ru.payments.common_payments.views.IncomeTypeCodeFragment
import welrera.ru.payments.common_payments.views.PaymentFormView
import welrera.ru.payments.telephone_payments.ui.paymentApprove.PaymentApproveFragment
import welrera.ru.utils.Money
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationHelper
import navigation.NavigationHolder
import navigation.NavigationManager
import app.wellero.PaymentsNavigator
import wellero.R
import paymentsapi.AccountChooserFactory
import paymentsapi.BottomSheetProvider
import paymentsapi.PaymentFragmentFactory
import paymentsapi.RecognizeDialogCallbacks
import paymentsapi.RecognizeViewFactory
import payment.tax.PaymentDetails
import app.evmeren.PointOwnerType
import navigation.screens.ScreenComponent
import transaction.step.TransactionStep
import app.payments2.TransactionType

class PaymentFragment : BaseFragment(), CommonPaymentsView, RecognizeDialogCallbacks,
    Listener, ContactPickListener, FragmentHost {
    /**
     * Every factory stores its arguments under the same key that argsLazy reads, so the key
     * strings must stay identical.
     */
    companion object PaymentFragmentArgs {
        /**
         * showPaymentMenu is derived from the category: forPayment(owner, mode) with no
         * paymentType opens the menu, while passing a category skips it.
         */
        fun forPayment(openedFrom: PointOwnerType,
                       paymentAction: PaymentScreenMode,
                       qrPaymentDetails: PaymentDetails? = null,
                       paymentType: PaymentCategory? = null,
                       obdatorId: String? = null,
                       selectedBankAccountId: String? = null): Bundle =
            bundleOf(

                "PAYMENT_ACTIVITY_PARAMS" to PaymentScreenArgs(
                    paymentType = paymentType,
                    bankAccountId = selectedBankAccountId,
                    obdatorId = obdatorId,
                    openedFrom = openedFrom,
                    paymentAction = paymentAction,
                    qrPaymentDetails = qrPaymentDetails,
                    showPaymentMenu = paymentType == null
                )
            )

        /**
         * Only the transaction id, mode and import source are set here; every other field keeps
         * the PaymentScreenArgs defaults.
         */
        fun forImport(transactionId: String,
                      paymentAction: PaymentScreenMode,
                      importedFrom: String) = bundleOf(
            "PAYMENT_ACTIVITY_PARAMS" to PaymentScreenArgs(
                paymentAction = paymentAction,
                importedFrom = importedFrom,
                transactionId = transactionId
            )
        )

        /**
         * Seeds a transaction with a zero amount and TransactionType.None; a null qrId is replaced
         * by an empty string, so the model always receives a non-null id.
         */
        fun forQrPayment(paymentType: PaymentCategory, qrId: String?) = bundleOf(
            "PAYMENT_ACTIVITY_PARAMS" to PaymentScreenArgs(
                transaction = NewTransactionUiModel(
                    amount = Money(0.0),
                    paymentType = TransactionType.None,
                    qrId = qrId ?: ""
                ),
                paymentType = paymentType,
                paymentAction = PaymentScreenMode.NEW_PAYMENT
            )
        )
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: PaymentContainerBinding? = null

    private val binding: PaymentContainerBinding
        get() = _binding!!

    // Injects this fragment through the registered feature component
    override fun onPreCreate() {
        // The component factory is looked up by the class name of PaymentsNavigator, so
        // registration must use that exact key.
        val componentManager = PaymentsNavigator.featureComponent
        val provider = componentManager.factories[CommonPaymentsFeatureComponent::class.java.name]
        // Throws IllegalStateException when the factory is missing, before any field is injected.
        checkNotNull(provider) { "Factory for ${CommonPaymentsFeatureComponent::class.java.name} not registered" }
        val dependencies = componentManager.get(provider) as CommonPaymentsFeatureComponent
        dependencies.openPayment(this)
    }

    @Inject
    lateinit var presenterProvider: Provider<PaymentPresenter>

    @Inject
    lateinit var recognizeDialogProvider: RecognizeViewFactory

    private var recognizeFragment: PaymentFormView? = null

    @Inject
    lateinit var paymentMediaChooserFragmentProvider: BottomSheetProvider

    @Inject
    lateinit var accountSelectorFragmentProvider: AccountChooserFactory

    @Inject
    lateinit var navArgumentsProvider: PaymentFragmentFactory

    @Inject
    lateinit var navigationManager: NavigationManager
    @Inject
    lateinit var navigationHolder: NavigationHolder
    @Inject
    lateinit var dependencies: ScreenComponent

    /**
     * Moxy creates this through providePresenter, which also passes the screen arguments to it.
     */
    @InjectPresenter
    lateinit var presenter: PaymentPresenter

    private val argsLazy = lazy {
        // The safe cast turns missing or wrongly typed arguments into null, and the fallback then
        // opens a new payment with the menu shown.
        arguments?.getSerializable("PAYMENT_ACTIVITY_PARAMS") as? PaymentScreenArgs
            ?: PaymentScreenArgs(
                paymentAction = PaymentScreenMode.NEW_PAYMENT,
                showPaymentMenu = true
            )
    }

    private val paymentParams by argsLazy

    /**
     * Lazy because accountSelectorFragmentProvider is injected only after construction; the value
     * becomes the back-stack tag of the account chooser step.
     */
    private val accountTagLazy = lazy {
        accountSelectorFragmentProvider.title
    }

    private val accountTag by accountTagLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Enabled from the start, so it takes every back press while this fragment's lifecycle is
        // active.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentFragment = childFragmentManager.fragments.lastOrNull()
                val backStack = childFragmentManager.backStackEntryCount
                // A count of 1 means only the first child step is left, so back leaves this
                // fragment; when navigateUp finds nowhere to go, the activity is told to cancel.
                if (backStack == 1) {
                    if (!navigationManager.navigateUp(this@PaymentFragment)) {
                        (requireActivity() as ViewCallbacks).onCancel()
                    }
                } else {
                    // Details step goes back to the menu; otherwise the child fragment may consume the press first
                    when {
                        currentFragment.isTransactionDetailsFragment() -> navigateBack()
                        (currentFragment as? BackPressHandler)?.onBackPressed() == true -> return
                        else -> {
                            // Flag 0 pops every entry above the menu step but keeps the menu
                            // itself on top.
                            childFragmentManager.popBackStack("PAYMENT_MENU_STEP", 0)
                            navigateToMainGraph()
                        }
                    }
                }
            }
        }

        // Tied to this fragment as lifecycle owner, so the callback stops working once the
        // fragment is destroyed and needs no manual removal.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = PaymentContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view reference so the binding does not outlive the view hierarchy.
        _binding = null
    }

    override fun onDestroy() {
        val componentManager = PaymentsNavigator.featureComponent
        val provider = componentManager.factories[CommonPaymentsFeatureComponent::class.java.name]
        checkNotNull(provider) { "Factory for ${CommonPaymentsFeatureComponent::class.java.name} not registered" }
        // Releases the component taken in onPreCreate, using the same key and the same
        // missing-factory check.
        componentManager.releaseComponent(provider)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only after recreation: the recognizeFragment field starts out null again, so the
        // surviving view is found by tag and re-linked to this fragment.
        if (savedInstanceState != null) {
            recognizeFragment = requireActivity()
                .supportFragmentManager.findFragmentByTag(recognizeDialogProvider.recognizeTitle) as? PaymentFormView
            recognizeFragment?.showDetails(this@PaymentFragment)
        }
        // Registered on every view creation; each result posted for "REQUEST_QR_READER" goes
        // straight to the presenter.
        registerQrResultListener()
    }

    override fun showPaymentInfo(params: PaymentApproveParams) =
        showFragment(PaymentApproveFragment.newInstance(params), "PaymentApproveFragment")

    override fun showLoader() {
        (requireActivity() as ViewCallbacks).setLoading(false)
        // Turns the activity's loading flag off first, then pushes the first step.
        showFragment(navArgumentsProvider.createFirstFragment(), "FavoriteTransactionFragment")
    }

    override fun showContent() =
        showFragment(IncomeTypeCodeFragment.newInstance(), "IncomeTypeCodeFragment")

    override fun addFragment(fragment: Fragment) =
        showFragment(fragment, "PAYMENT_REQUISITES_STEP")

    override fun showMessage(transactionId: String, extra: String) {
        presenter.openTransaction(transactionId, extra)
    }

    override fun showSuccess() {
        recognizeFragment?.hideProgress()
    }

    override fun clearForm() {
        (requireActivity() as ViewCallbacks).setLoading(false)
        showFragment(navArgumentsProvider.createSecondFragment(), "DraftTransactionFragment")
    }

    override fun onAccept() {
        presenter.clearRecognition()
    }

    /**
     * Non-cancelable, so the only way out is the button, which either triggers the activity's back
     * press (shouldClose) or just dismisses the dialog.
     */
    override fun showBlockingErrorDialog(shouldClose: Boolean) = MessageDialog(requireContext(), cancelable = false).showWithIcon(
        titleText = getString(CommonR.string.blocking_error_title),
        descriptionText = getText(CommonR.string.blocking_error_message),
        textButton = getText(CommonR.string.blocking_error_button).toString(),
        buttonAction = { dialog ->
            if (shouldClose) requireActivity().onBackPressed()
            else dialog.dismiss()
        }
    )

    override fun setButtonEnabled(isVisible: Boolean) {
        // The flag controls the visibility of contentFrame through visibleOr, not an enabled
        // state.
        binding.contentFrame.visibility = isVisible.visibleOr()
    }

    override fun closeScreen() {
        recognizeFragment?.goBack()
    }

    @SuppressLint("CommitTransaction")
    private fun showFragment(fragment: Fragment, tag: String) {
        // Steps are added, not replaced, so earlier steps stay in the manager underneath; naming
        // each entry after its tag lets popBackStack target a step by name. The same two
        // animations serve both push and pop.
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.fragment_enter,
                R.anim.fragment_exit,
                R.anim.fragment_enter,
                R.anim.fragment_exit
            )
            add(R.id.fragment_container, fragment, tag)
            addToBackStack(tag)
            commit()
        }
    }

    override fun showSuccess2() {
        Toast.makeText(requireContext(), R.string.toast_message, Toast.LENGTH_SHORT).show()
    }

    private fun isLastFragmentTransactionDetails(): Boolean =
        childFragmentManager.fragments.lastOrNull().isTransactionDetailsFragment()


    /**
     * The requisites step wins over the menu when both exist; findFragmentByTag returns the most
     * recently added match.
     */
    private fun findCurrentStepFragment(): Fragment? =
        childFragmentManager.findFragmentByTag("PAYMENT_REQUISITES_STEP")
            ?: childFragmentManager.findFragmentByTag("PAYMENT_MENU_STEP")

    override fun showToast(uin: String) {
        showFragment(VellaVexFeature.createFragment(uin), "ChargeC2gFragment")
    }

    override fun close() {
        onDismiss()
    }

    /**
     * The transaction is reloaded first; then, unless the top child consumes the back press, the
     * stack returns to the current step, with loading on only when that step is the menu.
     */
    override fun onDismiss() {
        presenter.reloadTransaction()

        if (handleChildBackPressed()) return

        // With requisites present this pops to that step, keeping it; when neither tag is found,
        // the null name pops just the top entry.
        childFragmentManager.popBackStack(findCurrentStepFragment()?.tag, 0)
        (requireActivity() as ViewCallbacks).setLoading(findCurrentStepFragment()?.tag == "PAYMENT_MENU_STEP")
    }

    override fun onDismiss2() {
        presenter.showPaymentFragment()
    }

    override fun replaceFragment(fragmentAddOn: Fragment) {
        showFragment(fragmentAddOn, "ParticipantsFragment")
    }

    override fun attachFragment(fragment: Fragment) {
        showFragment(fragment, "PaymentPurposeFragment")
    }

    override fun onContactsFound(
        accounts: List<SelectableBankAccount>,
        toolbarTitle: String,
    ) {
        val fragment =
            accountSelectorFragmentProvider.createAccountsFragment(accounts, toolbarTitle)
        showFragment(fragment, accountTag)
    }

    override fun showForm() {
        recognizeFragment?.showStep()
    }

    override fun showError() {
        recognizeFragment?.clearSelection()
    }

    override fun onRetry() {
        showRecognizeDialog()
    }

    /**
     * The loading flag is true only when the current nav graph's display name contains
     * "main_nav_graph".
     */
    fun navigateToMainGraph() {
        (requireActivity() as ViewCallbacks).setLoading(
            findNavController().graph.displayName.contains("main_nav_graph")
        )
    }

    override fun openScreen(fragment: Fragment) {
        showFragment(fragment, "TRANSACTION_DETAILS_STEP")
    }

    override fun showFragment(menuFragment: Fragment) {
        showFragment(menuFragment, "PAYMENT_MENU_STEP")
    }

    override fun showLoading() {
        // An existing recognition view in the activity's fragment manager is reused, so only one
        // instance is kept across calls.
        recognizeFragment =
            requireActivity().supportFragmentManager.findFragmentByTag(
                recognizeDialogProvider.recognizeTitle
            ) as? PaymentFormView

        recognizeFragment?.showDetails(this)

        if (recognizeFragment == null)
            // Created and attached only when none was found; createRecognizeView may return null,
            // which leaves the field null.
            recognizeFragment = recognizeDialogProvider.createRecognizeView(
                requireActivity(), this@PaymentFragment
            )?.apply {
                this.attachFragments(requireActivity().supportFragmentManager)
            }
    }

    /**
     * Shown through the parent fragment manager with no tag, so it cannot be found again by tag.
     */
    fun showRecognizeDialog() =
        paymentMediaChooserFragmentProvider.createBottomSheet().show(
            requireFragmentManager(),
            null
        )

    private fun registerQrResultListener() {
        setFragmentResultListener("REQUEST_QR_READER") { _, bundle ->
            presenter.onPaymentDetailsReceived(bundle)
        }
    }

    private fun handleChildBackPressed(): Boolean =
        childFragmentManager.fragments.lastOrNull().let {
            // A missing top fragment, or one that is not a BackPressHandler, counts as unhandled.
            it is BackPressHandler && it.onBackPressed()
        }

    private fun Fragment?.isTransactionDetailsFragment(): Boolean =
        TransactionStep.fromName(this?.tag) == TransactionStep.TRANSACTION_DETAILS_STEP

    private fun navigateBack() {
        // With the menu in the stack it pops back to it; otherwise it tries navigateUp, and only
        // if that fails does it tell the activity to retry. A successful navigateUp does nothing
        // more.
        when {
            childFragmentManager.findFragmentByTag("PAYMENT_MENU_STEP") != null -> {
                childFragmentManager.popBackStack("PAYMENT_MENU_STEP", 0)
                (requireActivity() as ViewCallbacks).setLoading(true)
            }

            !navigationManager.navigateUp(this@PaymentFragment) -> {
                (requireActivity() as ViewCallbacks).onRetry()
                (requireActivity() as ViewCallbacks).setLoading(true)
            }
        }
    }

    override fun onContactPicked(params: SuccessPelneTroWithSubscriptionParams) =
        presenter.showFragmentFromParams(params)

    private fun startPayment(paymentCategory: PaymentCategory,
                             paymentDetails: PaymentDetails?) =
        dependencies.navigateTo(context?.let { NavigationHelper.findActivity(it) }, paymentCategory, paymentDetails)

    /**
     * Moxy calls this when it needs a new presenter, so the arguments are set before the presenter
     * first calls back into the view.
     */
    @ProvidePresenter
    fun providePresenter(): PaymentPresenter =
        presenterProvider.get().apply { setFragmentData(paymentParams) }

    override fun showPaymentDialog(fragment: Fragment?,
                                   paymentCategory: PaymentCategory,
                                   paymentDetails: PaymentDetails?) {
        (requireActivity() as ViewCallbacks).setLoading(isLastFragmentTransactionDetails())
        fragment?.let { showFragment(it, "PAYMENT_REQUISITES_STEP") }
            ?: startPayment(paymentCategory, paymentDetails)
    }
}
