/*
 * RecyclerView adapter that lists transfer accounts. submitAccounts swaps in a new list and
 * redraws every row, and each row holder shows the name, ending and amount plus a check mark for a
 * selected account. Tapping a row passes its bound account to the constructor's click listener.
 * The amount text is colored from its first comma onward with a theme highlight color.
 */
package app.transfer.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bankaccount2.BankAccountInvoiceB2b
import databinding.TransferAccountItemBinding
import welrera.ru.commonapp.utils.resolveThemeColor
import welrera.ru.design.extensions.visibleOr
import participants.navigation.Colors

class TransferAccountsAdapter(private val clickListener: (BankAccountInvoiceB2b) -> Unit):
    RecyclerView.Adapter<TransferAccountsAdapter.AccountViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until submitAccounts is called; later lists replace
     * this reference.
     */
    private var accounts = emptyList<BankAccountInvoiceB2b>()

    override fun getItemCount(): Int = accounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = TransferAccountItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return AccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) =
        holder.bind(accounts[position])

    fun submitAccounts(value: List<BankAccountInvoiceB2b>) {
        accounts = value
        // Redraws every row, because the adapter does no diffing between the old and new lists.
        notifyDataSetChanged()
    }

    inner class AccountViewHolder(binding: TransferAccountItemBinding):
        RecyclerView.ViewHolder(binding.root) {

        private val checkIcon = binding.itemTransferCheck
        private val nameView = binding.itemTransferName
        private val amountView = binding.itemTransferAmount
        private val accountEndingView = binding.itemTransferAccountEnding
        /**
         * Resolved once per holder from the row's theme and reused on every bind.
         */
        private val highlightColor = itemView.context.resolveThemeColor(
            Colors.highlight)

        fun bind(account: BankAccountInvoiceB2b) {

            // The listener is set again on each bind, so a recycled row reports its current
            // account rather than the one it showed before.
            itemView.setOnClickListener {
                clickListener(account)
            }

            nameView.text = account.accountName
            accountEndingView.text = "${account.ending}"
            amountView.text = account.amount.highlightComma(highlightColor)
            // isSelected chooses between visible and INVISIBLE rather than GONE, so the icon keeps
            // its space and rows stay aligned.
            checkIcon.visibility = account.isSelected.visibleOr(View.INVISIBLE)
        }

        // Colors the part of the amount starting at the decimal comma
        private fun String.highlightComma(color: Int): SpannableString {
            val spannableAmount = SpannableString(this)
            // For "1 234,56" the comma is at index 5, so ",56" from index 5 to the end gets the
            // color; an amount with no comma stays plain.
            val index = indexOf(",")
            if (index != -1) {
                val colorSpan = ForegroundColorSpan(color)
                // With INCLUSIVE_INCLUSIVE, text inserted at either edge of the span also takes
                // the color.
                spannableAmount.setSpan(colorSpan, index, length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return spannableAmount
        }
    }
}
