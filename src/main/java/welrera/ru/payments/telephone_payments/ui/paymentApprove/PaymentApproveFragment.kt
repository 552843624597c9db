/*
 * Shows a confirmation screen for a phone payment whose PaymentDetails arrives serialized in the
 * fragment arguments. On approve, it posts the request id as a fragment result and closes itself.
 * On back, it only closes. How it closes depends on the OPENED_WITH_NAV_COMPONENT flag:
 * newInstance sets it to false and createArguments sets it to true, so callers must build
 * arguments through one of these.
 */
package welrera.ru.payments.telephone_payments.ui.paymentApprove

import app.account.PaymentDetails
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.payments.format.PaymentUtils
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.payments.telephone_payments.R
import welrera.ru.utils.hideKeyboard
import app.obbeno.BankParticipant
import payment.PaymentKind

class PaymentApproveFragment : BaseFragment(R.layout.fragment_payment_approve) {
    /**
     * ViewBindingFactory calls requireView, so binding only works between view creation and
     * destruction.
     */
    val binding by viewBinding(ViewBindingFactory())


    /**
     * Resolved once, on first access. It is null when there are no arguments or the stored value
     * is not a PaymentDetails, and then both bindData and onApproveClick do nothing.
     */
    private val params: PaymentDetails? by lazy {
        arguments?.let { args ->
            // The typed getSerializable overload exists only from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("PAYMENT_APPROVE_PARAMS", PaymentDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("PAYMENT_APPROVE_PARAMS") as? PaymentDetails
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindData()
        setupApproveButton()
    }

    fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
    }

    private fun setupApproveButton() {
        binding.actionButton.setOnClickListener {
            onApproveClick(it)
        }
    }

    private fun bindData() {
        // Without details, every view keeps its layout default.
        val paymentDetails = params ?: return
        with(paymentDetails) {
            val context = requireContext()
            binding.subtitleView.text = PaymentUtils.formatAmount(context, amount)
            binding.titleView.text = PaymentUtils
                .buildBankAccountSpan(context, bankAccount)
            binding.amountView.text = PaymentUtils.formatCommission(context, commission)
            setupPaymentPurpose(this)
            // A null participantInfo sets the label to null and leaves the image view untouched.
            binding.labelView.text = participantInfo?.nameRu
            binding.footerView.text = telephoneNumber
            binding.statusView.text = clientRam
            participantInfo?.let { loadParticipantImage(binding.participantImageView, it) }
        }
    }

    private fun setupPaymentPurpose(paymentDetails: PaymentDetails) {
        binding.valueView.text =
            if (paymentDetails.paymentType == PaymentKind.PAYMENT_B2C) {
                PaymentUtils.formatPaymentPurposeTitle(
                    requireContext(),
                    "${paymentDetails.paymentPurpose}\n"
                )
            } else {
                paymentDetails.paymentPurpose
            }
    }

    private fun onApproveClick(view: View) {
        val paymentDetails = params ?: return
        // Without a request id, no result is sent and the screen stays open.
        val requestId = paymentDetails.requestId ?: return
        // Whoever listens for "PAYMENT_APPROVE_REQUEST" reads the request id under
        // "PAYMENT_APPROVE_RESULT".
        setFragmentResult(
            "PAYMENT_APPROVE_REQUEST",
            bundleOf("PAYMENT_APPROVE_RESULT" to requestId)
        )
        // The keyboard is hidden before the fragment leaves.
        requireActivity().currentFocus?.let {
            it.hideKeyboard(InputMethodManager.HIDE_NOT_ALWAYS)
        }
        closeScreen()
    }

    private fun onBackClick(view: View) {
        closeScreen()
    }

    private fun closeScreen() {
        val closedWithNavigationComponent =
            arguments?.getBoolean("OPENED_WITH_NAV_COMPONENT") == true
        if (closedWithNavigationComponent) {
            findNavController().navigateUp()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun loadParticipantImage(view: ImageView, participant: BankParticipant) {
        // The placeholder shows while loading, and the fallback shows when iconUrl is null.
        Glide.with(view.context)
            .load(participant.iconUrl)
            .placeholder(R.drawable.ic_participant_placeholder)
            .fallback(R.drawable.ic_participant_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(view)
    }

    companion object {
        /**
         * For manual fragment transactions: the false flag makes closeScreen pop the back stack.
         */
        fun newInstance(
            params: PaymentDetails
        ): PaymentApproveFragment = PaymentApproveFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable("PAYMENT_APPROVE_PARAMS", params)
                    putBoolean("OPENED_WITH_NAV_COMPONENT", false)
                }
            }

        /**
         * For navigation graph destinations: the true flag makes closeScreen call navigateUp.
         */
        fun createArguments(
            params: PaymentDetails
        ): Bundle = bundleOf(
            "PAYMENT_APPROVE_PARAMS" to params,
            "OPENED_WITH_NAV_COMPONENT" to true
        )
    }
}
