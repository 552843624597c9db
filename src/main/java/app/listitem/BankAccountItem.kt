/*
 * Renders one bank account as a selectable list row. The item holds the BankAccount and a
 * selection flag. Its holder binds the layout's views once, fills them from the item in bindView
 * and blanks them in unbindView, so a recycled row keeps nothing from the previous account.
 */
package app.listitem

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.ui.binding.CheckBoxItemBinding
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import com.mikepenz.fastadapter.FastAdapter.ViewHolder
import com.mikepenz.fastadapter.items.AbstractItem

class BankAccountItem(
    val bankAccount: BankAccount
) : AbstractItem<BankAccountItem, BankAccountItem.BankAccountViewHolder>() {

    override fun getLayoutRes(): Int = ResIdsPrimary.item_bank_account_select

    override fun getType(): Int = ResourceIds.bank_account_item

    /**
     * Selection flag that bindView copies into the checkbox; on the JVM its getter is named
     * isItemSelected.
     */
    @get:JvmName("isItemSelected") var isSelected: Boolean = false

    override fun getViewHolder(v: View) = BankAccountViewHolder(v)

    class BankAccountViewHolder(itemView: View) :
        ViewHolder<BankAccountItem>(itemView) {

        private val binding = CheckBoxItemBinding.bind(itemView)
        private val nameText: TextView = binding.tvListItemLabel
        private val numberText: TextView = binding.tvListItemSubtitle
        private val moneyText: TextView = binding.tvListItemValue
        private val checkBox: CheckBox = binding.cbListItem

        // The amount shown is effectiveBalance minus reservedForPayments, formatted with the
        // account's currency symbol, so 1000 with 250 reserved shows 750. reservedForPayments must
        // be non-null when bound, because !! throws on null.
        override fun bindView(item: BankAccountItem, payloads: List<Any>) {
            val bankAccount = item.bankAccount
            nameText.text = bankAccount.accountName
            numberText.text = bankAccount.numberSuffix
            // Shows the balance left after the amount reserved for payments
            moneyText.text = MoneyFormatter.formatWithCurrencySymbol(
                bankAccount.effectiveBalance - bankAccount.reservedForPayments!!,
                bankAccount.currency,
                true
            )
            checkBox.isChecked = item.isSelected
        }

        override fun unbindView(item: BankAccountItem) {
            nameText.text = ""
            numberText.text = ""
            moneyText.text = ""
            checkBox.isChecked = false
        }


    }
}
