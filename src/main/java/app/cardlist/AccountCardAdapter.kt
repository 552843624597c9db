/*
 * Shows a list of card offers in a RecyclerView and reports which one the user taps. The host
 * fills it with setItems, which replaces the held items and redraws every row. onCreateViewHolder
 * inflates an item_card row. onBindViewHolder fills a CardViewHolder from the item at that
 * position and wires the row's container to the callback given in the constructor.
 */
package app.cardlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.card2.SelectCardResponse
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2
import app.ui.binding.InfoRowBinding3
import welrera.ru.commonapp.customView.renriVanView.CardDesignMapper
import welrera.ru.repository.bankaccounts.datamodel.CardDesign
import welrera.ru.repository.bankaccounts.datamodel.CardType
import welrera.ru.utils.MoneyFormatter

internal class AccountCardAdapter(
    private val onChangeCardClickListener: (SelectCardResponse) -> Unit
) : RecyclerView.Adapter<AccountCardAdapter.CardViewHolder>() {
    /**
     * Only setItems changes this list, so getItemCount and binding read the list that was set
     * last.
     */
    private val items = mutableListOf<SelectCardResponse>()

    fun setItems(content: List<SelectCardResponse>) {
        items.clear()
        items.addAll(content)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now, not the one it was first bound to.
        holder.binding.container.setOnClickListener {
            onChangeCardClickListener.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(ResIdsPrimary.item_card, parent, false)
        return CardViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    internal class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = InfoRowBinding3.bind(itemView)

        fun bind(item: SelectCardResponse) {
            binding.apply {
                // The payment network and design codes become enums, and together they pick the
                // icon. The title depends only on isVirtual. issueCost has its currency
                // placeholders replaced before it is shown.
                val cardType = CardType.fromCode(item.paymentNetwork)
                val cardDesign = CardDesign.fromCode(item.designId)
                iconView.setImageResource(CardDesignMapper.getDesignResId(cardDesign, cardType))
                if (item.isVirtual) {
                    titleView.text = itemView.context.resources.getString(ResourceIds2.virtual_card)
                } else {
                    titleView.text = itemView.context.resources.getString(ResourceIds2.plastic_card)
                }
                captionView.text = item.name
                valueView.text = MoneyFormatter.replaceCurrencyPlaceholders(item.issueCost)
            }
        }
    }
}
