/*
 * Shows an AccountDataChoiceItem's name and number in a recycled row view.
 */
package app.accountdata

import android.view.View
import ui.binding.AccountDataBinding
import com.mikepenz.fastadapter.FastAdapter.ViewHolder

class AccountDataViewHolder(itemView: View) : ViewHolder<AccountDataChoiceItem>(itemView) {
    private val binding = AccountDataBinding.bind(itemView)

    /**
     * Payloads are ignored, so every bind rewrites both text fields.
     */
    override fun bindView(item: AccountDataChoiceItem, payloads: List<Any>) {
        binding.accountName.text = item.accountDataChoice.name
        binding.accountNumber.text = item.accountDataChoice.number
    }

    /**
     * Clears both texts so a recycled row does not keep showing the previous account.
     */
    override fun unbindView(item: AccountDataChoiceItem) {
        binding.accountName.text = ""
        binding.accountNumber.text = ""
    }
}
