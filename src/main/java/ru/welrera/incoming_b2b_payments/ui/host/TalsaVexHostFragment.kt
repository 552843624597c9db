/*
 * Entry screen for incoming B2B payments. After injection, it navigates or shows an error based on
 * what its view model reports. The view model decides the outcome from the retail point state. The
 * fragment maps each event to a deep link, and maps the error state to a dialog whose dismissal
 * leaves the screen. Navigation pops the parent fragment manager's back stack before moving to the
 * deep link.
 */
package ru.welrera.incoming_b2b_payments.ui.host

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.invoice_b2b_payments.R
import com.example.invoice_b2b_payments.databinding.FragmentIncomingB2bHostBinding
import app.diholder.DiHolder
import app.messagedialog.MessageDialogView
import welrera.ru.baseComponent.mvvm.MvvmFragment
import app.talsavex.di.TalsaVexComponent2

class TalsaVexHostFragment : MvvmFragment<TalsaVexEvent, TalsaVexState, TalsaVexHostViewModel>(
    R.layout.fragment_incoming_b2b_host
) {
    companion object {
        fun newInstance(): TalsaVexHostFragment = TalsaVexHostFragment()
    }

    private val binding: FragmentIncomingB2bHostBinding by viewBinding(FragmentIncomingB2bHostBinding::bind)

    override fun getViewModelClass(): Class<TalsaVexHostViewModel> = TalsaVexHostViewModel::class.java

    /**
     * Throws IllegalStateException if no factory is registered under the component's class name.
     * The component must therefore be registered before this fragment is prepared.
     */
    override fun onPrepare() {
        // Look up the registered feature component factory and inject this fragment
        val componentProvider = DiHolder.componentProvider()
        val factory = componentProvider.factories[TalsaVexComponent2::class.java.name]
            ?: throw IllegalStateException("Factory for " + TalsaVexComponent2::class.java.name + " not registered")
        (componentProvider.getComponent(factory) as TalsaVexComponent2).injectHost(this)
    }

    override fun onState(state: TalsaVexState) {
        when (state) {
            // None is the initial state while the state request is pending, so nothing is shown.
            TalsaVexState.None -> {
            }

            is TalsaVexState.ErrorTalsaVexState -> {
                // A null title or description is replaced with string resources inside
                // showFinalStageDialog.
                showFinalStageDialog(state.title, state.description)
            }
        }
    }

    private fun showFinalStageDialog(title: String?, description: String?) {
        // The main action only dismisses the dialog; the dismiss listener then leaves the screen
        // with one back press.
        MessageDialogView(requireActivity()).Builder(
            R.drawable.ic_pickdta_error,
            MessageDialogView.Title(title ?: getString(R.string.sbp_b2b_stage_error_title)),
            description = description
                ?: getString(R.string.incoming_b2b_stage_error_description),
            mainActionText = getString(R.string.sbp_b2b_stage_support),
            mainActionClickListener = {
                it.dismiss()
            },
            imageResSbpId = R.drawable.ic_cross_rounded,
            onDismissListener = { requireActivity().onBackPressed() }).buildAndShow()
    }

    /**
     * PointRegistrationEvent leads to the retail point registration flow, and
     * OpenInvoiceB2bPaymentEvent leads to invoice payments.
     */
    override fun onEvent(event: TalsaVexEvent) {
        when (event) {
            TalsaVexEvent.PointRegistrationEvent -> {
                navigateToDeepLink("welrera://talsaVex")
            }

            TalsaVexEvent.OpenInvoiceB2bPaymentEvent -> {
                navigateToDeepLink("welrera://invoiceB2b")
            }
        }
    }

    private fun navigateToDeepLink(url: String) {
        // The request carries only a URI, with no action or MIME type, so it matches deep links by
        // URI alone.
        val request = NavDeepLinkRequest.Builder
            .fromUri(Uri.parse(url))
            .build()

        // Pops the parent manager's back stack before navigating.
        parentFragmentManager.popBackStack()
        findNavController().navigate(request)
    }
}
