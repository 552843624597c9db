/*
 * Shows selectable bank accounts in a RecyclerView and reports a tapped row's account to the
 * constructor's click listener. setAccounts swaps the whole list and redraws every row. Each
 * holder then binds one account: it builds a label from the payment system and the ending, colors
 * the amount from its first comma on with the theme accent, and shows the check mark and sub-sum
 * line from the account's fields.
 */
package welrera.ru.payments.common_payments.views.bankAccountSelector

import app.account.SelectableBankAccount
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.AccountListItemBinding
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.design.extensions.invisibleOr
import welrera.ru.design.extensions.visibleOr
import welrera.ru.repository.bankaccounts.datamodel.CardType
import participants.navigation.Colors
import paymentsres.StringRes

class AccountListAdapter(private val clickListener: ((SelectableBankAccount) -> Unit)) :
    RecyclerView.Adapter<AccountListAdapter.AccountViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setAccounts is called.
     */
    private var accounts: List<SelectableBankAccount> = listOf()

    inner class AccountViewHolder(binding: AccountListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val checkIcon: ImageView = binding.itemTransferCheck
        private val nameView: TextView = binding.itemTransferName
        private val amountView: TextView = binding.itemTransferAmount
        private val accountEndingView: TextView = binding.itemTransferAccountEnding
        private val subsumView: TextView = binding.itemTransferSubsum

        // Resolved once per holder and reused on every rebind.
        private val accentColor: Int =
            MenuUtils.resolveThemeColor(itemView.context, Colors.colorAccent)

        fun bind(account: SelectableBankAccount) {

            // Set on every bind because holders are recycled; the lambda captures the account
            // bound now, so a tap reports the row's current account.
            itemView.setOnClickListener { clickListener(account) }

            nameView.text = account.accountName

            // 0 marks an unknown card type and means no prefix: Visa with ending "1234" gives
            // "<Visa name> 1234", while Unknown gives just "1234".
            val paymentSystemName = when (account.paymentSystem) {
                CardType.Mir -> StringRes.payment_system_mir
                CardType.MasterCard -> StringRes.payment_system_mastercard
                CardType.Visa -> StringRes.payment_system_visa
                CardType.Unknown -> 0
            }

            accountEndingView.text = StringBuilder().apply {
                if (paymentSystemName != 0) append("${itemView.context.getString(paymentSystemName)} ")
                append(account.ending)
            }.toString()

            amountView.text = colorSubText(account.amount, accentColor)

            checkIcon.visibility = account.isSelected.visibleOr(View.INVISIBLE)

            subsumView.visibility = account.subSumText.isNotEmpty().invisibleOr()
            subsumView.text = account.subSumText

        }

        // Colors from the first comma to the end, so "1 250,50" gets ",50" in the accent color;
        // text with no comma comes back uncolored.
        private fun colorSubText(text: String, color: Int): SpannableString {
            val spannable = SpannableString(text)
            val startIndex = text.indexOf(",")
            if (startIndex != -1) {
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    text.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            return spannable
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {

        val binding =
            AccountListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) =
        holder.bind(accounts[position])

    /**
     * Replaces the list and redraws all rows with no diffing; bindings read from the stored list,
     * so later changes need another call.
     */
    fun setAccounts(value: List<SelectableBankAccount>) {
        accounts = value
        notifyDataSetChanged()
    }

    override fun getItemCount() = accounts.size
}
