/*
 * Row view holder for the bank account list: create inflates the row layout, and bind fills it
 * from one account and wires its click.
 */
package bankaccount.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResIdsPrimary
import app.ui.binding.IconTwoTextBinding

/**
 * Элемент списка расчетных счетов
 */
class BankAccountViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: BankAccountViewModel, listener: BankAccountClickListener) {
        val binding = IconTwoTextBinding.bind(itemView)

        binding.subtitleText.setText(item.bank)
        binding.titleText.setText(item.account)
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // between selected and unselected rows.
        if (item.selected) {
            binding.iconImage.visibility = View.VISIBLE
        } else {
            binding.iconImage.visibility = View.INVISIBLE
        }
        // Each bind replaces the click listener, so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener {
            listener.onBankAccountClicked(item)
        }
    }

    companion object {
        fun create(parent: ViewGroup?): BankAccountViewHolder {
            val itemView = LayoutInflater.from(parent!!.context).inflate(ResIdsPrimary.iconTwoTextItem, parent, false)
            return BankAccountViewHolder(itemView!!)
        }
    }
}
