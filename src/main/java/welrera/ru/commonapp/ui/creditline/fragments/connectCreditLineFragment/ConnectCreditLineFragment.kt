/*
 * Entry point of the credit line flow that routes to a checking, rejected, error or request
 * screen. Its arguments come either from createArguments, as a widget type and credit line id, or
 * from a deeplink URI parsed into a request flag and a status. On the first view creation,
 * handleArguments picks one status and hands it to the view model. The view model answers with a
 * ConnectCreditLineEvent, which onEvent passes to dispatchEvent to turn into a navigation command.
 * Injection in onPrepare must come before createViewModel, because the lateinit assisted factory
 * is read there.
 */
package welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import credit.line.ui.CreditLineState
import databinding.FragmentConnectCreditLineBinding
import navigation.NavigationCommand
import navigation.findNavigationController
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import app.appinfo.App
import welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.CreditCheckingFragment
import welrera.ru.commonapp.ui.creditline.fragments.rejectfragment.CreditRejectedFragment
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class ConnectCreditLineFragment :
    MvvmFragment<ConnectCreditLineEvent, Any, ConnectCreditLineViewModel>(ResIdsPrimary.fragment_connect_credit_line) {

    companion object {
        private const val EXTRA_REQUEST_CREDIT = "EXTRA_REQUEST_CREDIT"
        private const val EXTRA_WIDGET_TYPE = "EXTRA_WIDGET_TYPE"
        private const val EXTRA_CREDIT_LINE_ID = "EXTRA_CREDIT_LINE_ID"
        private const val EXTRA_DEEPLINK_STATUS = "EXTRA_DEEPLINK_STATUS"
        private const val EXTRA_CREDIT_ORDER_STATUS = "EXTRA_CREDIT_ORDER_STATUS"

        /**
         * The widget type is stored as its name and read back with CreditLineState.fromName
         * in handleArguments.
         */
        fun createArguments(widgetType: CreditLineState?, creditLineId: String?) = bundleOf(
            EXTRA_WIDGET_TYPE to widgetType?.name,
            EXTRA_CREDIT_LINE_ID to creditLineId,
        )

        fun createDeeplinkArguments(uri: Uri?): Bundle =
            parseDeeplink(uri)

        private fun parseDeeplink(uri: Uri?): Bundle {
            // The flag only checks that the requestCredit parameter exists, so a URI with
            // requestCredit=false still gives true. The status stays null when absent, which makes
            // handleArguments fall through to the widget type.
            val showLinkOrder = uri?.queryParameterNames?.contains("requestCredit") ?: false
            val status = uri?.getQueryParameter("status")
            return bundleOf(
                EXTRA_REQUEST_CREDIT to showLinkOrder,
                EXTRA_DEEPLINK_STATUS to status
            )
        }
    }

    override fun getViewModelClass() = ConnectCreditLineViewModel::class.java

    private val binding by viewBinding(FragmentConnectCreditLineBinding::bind)
    override fun onEvent(event: ConnectCreditLineEvent) {
        dispatchEvent(event)
    }

    @Inject
    lateinit var viewModelAssistedFactory: ConnectCreditLineViewModel.ViewModelFactory

    override fun onPrepare() {
        // Fills viewModelAssistedFactory; reading that lateinit field before this runs throws
        // UninitializedPropertyAccessException.
        App.appComponent().creditLineComponent().inject(this)
    }

    /**
     * ViewModelProvider returns the existing view model after a configuration change. The factory,
     * with the requestCredit and creditLineId it captures, is therefore used only on the first
     * creation.
     */
    override fun createViewModel(): ConnectCreditLineViewModel {
        return ViewModelProvider(
            this,
            ConnectCreditLineViewModel.provideFactory(
                assistedFactory = viewModelAssistedFactory,
                requestCredit = requestCredit,
                creditLineId = creditLineId
            )
        ).get(getViewModelClass())
    }

    /**
     * Both properties read the arguments on first access. A deeplink bundle has no credit line id,
     * so creditLineId is empty there, and a missing flag reads as false.
     */
    private val requestCredit: Boolean by lazy { arguments?.getBoolean(EXTRA_REQUEST_CREDIT) ?: false }
    private val creditLineId: String by lazy { arguments?.getString(EXTRA_CREDIT_LINE_ID).orEmpty() }

    private var argumentsHandled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per fragment, so rebuilding the view from the back stack or after a restore
        // does not apply the status again or emit another navigation event.
        if (savedInstanceState == null && !argumentsHandled) {
            argumentsHandled = true
            handleArguments()
        }
    }

    // Deeplink status wins over the widget type; the order status is used when neither is set
    private fun handleArguments() {
        val statusFromDeeplink = arguments?.getString(EXTRA_DEEPLINK_STATUS)
        val statusFromWidget = CreditLineState.fromName(arguments?.getString(EXTRA_WIDGET_TYPE))
        val statusFromAccount = arguments?.getString(EXTRA_CREDIT_ORDER_STATUS)

        // Example: a bundle from createArguments(REJECT, "42") has no deeplink status, so REJECT
        // goes to applyWidgetType and ends as CreditRejected("42").
        if (statusFromDeeplink != null) {
            viewModel.applyOrderStatus(statusFromDeeplink)
        } else if (statusFromWidget != CreditLineState.HIDDEN) {
            viewModel.applyWidgetType(statusFromWidget)
        } else {
            // Reached for HIDDEN. statusFromAccount may be null, and applyOrderStatus then
            // resolves the status from the selected account.
            viewModel.applyOrderStatus(statusFromAccount)
        }
    }

    fun dispatchEvent(event: ConnectCreditLineEvent) {
        // Each of the four event types maps to exactly one destination.
        when (event) {
            ConnectCreditLineEvent.CreditRequest -> showCreditRequest()
            ConnectCreditLineEvent.CreditError -> showCreditError()
            is ConnectCreditLineEvent.CreditChecking -> showCreditChecking(event)
            is ConnectCreditLineEvent.CreditRejected -> showCreditRejected(event)
        }
    }

    /**
     * Forwards the request flag so the checking screen knows whether the deeplink carried
     * requestCredit.
     */
    private fun showCreditChecking(event: ConnectCreditLineEvent.CreditChecking) {
        navigationManager.navigate(
            NavigationCommand(
                navController = findNavigationController(),
                destinationId = ResourceIds.creditCheckingFragment,
                args = CreditCheckingFragment.createArgs(event.requestCredit),
            )
        )
    }

    /**
     * The error and request screens take no arguments, unlike the checking and rejected screens.
     */
    private fun showCreditError() {
        navigationManager.navigate(
            NavigationCommand(
                navController = findNavigationController(),
                destinationId = ResourceIds.creditErrorFragment,
            )
        )
    }

    /**
     * The rejected screen receives the credit line id, which is empty when the fragment was opened
     * from a deeplink.
     */
    private fun showCreditRejected(event: ConnectCreditLineEvent.CreditRejected) {
        navigationManager.navigate(
            NavigationCommand(
                navController = findNavigationController(),
                destinationId = ResourceIds.creditRejectedFragment,
                args = CreditRejectedFragment.createArguments(event.creditLineId),
            )
        )
    }

    private fun showCreditRequest() {
        navigationManager.navigate(
            NavigationCommand(
                navController = findNavigationController(),
                destinationId = ResourceIds.creditRequestFragment,
            )
        )
    }
}
