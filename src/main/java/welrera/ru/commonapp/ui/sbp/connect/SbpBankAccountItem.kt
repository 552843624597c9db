/*
 * Shows one bank account as a FastAdapter list row. The item wraps an account, and its view holder
 * fills the info_row2 layout with the masked number, category and balance, showing the icon only
 * while the item is selected.
 */
package welrera.ru.commonapp.ui.sbp.connect

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import android.view.View
import app.ui.binding.InfoRowBinding2
import welrera.ru.design.extensions.hide
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.retail.SbpBankAccount
import visibility.toVisibility

class SbpBankAccountItem(val sbpBankAccount: SbpBankAccount) :
        AbstractItem<SbpBankAccountItem, SbpBankAccountItem.SbpBankAccountViewHolder>() {

    override fun getViewHolder(v: View) = SbpBankAccountViewHolder(v)

    override fun getLayoutRes(): Int = ResIdsPrimary.info_row2

    /**
     * FastAdapter uses this id to tell item kinds apart, so it must differ from the ids of other
     * item classes in the same adapter.
     */
    override fun getType(): Int = ResourceIds.sbp_bank_account_item

    class SbpBankAccountViewHolder(itemView: View) :
            FastAdapter.ViewHolder<SbpBankAccountItem>(itemView) {

        private val binding = InfoRowBinding2.bind(itemView)

        override fun bindView(
            item: SbpBankAccountItem,
            payloads: List<Any>
        ) = with(binding) {
            valueText.setText(item.sbpBankAccount.maskedNumber)
            titleText.setText(item.sbpBankAccount.category)
            captionText.setText(item.sbpBankAccount.balance)
            // isSelected is set from outside through withSetSelected, so the icon reflects the
            // last selection applied before this bind.
            iconImage.visibility = item.isSelected.toVisibility()
        }

        /**
         * Clears the texts and hides the icon so a recycled row never briefly shows the previous
         * account.
         */
        override fun unbindView(item: SbpBankAccountItem) = with(binding) {
            valueText.setText("")
            captionText.setText("")
            titleText.setText("")
            iconImage.hide()
        }
    }
}
