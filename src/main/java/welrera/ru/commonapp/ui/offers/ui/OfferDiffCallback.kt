package welrera.ru.commonapp.ui.offers.ui

class OfferDiffCallback : V1.a_2<OfferItem> {
    // Compares the offers' descriptions
    override fun c(oldItem: OfferItem?, newItem: OfferItem?): Boolean {
        // Null safe calls treat a null item and an offer with a null description as equal.
        return oldItem?.offer?.description == newItem?.offer?.description
    }

    // Compares the offers' titles
    override fun b(oldItem: OfferItem?, newItem: OfferItem?): Boolean {
        return oldItem?.offer?.title == newItem?.offer?.title
    }

    // No change payload
    override fun a(
        oldItem: OfferItem?,
        oldItemPosition: Int,
        newItem: OfferItem?,
        newItemPosition: Int
    ): Any? {
        return null
    }
}
