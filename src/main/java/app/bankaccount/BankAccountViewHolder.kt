/*
 * Fills a bank account row from a BankAccountItem. The view binding is made once per holder.
 * bindView writes the card number, the name, the formatted available sum and the selection state.
 * unbindView clears the texts and the indicator before the view is reused.
 */
package app.bankaccount

import com.mikepenz.fastadapter.FastAdapter
import databinding.BankAccountItemBinding
import android.view.View
import welrera.ru.utils.MoneyFormatter

class BankAccountViewHolder(itemView: View) : FastAdapter.ViewHolder<BankAccountItem>(itemView) {

    private val binding: BankAccountItemBinding = BankAccountItemBinding.bind(itemView)

    override fun bindView(item: BankAccountItem, payloads: List<Any>) {
        val bankAccount = item.getBankAccount()
        binding.shortCardNumberText.text = bankAccount.shortCardNumber
        binding.cardNameText.text = bankAccount.name
        // The currency code is always the fixed "RUR", whatever the account holds.
        binding.amountText.text = MoneyFormatter.formatAmountWithCurrency(bankAccount.availableSum, "RUR")
        binding.selectionIndicator.isSelected = item.isSelected
        // A selected row gets a fully transparent overlay (alpha 0). Any other row gets alpha 0.5,
        // which dims it.
        if (item.isSelected) {
            binding.overlay.alpha = 0f
        } else {
            binding.overlay.alpha = 0.5f
        }
    }

    /**
     * Overlay alpha is left alone here because every bindView sets it again.
     */
    override fun unbindView(item: BankAccountItem) {
        binding.cardNameText.text = ""
        binding.shortCardNumberText.text = ""
        binding.amountText.text = ""
        binding.selectionIndicator.isSelected = false
    }
}
