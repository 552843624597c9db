/*
 * Fills the bank account row with the account's number suffix, name, formatted balance and
 * selection state, and clears the text fields and indicator when the item is unbound.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.adapter

import android.view.View
import bankaccountbinding.BankAccountBinding
import welrera.ru.utils.MoneyFormatter
import com.mikepenz.fastadapter.FastAdapter.ViewHolder

class BankAccountViewHolder(itemView: View) :
    ViewHolder<BankAccountItem>(itemView) {

    private val binding = BankAccountBinding.bind(itemView)

    override fun bindView(item: BankAccountItem, payloads: List<Any>) {
        val bankAccount = item.bankAccount
        binding.numberSuffix.text = bankAccount.numberSuffix
        binding.accountName.text = bankAccount.accountName
        // The balance shown is effectiveBalance, formatted together with the account's currency.
        binding.balance.text = MoneyFormatter.formatAmountWithCurrency(bankAccount.effectiveBalance, bankAccount.currency)

        binding.selectionIndicator.isSelected = item.isAccountSelected

        // Unselected accounts are dimmed by the overlay
        if (item.isAccountSelected){
            binding.dimOverlay.alpha = 0f
        } else{
            binding.dimOverlay.alpha = 0.5f
        }
    }

    /**
     * The overlay alpha is left as it is here, because each bindView sets it again.
     */
    override fun unbindView(item: BankAccountItem) {
        binding.accountName.text = ""
        binding.numberSuffix.text = ""
        binding.balance.text = ""
        binding.selectionIndicator.isSelected = false
    }
}
