package welrera.ru.commonapp.ui.offers.ui

import android.view.View
import welrera.ru.commonapp.R
import offer.Offer
import com.mikepenz.fastadapter.items.AbstractItem

class OfferItem(val offer: Offer) : AbstractItem<OfferItem, OfferViewHolder>() {
    // Layout resource of the item
    override fun getLayoutRes(): Int = R.layout.card_text
    /**
     * Returns the layout id, so all offers share one view type.
     */
    override fun getType(): Int = R.layout.card_text
    // Creates the view holder for the item view
    override fun getViewHolder(v: View) = OfferViewHolder(
        v
    )
}
