/*
 * Shows a trade acquiring statement and has the user sign it with an SMS code. The fragment
 * injects itself through ComponentRegistry, builds its view model from
 * TradeAcquiringStatementParams held in the arguments, and renders view-model states as either a
 * loader or the statement text. View-model events drive the SMS dialog: open it, report a wrong
 * code, dismiss it, or move on. After signing, proceed either opens online payment or exits,
 * depending on the params. The dialog field is shared by onEvent, the dialog listener and
 * onDestroyView.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement

import app.acquiring.AcquiringStatement
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import component.SytaVelComponent
import databinding.FragmentTradeAcquiringStatementBinding
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelStatementOnlinePaymentFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.SytavelWebviewStatementFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import sytavel.AgreementType
import navigation.NavigationCommand
import navigation.NavigationHelper
import app.di2.ComponentRegistry
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import paymentsapi.SmsSignDialogController

class SytaVelTradeAcquiringStatementFragment :
    MvvmFragment<SmsSignState, CompanyAgreementsState, SytaVelTradeAcquiringStatementViewModel>(
        ResIdsPrimary.fragment_trade_acquiring_statement
    ) {

    /**
     * Read lazily on first access, for example from createViewModel. API 33 and above use the
     * typed getSerializable; older versions cast the result, so an object of the wrong type
     * becomes null instead of throwing ClassCastException.
     */
    private val params: TradeAcquiringStatementParams by lazy {
        val arguments = arguments
        val params = if (arguments == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(ARG_PARAMS, TradeAcquiringStatementParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable(ARG_PARAMS) as? TradeAcquiringStatementParams
        }
        // Both a missing bundle and a missing or mistyped value end here and throw
        // IllegalStateException.
        params ?: error("Missing TradeAcquiringStatementParams in arguments")
    }

    @Inject
    lateinit var signViewProvider: SmsSignDialogController

    @Inject
    lateinit var viewModelAssistedFactory: SytaVelTradeAcquiringStatementViewModel.ViewModelAssistedFactory

    private var dialog: DialogFragment? = null

    private val binding by viewBinding(FragmentTradeAcquiringStatementBinding::bind)

    override fun getViewModelClass() = SytaVelTradeAcquiringStatementViewModel::class.java

    /**
     * ViewModelProvider scoped to this fragment returns the existing view model for this owner if
     * one exists, so the factory and params only matter the first time.
     */
    override fun createViewModel(): SytaVelTradeAcquiringStatementViewModel {
        val factory = SytaVelTradeAcquiringStatementViewModel.provideFactory(viewModelAssistedFactory, params)
        return ViewModelProvider(this, factory).get(getViewModelClass())
    }

    /**
     * Both lateinit fields stay unset until this injection runs; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onPrepare() {
        val registry = ComponentRegistry.getInstance()
        val factory = registry.factories[SytaVelComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + SytaVelComponent::class.java.name + " not registered")
        (registry.getComponent(factory) as SytaVelComponent).injectTradeAcquiringStatement(this)
    }

    // Releases the component factory registered for this feature
    override fun onReleased() {
        val registry = ComponentRegistry.getInstance()
        // Throws if no SytaVelComponent factory is registered, since there is nothing to release.
        val factory = registry.factories[SytaVelComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + SytaVelComponent::class.java.name + " not registered")
        // Passes the same factory object that onPrepare used to get the component.
        registry.release(factory)
    }

    /**
     * Releases the sign controller and drops the dialog reference together with the view, so the
     * listeners below no longer reach a dialog from a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        signViewProvider.release()
        dialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        registerBackCallback()
    }

    private fun registerBackCallback() {
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. It disables itself after the first back press, so later presses fall through
        // to other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
            isEnabled = false
        }
    }

    /**
     * Runs only after signing completes, or from the continue button that showLoader binds.
     */
    private fun proceed() {
        if (params.isNeedToShowOnlineStatement) {
            openOnlinePayment()
        } else {
            navigateBack()
        }
    }

    /**
     * Each SmsSignState subtype is matched by type; any subtype not listed here is ignored after
     * super.onEvent.
     */
    override fun onEvent(event: SmsSignState) {
        super.onEvent(event)

        if (event is SmsSignState.ShowSmsSignView) {
            showPhoneDialog(event.requestId)
        } else if (event is SmsSignState.SigningCompleted) {
            // The dialog is dismissed before navigating, so it is not left open over the next
            // destination.
            dialog?.dismiss()
            proceed()
        } else if (event is SmsSignState.StatementSigningFailed) {
            dialog?.dismiss()
            // Uses the server message when present and falls back to the generic sign-error string
            // when it is null.
            showError(event.errorMessage ?: getString(ResourceIds2.trade_acquiring_statement_sign_error))
        } else if (event is SmsSignState.WrongSmsCode) {
            signViewProvider.showError()
        } else if (event is SmsSignState.SetSmsViewLoading) {
            // The loading flag is passed straight through as the cancelable value.
            signViewProvider.setCancelable(event.isLoading)
        } else if (event is SmsSignState.AccessDenied) {
            signViewProvider.hideProgress()
        }
    }

    override fun onState(state: CompanyAgreementsState) {
        super.onState(state)
        when (state) {
            is CompanyAgreementsState.CompanyAgreementsLoading -> {
                showLoader()
            }
            is CompanyAgreementsState.CompanyAgreementsLoadingSuccess -> {
                renderContent(state.type)
            }
        }
    }

    /**
     * Replaces the loader with the statement, turns the button into the sign action, and wires the
     * link text to the webview copy of the statement.
     */
    private fun renderContent(agreementType: AgreementType) = with(binding) {
        actionButton.setText(getString(ResourceIds2.trade_acquiring_statement_sign))
        hide(loaderContainer)
        show(statementContainer)

        // Used as an expression, this when must cover every AgreementType; each of the two types
        // picks its own body text.
        val text = when (agreementType) {
            AgreementType.TradeAcquiringStatement ->
                getString(ResourceIds2.trade_acquiring_statement_text)
            AgreementType.TradeAcquiringEvmeRenAdd ->
                getString(ResourceIds2.trade_acquiring_retail_point_add_text)
        }
        firstText.setText(text)
        secondText.setOnClickListener {
            openWebviewStatement()
        }
        actionButton.setOnClickListener { viewModel.signStatement() }
    }

    private fun showError(message: String) {
        NotificationBanner(requireActivity())
            .Builder()
            .apply {
                setType(NotificationBannerView.NotificationType.ERROR)
                setMessage(message)
                show(true)
            }
    }

    /**
     * While loading, the button reads continue and calls proceed. renderContent later rebinds it
     * to signStatement.
     */
    private fun showLoader() = with(binding) {
        hide(statementContainer)
        show(loaderContainer)
        actionButton.setText(getString(ResourceIds2.trade_acquiring_statement_continue))
        actionButton.setOnClickListener { proceed() }
    }

    private fun openOnlinePayment() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.sourceKey(this),
                destinationId = ResourceIds.sytaVelStatementOnlinePaymentFragment,
                args = SytaVelStatementOnlinePaymentFragment.buildArgs(params.evmeRenId)
            )
        )
    }

    private fun navigateBack() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.sourceKey(this),
                destinationId = ResourceIds.sytaVelStatementExit
            )
        )
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setNavigationOnClickListener {
            navigateBack()
        }
    }

    /**
     * The created dialog is stored so that onEvent and the listener callbacks can dismiss it.
     */
    private fun showPhoneDialog(requestId: String) {
        dialog = signViewProvider.createSignDialog(
            requestSmsId = requestId,
            signViewListener = object : SmsSignDialogController.SignViewListener {
                override fun onSmsCodeEntered(enterValue: String, phoneNumber: String) {
                    // The code is confirmed against the requestId captured when this dialog was
                    // created.
                    viewModel.confirmSmsCode(enterValue, requestId)
                }

                // Starts signing again, which should bring a new ShowSmsSignView event and a fresh
                // dialog.
                override fun onSignError(phoneNumber: String) {
                    dialog?.dismiss()
                    viewModel.signStatement()
                }

                override fun onSignCancelled(phoneNumber: String) {
                    dialog?.dismiss()
                }
            },
            viewModel.maxAttempts,
        )
        // The dialog's class name serves as the fragment tag in the child fragment manager.
        dialog?.show(childFragmentManager, dialog?.javaClass?.name)
    }

    /**
     * The webview gets the statement step built from the productId in params.
     */
    private fun openWebviewStatement() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.sourceKey(this),
                destinationId = ResourceIds.sytavelWebviewStatementFragment,
                args = SytavelWebviewStatementFragment.createArguments(
                    statementStep = AcquiringStatement.TradeAcquiring(productId = params.productId)
                )
            )
        )
    }

    /**
     * createArgs writes under the same ARG_PARAMS key that the params property reads, so callers
     * must build this fragment's arguments through it.
     */
    companion object ArgsFactory {
        private const val ARG_PARAMS = "ARG_PARAMS"

        fun createArgs(params: TradeAcquiringStatementParams): Bundle =
            bundleOf(ARG_PARAMS to params)
    }
}
