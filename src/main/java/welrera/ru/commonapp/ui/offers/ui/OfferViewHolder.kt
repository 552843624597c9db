/*
 * Binds an OfferItem to a text card by filling title and description, and shows a bonus-count line
 * only for joined offers of the bonus type checked below. The count is a plural form of sumPay
 * truncated to an int and placed into a format string. unbindView clears all three views and hides
 * the count, so a recycled holder keeps nothing from its previous item.
 */
package welrera.ru.commonapp.ui.offers.ui

import com.mikepenz.fastadapter.FastAdapter
import app.resources.R
import app.ui.binding.CardTextBinding
import android.view.View
import android.widget.TextView
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.withRussianLocale
import offer.OfferType

class OfferViewHolder(itemView: View) : FastAdapter.ViewHolder<OfferItem>(itemView) {

    private val binding = CardTextBinding.bind(itemView)
    private val titleView: TextView = binding.offerTitle
    private val descriptionView: TextView = binding.offerDescription
    private val bonusCountView: TextView = binding.currentBonusCount

    override fun bindView(item: OfferItem, payloads: List<Any>) {
        val offer = item.offer

        titleView.text = offer.title
        descriptionView.text = offer.description

        when (offer.type) {
            OfferType.MastercardBonus -> if (offer.isJoinedAction) {
                bonusCountView.show()
                // E.g. sumPay 3.7 becomes 3, which selects the plural form and is the number
                // shown. The plural comes from the withRussianLocale context, and the result is
                // inserted into the point format string.
                bonusCountView.text = titleView.context
                    .withRussianLocale()
                    .resources
                    .getQuantityString(
                        R.plurals.master_card_bonus_p,
                        offer.sumPay.toInt(),
                        offer.sumPay.toInt(),
                    )
                    .let { titleView.context.getString(R.string.master_card_business_bonus_point, it) }
            } else {
                bonusCountView.hide()
            }
            else -> bonusCountView.hide()
        }
    }

    override fun unbindView(item: OfferItem) {
        titleView.text = ""
        descriptionView.text = ""
        bonusCountView.hide()
        bonusCountView.text = ""
    }

}
