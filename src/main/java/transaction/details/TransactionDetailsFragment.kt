/*
 * Shows the details of one serialized Transaction2 in a bottom sheet. newInstance puts the
 * transaction in the arguments; onContentViewCreated reads it back, binds the view, stretches the
 * sheet and fills the title, amount, date, account and card masks and status, then for refunds
 * also fills and reveals the original invoice date and amount rows. Dates are formatted with a
 * Russian locale in the device time zone, and amounts get a plus sign unless negative.
 */
package transaction.details

import android.os.Bundle
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import app.resources.R
import app.ui.binding.TransactionDetailsBinding
import bottomsheet.BaseBottomSheetFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import welrera.ru.commonapp.utils.resolveThemeColor
import welrera.ru.design.extensions.show
import welrera.ru.utils.MoneyFormatter
import lorririo.Status
import lorririo.Transaction2
import lorririo.TransactionType

/**
 * Shows one LorriRio transaction. For refunds it also shows the original invoice date and amount in
 * their own rows.
 */
class TransactionDetailsFragment : BaseBottomSheetFragment() {

    companion object {
        fun newInstance(transaction: Transaction2): TransactionDetailsFragment {
            return TransactionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("transaction", transaction)
                }
            }
        }
    }

    override fun getContentLayoutId(): Int = R.layout.transaction_details

    private var _binding: TransactionDetailsBinding? = null
    /**
     * Valid only after onContentViewCreated has bound it; reading it earlier throws a
     * NullPointerException.
     */
    private val binding: TransactionDetailsBinding
        get() = _binding!!

    override fun onContentViewCreated(contentView: View) {
        val bottomSheet = contentView.findViewById<View>(R.id.bottomSheet)
        _binding = TransactionDetailsBinding.bind(bottomSheet)
        // The key must match the one newInstance writes; a missing or differently typed argument
        // fails fast with IllegalArgumentException.
        val transaction = (arguments?.getSerializable("transaction") as? Transaction2)
            ?: throw IllegalArgumentException("transaction is null")
        applyMinimumHeight(bottomSheet)
        bind(transaction)
        // Refunds get the extra invoice rows on top of the refund date and negative amount already
        // set by bind.
        if (transaction.type == TransactionType.Refund) {
            bindDate(transaction)
            bindInvoiceAmount(transaction)
        }
    }

    private fun bind(transaction: Transaction2) {
        bindTypeSpecificDate(transaction)
        bindAmount(transaction)
        bindHeader(transaction)
        bindDescription(transaction)
        bindStatus(transaction)
    }

    private fun bindTypeSpecificDate(transaction: Transaction2) = when (transaction.type) {
        TransactionType.Invoice -> bindInvoiceDate(transaction)
        TransactionType.Refund -> bindRefundDate(transaction)
        else -> Unit
    }

    private fun bindAmount(transaction: Transaction2) {
        // Refunds are negated so the refunded amount shows without a plus sign: a refundedAmount
        // of 500.0 becomes -500.0, while an invoice of 500.0 gets "+".
        val amount = when (transaction.type) {
            TransactionType.Invoice -> transaction.invoiceAmount
            TransactionType.Refund -> transaction.refundedAmount?.times(-1)
        }
        val currency = transaction.currency
        // If either value is null, amountText keeps its layout content.
        if (amount != null && currency != null) {
            binding.amountText.text = formatAmount(amount, currency)
        }
    }

    private fun bindDescription(transaction: Transaction2) {
        // The description row shows the account mask and stays unchanged when it is null.
        transaction.accountMask?.let { binding.descriptionText.text = it }
    }

    private fun bindHeader(transaction: Transaction2) {
        when (transaction.type) {
            TransactionType.Invoice -> binding.titleText.setText(R.string.transaction_details_invoice_title)
            TransactionType.Refund -> binding.titleText.setText(R.string.transaction_details_refund_title)
            else -> Unit
        }
        binding.panMaskText.text = transaction.panMask
    }

    private fun bindInvoiceDate(transaction: Transaction2) {
        transaction.invoiceDate?.let { bindDateLabel(it, R.string.transaction_details_invoice_date) }
    }

    private fun bindRefundDate(transaction: Transaction2) {
        transaction.refundedDate?.let { bindDateLabel(it, R.string.transaction_details_refund_date) }
    }

    /**
     * The string resource takes the formatted date as its format argument.
     */
    private fun bindDateLabel(date: Date, @StringRes stringRes: Int) {
        val dateString = formatDate(date)
        binding.dateText.text = requireContext().getString(stringRes, dateString)
    }

    private fun bindStatus(transaction: Transaction2) {
        when (transaction.status) {
            Status.InProgress -> {
                binding.statusText.text = getString(R.string.transaction_status_in_progress)
                binding.statusText.setTextColor(resolveAttrColor(R.attr.colorSystemWarning))
            }
            Status.Complete -> {
                binding.statusText.text = getString(R.string.transaction_status_complete)
                binding.statusText.setTextColor(resolveAttrColor(R.attr.colorSystemSuccess))
            }
            // An unknown status is shown the same way as a failed one, in the danger color; any
            // other status leaves statusText as laid out.
            Status.Failed, Status.Unknown -> {
                binding.statusText.text = getString(R.string.transaction_status_failed)
                binding.statusText.setTextColor(resolveAttrColor(R.attr.colorSystemDanger))
            }
            else -> Unit
        }
    }

    /**
     * Unlike bindInvoiceDate, this writes the bare invoice date into its own row and makes that
     * row visible.
     */
    private fun bindDate(transaction: Transaction2) {
        transaction.invoiceDate?.let {
            binding.invoiceDateText.text = formatDate(it)
            binding.invoiceDateView.show()
        }
    }

    private fun bindInvoiceAmount(transaction: Transaction2) {
        val amount = transaction.invoiceAmount
        val currency = transaction.currency
        if (amount != null && currency != null) {
            binding.invoiceAmountText.text = formatAmount(amount, currency)
            binding.invoiceAmountView.show()
        }
    }

    private fun applyMinimumHeight(bottomSheet: View) {
        val displayMetrics = resources.displayMetrics
        val toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
        // The sheet at least fills the screen below the toolbar, e.g. a 2000 px display height
        // minus a 168 px toolbar gives 1832 px.
        bottomSheet.minimumHeight = displayMetrics.heightPixels - toolbarHeight
    }

    private fun formatDate(date: Date): String {
        val calendar = Calendar.getInstance().apply { time = date }
        val locale = Locale("Ru", "ru")
        // The pattern gives an unpadded day, full Russian month name, four-digit year and 24-hour
        // time, in the device's default time zone.
        val dateFormat = SimpleDateFormat("d MMMM yyyy, HH:mm", locale).apply {
            timeZone = TimeZone.getDefault()
        }
        return dateFormat.format(calendar.time)
    }

    private fun formatAmount(amount: Double, currency: String): String {
        // Zero counts as non-negative and also gets "+"; negative amounts get an empty sign
        // string.
        val signRequired = amount >= 0
        val sign = when {
            signRequired -> "+"
            else -> ""
        }
        return MoneyFormatter.formatWithLabel(amount, currency, sign, false)
    }

    @ColorInt
    private fun resolveAttrColor(@AttrRes attribute: Int): Int {
        return requireContext().resolveThemeColor(attribute)
    }
}
