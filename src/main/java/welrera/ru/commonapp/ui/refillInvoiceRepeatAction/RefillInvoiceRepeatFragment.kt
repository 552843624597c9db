/*
 * Bottom sheet form that shows a payment transaction's invoice and, on submit, either repeats a
 * cancelled bill or sends the invoice by email to the address in the input field. The transaction
 * comes from the arguments built by createArguments and may be absent; in that case no invoice
 * data is requested and submit does nothing. The presenter fills the field through fillView and
 * reports progress, errors and success through the other view methods.
 */
package welrera.ru.commonapp.ui.refillInvoiceRepeatAction

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import binding.FormScreenBinding
import documents.status.DocumentStatus
import javax.inject.Inject
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction
import welrera.ru.commonapp.ui.ActionCallback
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import navigation.NavigationManager
import app.resources.ResourceIds2
import app.ui.sheet.BottomSheetMvpFragment

class RefillInvoiceRepeatFragment : BottomSheetMvpFragment(), RefillInvoiceRepeatActionView,
    ActionCallback {

    companion object {
        /**
         * A null transaction is stored as is, and the transaction property then reads back null.
         */
        fun createArguments(transaction: PaymentTransaction?): Bundle {
            return bundleOf("transaction" to transaction)
        }
    }

    /**
     * Lazy and nullable: absent arguments, a missing key or an object of another type all yield
     * null rather than an error.
     */
    @Suppress("DEPRECATION")
    private val transaction: PaymentTransaction? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("transaction", PaymentTransaction::class.java)
            } else {
                it.getSerializable("transaction") as? PaymentTransaction
            }
        }
    }

    private var _binding: FormScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it elsewhere throws.
     */
    private val binding get() = _binding!!

    @InjectPresenter
    lateinit var refillInvoiceRepeatActionPresenter: RefillInvoiceRepeatActionPresenter

    @Inject
    lateinit var navigationManager: NavigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so navigationManager is ready before the base class
        // does its setup.
        AppInjector.component().injectRefillInvoiceRepeat(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createSheetDialog(savedInstanceState, 3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormScreenBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener { submitRepeat() }

        // Invoice data is requested only when both the transaction and its invoice are present.
        transaction?.invoice?.let { refillInvoiceRepeatActionPresenter.showInvoiceData(it) }
    }

    private fun submitRepeat() {
        // Nothing happens unless the form validator passes and a transaction exists; the invoice
        // passed on may still be null.
        if (binding.formValidator.isValid() && transaction != null) {
            // a cancelled bill is repeated, any other one is sent again
            if (transaction?.displayStatus.equals(DocumentStatus.BillCancelled.value)) {
                refillInvoiceRepeatActionPresenter.gardeNix(
                    binding.inputField.text.toString(),
                    transaction?.invoice
                )
            } else {
                refillInvoiceRepeatActionPresenter.sendInvoiceByEmail(
                    binding.inputField.text.toString(),
                    transaction?.invoice
                )
            }
        }
    }

    override fun onAction() = Unit


    override fun fillView(email: String?) {
        email?.let {
            binding.inputField.setText(it)
        }
    }

    override fun showError(message: String) {
        SnackbarHelper.showWithBackground(binding.coordinatorLayout, message)
    }

    override fun hideLoading() {
        binding.loader.hide()
    }

    override fun showLoading() {
        binding.loader.show()
    }

    /**
     * Not cancelable, so only OK dismisses it, and that also closes this fragment through
     * navigationManager.
     */
    override fun showSuccessAlert() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(ResourceIds2.refillInvoiceRepeatSuccess))
        builder.setPositiveButton(getString(ResourceIds2.buttonOk)) { alertDialog, _ ->
            alertDialog.dismiss()
            navigationManager.close(this)
        }
        builder.setCancelable(false)
        builder.create().show()
    }
}
