/*
 * Adapts one SelectableBankAccount to a FastAdapter list row built from the info_row layout. The
 * ViewHolder copies the account's name, amount and ending into the row's texts when the row is
 * bound, and clears them when it is unbound.
 */
package welrera.ru.commonapp.ui.accountSelection

import app.account.SelectableBankAccount
import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import app.ui.binding.InfoRowBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.toViewVisibility
import resources.R

class AccountItem(
    val account: SelectableBankAccount
) : AbstractItem<AccountItem, AccountItem.ViewHolder>() {
    /**
     * This type id is how FastAdapter tells this kind of row apart from other kinds in the same
     * adapter.
     */
    override fun getType() = R.id.account_item

    override fun getLayoutRes() = R.layout.info_row

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<AccountItem>(itemView) {
        private val binding = InfoRowBinding.bind(itemView)

        override fun bindView(item: AccountItem, payloads: MutableList<Any>) {
            binding.titleText.text = item.account.accountName
            binding.valueText.text = item.account.amount
            binding.subtitleText.text = item.account.ending
            binding.iconImage.visibility = item.account.isSelected.toViewVisibility()
        }

        // Clears every field and hides the icon, so a recycled holder never shows the previous
        // account's data.
        override fun unbindView(item: AccountItem) {
            binding.titleText.text = ""
            binding.valueText.text = ""
            binding.subtitleText.text = ""
            binding.iconImage.hide()
        }
    }
}
