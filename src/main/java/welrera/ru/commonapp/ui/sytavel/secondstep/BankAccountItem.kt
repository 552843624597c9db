/*
 * A FastAdapter list row for one bank account. The item supplies its view type, its info-row
 * layout and its holder. The holder fills the row with a masked number, the category and the
 * balance, and shows the icon only while the item's selection flag is set (the fragment's
 * updateSelection sets it). unbindView blanks every field and hides the icon so a recycled view
 * never shows the previous account.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import android.view.View
import dto.AccountData
import app.ui.binding.InfoRowBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.toVisibility
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class BankAccountItem(public val bankAccount: AccountData) :
    AbstractItem<BankAccountItem, BankAccountItem.ViewHolder>() {

    override fun getType(): Int {
        return ResourceIds.modul_pay_account_item
    }

    override fun getLayoutRes(): Int {
        return ResIdsPrimary.info_row
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<BankAccountItem>(itemView) {
        private val binding: InfoRowBinding = InfoRowBinding.bind(itemView)

        private fun formatAccountNumber(account: AccountData): String {
            // Only the last four characters are kept when the number is longer than four:
            // "40817810" becomes "•• 7810". A number of four or fewer characters, such as "123",
            // is shown whole as "•• 123".
            return "•• ${account.number.takeIf { it.length > 4 }?.substring(account.number.length - 4) ?: account.number}"
        }

        override fun bindView(item: BankAccountItem, payloads: List<Any>) {
            binding.subtitleText.text = formatAccountNumber(item.bankAccount)
            binding.titleText.text = item.bankAccount.category
            binding.valueText.text = item.bankAccount.balance
            binding.iconImage.visibility = item.isSelected().toVisibility()
        }

        override fun unbindView(item: BankAccountItem) {
            binding.subtitleText.text = ""
            binding.valueText.text = ""
            binding.titleText.text = ""
            binding.iconImage.hide()
        }
    }
}
