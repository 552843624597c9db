package app.accountdata

import android.view.View
import ui.binding.AccountDataBinding

class AccountDataViewHolder(itemView: View) : S1.b_2.e_2<AccountDataChoiceItem>(itemView) {
    private val binding = AccountDataBinding.bind(itemView)

    /**
     * Payloads are ignored, so every bind rewrites both fields.
     */
    override fun d(item: AccountDataChoiceItem, payloads: List<Any>) {
        binding.accountName.text = item.accountDataChoice.name
        binding.accountNumber.text = item.accountDataChoice.number
    }

    /**
     * Clears both texts so no earlier account stays visible.
     */
    override fun g(item: AccountDataChoiceItem) {
        binding.accountName.text = ""
        binding.accountNumber.text = ""
    }
}
