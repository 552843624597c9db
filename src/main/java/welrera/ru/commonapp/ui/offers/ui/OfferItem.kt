package welrera.ru.commonapp.ui.offers.ui

import android.view.View
import welrera.ru.commonapp.R
import offer.Offer

class OfferItem(val offer: Offer) : X1.a_2<OfferItem, OfferViewHolder>() {
    // Layout resource of the item
    override fun f(): Int = R.layout.item_offer
    /**
     * Returns the layout id, so all offers share one view type.
     */
    override fun getType(): Int = R.layout.item_offer
    // Creates the view holder for the item view
    override fun n(v: View) = OfferViewHolder(
        v
    )
}
