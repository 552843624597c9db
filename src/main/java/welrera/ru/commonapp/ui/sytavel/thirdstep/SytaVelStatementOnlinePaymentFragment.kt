/*
 * Shows the statement-signing step of online payment for the id passed under ARG_PARAMS. View
 * state from the view model decides which controls appear: Idle offers only skipping,
 * WaitingSigning offers signing and opening the statement in a webview, and Finished shows a toast
 * and leaves. Signing starts in the view model, whose StartCurrentSigning event opens
 * SignerBottomSheetFragment with this fragment as listener. The SMS code entered there returns
 * through confirmSms. A signed statement navigates to the exit destination and dismisses the sheet
 * by its tag, failures show an error banner, and back, toolbar and skip all lead to that same exit
 * destination.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import app.acquiring.AcquiringStatement
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import app.timer.view.CodeInputListener
import navigation.NavigationCommand
import navigation.NavigationHelper
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import res.StringIds
import state.StatementState
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class SytaVelStatementOnlinePaymentFragment :
    MvvmFragment<StatementSigningState, StatementState, SytaVelStatementOnlinePaymentViewModel>(
        layout = ResIdsPrimary.fragment_online_payment_statement,
    ),
    CodeInputListener {

    /**
     * Filled in onPrepare by the third-step component; createViewModel needs it to build the view
     * model with evmeRenId.
     */
    @Inject
    lateinit var viewModelAssistedFactory: SytaVelStatementOnlinePaymentViewModel.AssistedFactory

    /**
     * "ARG_PARAMS" is the only key evmeRenId reads. Creating the fragment without these args
     * makes that read fail.
     */
    companion object ArgsBuilder {
        fun buildArgs(evmeRenId: String) = bundleOf(
            "ARG_PARAMS" to evmeRenId,
        )
    }

    /**
     * Resolved on first access, such as from createViewModel. error() throws IllegalStateException
     * when the argument is missing or null.
     */
    private val evmeRenId: String by lazy {
        arguments?.getString("ARG_PARAMS")
            ?: error("Missing evmeRenId in arguments")
    }
    private val binding by viewBinding(
        StatementBindingProvider(),
        emptyVbCallback(),
    )

    override fun getViewModelClass(): Class<SytaVelStatementOnlinePaymentViewModel> =
        SytaVelStatementOnlinePaymentViewModel::class.java

    override fun onPrepare() {
        AppInjector.component().thirdStepComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        registerBackCallback()
    }

    private fun registerBackCallback() {
        // The callback is tied to the view lifecycle and removed when the view is destroyed. After
        // one press it navigates out and disables itself, so later back presses fall through to
        // the next handler.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
            isEnabled = false
        }
    }

    private fun navigateBack() {
        // Back, toolbar, skip, a signed statement and a finished state all navigate to this one
        // exit destination.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = ResourceIds.statement_exit_destination,
            ),
        )
    }

    private fun showErrorBanner(message: String) {
        NotificationBanner(requireActivity()).Builder().apply {
            setType(NotificationBannerView.NotificationType.ERROR)
            setMessage(message)
            show(animate = true)
        }
    }

    override fun onEvent(event: StatementSigningState) {
        super.onEvent(event)
        when (event) {
            is StatementSigningState.StartCurrentSigning -> {
                // The phone and request id go into the sheet, which reports the entered code back
                // through onDataSubmitted.
                showSignerSheet(event.phone, event.requestId)
            }
            is StatementSigningState.StatementSigned -> {
                // Navigation is issued before the sheet is dismissed. The tag lookup with a safe
                // cast does nothing when the sheet is already gone.
                navigateBack()
                dismissSignerSheet()
            }
            is StatementSigningState.StatementSigningFailed -> {
                // A null message falls back to the generic signing error; the confirming-failure
                // branch below falls back on an empty message instead.
                val errorText = event.errorMessage ?: getString(StringIds.error_statement_signing)
                showErrorBanner(errorText)
            }
            is StatementSigningState.StatementConfirmingFailed -> {
                showErrorBanner(event.errorMessage.ifEmpty { getString(StringIds.error_statement_signing) })
            }
            else -> {}
        }
    }

    override fun onState(state: StatementState) {
        super.onState(state)
        when (state) {
            is StatementState.Idle -> {
                binding.buttonAssignStatement.hide()
                binding.statementContainer.hide()
                binding.buttonSkipAssignStatement.show()
            }
            is StatementState.WaitingSigning -> {
                binding.buttonAssignStatement.show()
                binding.statementContainer.show()
                // The listener is replaced on every WaitingSigning state, so it always opens the
                // store id of the latest state.
                binding.buttonOpenStatement.setOnClickListener {
                    openStatementWebview(state.storeId)
                }
                binding.loaderContainer.hide()
                binding.buttonSkipAssignStatement.hide()
            }
            is StatementState.Finished -> {
                // The toast uses requireContext, so it is shown before navigating away while the
                // fragment is still attached.
                showToast()
                navigateBack()
            }
            else -> {}
        }
    }

    private fun setupClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        binding.buttonAssignStatement.setOnClickListener {
            viewModel.signStatement()
        }

        binding.buttonSkipAssignStatement.setOnClickListener {
            navigateBack()
        }
    }

    private fun showSignerSheet(phone: String, requestId: String) {
        // This fragment is the sheet's CodeInputListener, and the tag passed to show is the one
        // dismissSignerSheet searches for.
        val sheet = SignerBottomSheetFragment.newInstance(phone, requestId)
            .apply { setListener(this@SytaVelStatementOnlinePaymentFragment) }

        sheet.show(childFragmentManager, "SignerBottomSheetFragment")
    }

    private fun dismissSignerSheet() {
        val sheet = childFragmentManager.findFragmentByTag("SignerBottomSheetFragment")
        (sheet as? SignerBottomSheetFragment)?.dismiss()
    }

    private fun openStatementWebview(storeId: String) {
        // The store id is wrapped in AcquiringStatement.InternetAcquiring and packed into
        // arguments by SytavelWebviewStatementFragment.createArguments.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = ResourceIds.statement_webview_destination,
                args = SytavelWebviewStatementFragment.createArguments(AcquiringStatement.InternetAcquiring(storeId)),
            ),
        )
    }

    private fun showToast() {
        // A long toast confirms the finished statement before the screen leaves.
        Toast.makeText(
            this@SytaVelStatementOnlinePaymentFragment.requireContext(),
            getString(StringIds.statement_finished_toast),
            Toast.LENGTH_LONG,
        ).show()
    }

    override fun onPhoneEntered(phone: String) {}

    override fun onCodeEntered(code: String) {}

    /**
     * Built through the assisted factory so the view model receives evmeRenId.
     * viewModelAssistedFactory must already be injected, or the lateinit read throws.
     */
    override fun createViewModel(): SytaVelStatementOnlinePaymentViewModel =
        ViewModelProvider(
            this,
            SytaVelStatementOnlinePaymentViewModel.createFactory(
                assistedFactory = viewModelAssistedFactory,
                evmeRenId = evmeRenId,
            ),
        )[getViewModelClass()]

    override fun onCodeError(message: String) {}

    /**
     * Of the listener callbacks, only this one does any work; it forwards just the code to
     * confirmSms and leaves requestId unused.
     */
    override fun onDataSubmitted(code: String, requestId: String) {
        viewModel.confirmSms(code)
    }
}
