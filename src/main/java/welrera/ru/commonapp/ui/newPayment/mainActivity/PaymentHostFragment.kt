/*
 * Hosts a payment flow inside the payment navigation graph. It reads PaymentParams from its
 * arguments, starts the graph-scoped view model with them once, and from then on only reacts to
 * what the view model emits. Events lead to navigation to the first step or the transaction
 * detail, to snackbars, a toast, error resolution or closing the flow, while state changes only
 * show or hide the loader. The companion builds the argument bundles that the host reads back
 * under the same key, from explicit params, from a deep-link Uri or from a payment category with
 * details.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity

import app.account.PaymentCategory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.navGraphViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import javax.inject.Inject
import messaging.ChainFactory
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction
import welrera.ru.commonapp.databinding.FragmentPaymentHostBinding
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragment
import welrera.ru.commonapp.ui.transactionDetail.DetailTransactionContainer
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.NumberUtils
import navigation.AnimationType
import navigation.NavigationCommand
import navigation.NavigationHelper
import app.payments2.TransactionType
import payment.tax.PaymentDetails

class PaymentHostFragment :
    MvvmFragment<PaymentScreenEvent, PaymentNavigation, PaymentHostViewModel>(R.layout.fragment_payment_host) {

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    @Inject
    lateinit var gson: Gson

    private val binding by viewBinding(FragmentPaymentHostBinding::bind)

    override fun getViewModelClass(): Class<PaymentHostViewModel> = PaymentHostViewModel::class.java

    override fun createViewModel(): PaymentHostViewModel = hostViewModel

    /**
     * Scoped to the payment_nav_graph back stack entry, so other destinations in the graph get
     * this same instance and its state outlives this fragment's view; createViewModel hands it to
     * the base class.
     */
    private val hostViewModel: PaymentHostViewModel by navGraphViewModels(R.id.payment_nav_graph) {
        viewModelFactory
    }

    /**
     * Lazy, so the arguments are read only on first use. API 33 and above use the typed
     * getSerializable overload and older levels cast the result. A missing bundle, a missing key
     * or a value of another type all end in IllegalArgumentException with the localized message.
     */
    private val params: PaymentParams by lazy {
        val arguments = arguments
        val params = if (arguments == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(PARAMS_KEY, PaymentParams::class.java)
        } else {
            arguments.getSerializable(PARAMS_KEY) as? PaymentParams
        }
        params ?: throw IllegalArgumentException(
            getString(R.string.payment_params_missing)
        )
    }

    override fun onPrepare() {
        WelreraApplication.getComponent().getRouterConfig().attachFragment(this)
    }

    /** True once this host's view was made: a view made again is Back from the flow's screens. */
    private var isFlowStarted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialised only on first creation. After recreation, the graph-scoped view model still
        // holds its state and must not be reset; Back to this host leaves the flow.
        if (isFlowStarted)
            finishFlow()
        else if (savedInstanceState == null)
            // This is the first read of params, so a bad argument bundle fails here on a fresh
            // start; after a restore with saved state, params are never read.
            viewModel.initialize(params)
        isFlowStarted = true
    }

    override fun onEvent(event: PaymentScreenEvent) {
        // ShowWarning is shown on the warning background and ShowError on the error background,
        // while ResolveError hands the throwable to the resolver chain instead.
        when (event) {
            PaymentScreenEvent.FinishPayment -> finishFlow()
            is PaymentScreenEvent.ShowFirstStep -> navigateToFirstPaymentStep(event)
            is PaymentScreenEvent.ShowThirdStep -> navigateToTransactionDetail(event.transactionInfo)
            is PaymentScreenEvent.ShowToast -> showToast()
            is PaymentScreenEvent.ShowWarning -> showErrorSnackbar(event.userFriendlyMessage)
            is PaymentScreenEvent.ResolveError -> showError(event.throwable)
            is PaymentScreenEvent.ShowError -> showInfoSnackbar(event.userFriendlyMessage)
        }
    }

    override fun onState(state: PaymentNavigation) {
        when (state) {
            // Dismiss hides the loader and Cancel shows it; no other state changes the screen.
            PaymentNavigation.Dismiss -> hideLoader()
            PaymentNavigation.Cancel -> showLoader()
        }
    }

    /**
     * The text colour is resolved to an int here, while the background is passed as a resource id,
     * so the helper receives the two colours in different forms.
     */
    private fun showErrorSnackbar(message: String) {
        SnackbarHelper.showColored(
            binding.root, message,
            resources.getColor(R.color.snackbar_text, null),
            R.color.warning_snackbar_background
        )
    }

    private fun showInfoSnackbar(message: String) {
        SnackbarHelper.showColored(
            binding.root, message,
            resources.getColor(R.color.snackbar_text, null),
            R.color.error_snackbar_background
        )
    }

    private fun hideLoader() {
        binding.loader.hide()
    }

    private fun showLoader() {
        binding.loader.show()
    }

    private fun showError(e: Throwable) {
        // Hides the loader first so it does not stay visible behind the resolver's error output.
        hideLoader()
        // A new resolver chain is built for each error, bound to the current activity and the root
        // view.
        uiExceptionResolverBuilderFactory
            .build(requireActivity(), binding.root)
            .build()
            .resolve(e)
    }

    private fun finishFlow() {
        navigationManager.close(this)
    }

    private fun navigateToFirstPaymentStep(command: PaymentScreenEvent.ShowFirstStep) {
        val args = FirstPaymentStepFragment.createTransactionArgs(
            command.transactionInfo,
            command.importedFrom
        )

        // Fades into the first payment step, passing the transaction and its import source as
        // packed by FirstPaymentStepFragment.
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.from(this),
                R.id.first_payment_step_fragment,
                args,
                animationType = AnimationType.FADE
            )
        )
    }

    private fun navigateToTransactionDetail(transaction: PaymentTransaction) {
        // The transaction's id is passed as the detail screen's uuid; the remaining arguments are
        // fixed.
        val uuid = transaction.id
        val args = DetailTransactionContainer
            .createArgsBundle(uuid, null, null, true)

        navigationManager.navigate(
            NavigationCommand(NavigationHelper.from(this), R.id.detail_transaction_container, args)
        )
    }

    private fun showToast() {
        Toast.makeText(
            requireContext(),
            getString(
                R.string.payment_toast_message),
                Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        private const val PARAMS_KEY = "params"

        /**
         * A null params falls back to a default PaymentParams, so the host's lazy read does not
         * throw for bundles built here.
         */
        fun createArguments(params: PaymentParams?) = bundleOf(
            PARAMS_KEY to (params ?: PaymentParams())
        )

        fun createArgumentsFromUri(data: Uri?): Bundle {
            // A null Uri yields default params with no transaction.
            val params = buildParamsFromUri(data)
            return bundleOf(PARAMS_KEY to params)
        }

        private fun buildParamsFromUri(data: Uri?): PaymentParams {
            return PaymentParams().apply {
                if (data != null) {
                    transactionInfo = parseTransaction(data)
                }
            }
        }

        private fun parseTransaction(data: Uri): PaymentTransaction {
            return PaymentTransaction().apply {
                // Each query parameter is optional. For example, amount=150.5&type=Communal sets
                // the amount parsed from 150.5 and the CommunalPayment type, because the type is
                // lowercased before matching.
                data.getQueryParameter("amount")?.let {
                    amount = NumberUtils.parseDouble(it)
                }
                val type = data.getQueryParameter("type")
                if (type != null) {
                    // An unrecognised type, such as type=other, leaves paymentType at the
                    // PaymentTransaction default, unlike a missing type, which selects a tax
                    // payment.
                    when (type.lowercase()) {
                        "contractor" -> paymentType =
                            TransactionType.PaymentToObdator.value

                        "private" -> paymentType =
                            TransactionType.FundFromLink.value

                        "custom" -> paymentType =
                            TransactionType.PaymentCustoms.value

                        "communal" -> paymentType =
                            TransactionType.CommunalPayment.value

                        "tax" -> paymentType =
                            TransactionType.PaymentTaxesOrBudget.value

                        else -> {}
                    }
                } else {
                    // Without a type, a tax payment is assumed
                    paymentType = TransactionType.PaymentTaxesOrBudget.value
                }
            }
        }


        fun createPaymentArguments(paymentType: PaymentCategory?, paymentDetails: PaymentDetails?): Bundle {
            val params = buildParams(paymentType, paymentDetails)
            return bundleOf(PARAMS_KEY to params)
        }

        private fun buildParams(paymentType: PaymentCategory?, paymentDetails: PaymentDetails?): PaymentParams {
            return PaymentParams().apply {
                // The category is stored even when it is null. A transaction is mapped only when
                // details are present, and the mapper receives the category as well.
                this.paymentType = paymentType
                if (paymentDetails != null) {
                    this.transactionInfo = PaymentMapper().buildTransaction(paymentDetails, paymentType)
                }
            }
        }

    }
}
