/*
 * Binds a CardItem into a framed row layout. The card brand picks the icon drawable, and the
 * masked PAN fills the main text. The item's flags choose the marker, and the card status decides
 * the caption's text, colour and visibility. FastAdapter calls bindView when the row is shown and
 * unbindView when the view is recycled. Whatever unbindView clears is rebuilt on the next bind.
 */
package app.cards

import android.view.View
import androidx.core.content.ContextCompat
import app.card2.CardBrand
import app.card2.CardState
import com.mikepenz.fastadapter.FastAdapter
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.ui.binding.FramedItemBinding
import visibility.toVisibility

class CardViewHolder(itemView: View) : FastAdapter.ViewHolder<CardItem>(itemView) {

    private val binding = FramedItemBinding.bind(itemView)

    private val cardIconImageView = binding.image
    private val cardNumberTextView = binding.text
    private val cardNameTextView = binding.secondText
    private val markerImageView = binding.endImage

    override fun bindView(item: CardItem, payloads: List<Any>) {

        val lorreVo = item.lorreVo

        val context = cardIconImageView.context

        // unbindView never touches the icon, so each bind must set it here for the row's own
        // brand.
        when (lorreVo.getCardType()) {
            CardBrand.Visa -> cardIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context, DrawableRes2
                        .icVisa
                )
            )
            CardBrand.MasterCard -> cardIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableRes2.icMasterCard
                )
            )
            CardBrand.Mir -> cardIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableRes2.icMir
                )
            )
            CardBrand.Unknown -> cardIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableRes2.icUnknownCard
                )
            )
            CardBrand.NewCard -> cardIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableRes2.icNewCard
                )
            )
        }

        cardNumberTextView.text = lorreVo.getMaskedPan()

        // Editable rows always show the editable marker. Otherwise the current-card marker is
        // used, and its visibility comes from item.isCurrent.toVisibility().
        if (item.editable) {
            markerImageView.visibility = View.VISIBLE
            markerImageView.setImageResource(DrawableRes2.icEditableMarker)
        } else {
            markerImageView.setImageResource(DrawableRes2.icCurrentMarker)
            markerImageView.visibility = item.isCurrent.toVisibility()
        }

        // Main and Blocked each show the caption in their own colour. Any other status hides the
        // caption, so its text and colour are not seen then.
        when (lorreVo.getStatusType()) {
            CardState.Main -> {
                cardNameTextView.text = "Основная карта"
                cardNameTextView.visibility = View.VISIBLE
                cardNameTextView.setTextColor(ContextCompat.getColor(context, ColorRes2.mainCardText))
            }
            CardState.Blocked -> {
                cardNameTextView.text = "Заблокирована"
                cardNameTextView.visibility = View.VISIBLE
                cardNameTextView.setTextColor(ContextCompat.getColor(context, ColorRes2.blockedCardText))
            }
            else -> {
                cardNameTextView.text = "Основная карта"
                cardNameTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Resets both texts and hides the marker and caption before the view is reused; bindView sets
     * them again on the next bind.
     */
    override fun unbindView(item: CardItem) {
        cardNumberTextView.text = ""
        markerImageView.visibility = View.GONE
        cardNameTextView.text = ""
        cardNameTextView.visibility = View.GONE
    }
}
