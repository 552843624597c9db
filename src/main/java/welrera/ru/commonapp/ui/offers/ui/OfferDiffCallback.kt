/*
 * Lets the list diff match offers by title, and treat a matched offer as unchanged only when its
 * description is also equal.
 */
package welrera.ru.commonapp.ui.offers.ui

import com.mikepenz.fastadapter.commons.utils.DiffCallback

class OfferDiffCallback : DiffCallback<OfferItem> {
    // Compares the offers' descriptions
    override fun areContentsTheSame(oldItem: OfferItem?, newItem: OfferItem?): Boolean {
        return oldItem?.offer?.description == newItem?.offer?.description
    }

    // Compares the offers' titles
    override fun areItemsTheSame(oldItem: OfferItem?, newItem: OfferItem?): Boolean {
        // Null on both sides compares equal, so two items without an offer count as the same item.
        return oldItem?.offer?.title == newItem?.offer?.title
    }

    // No change payload
    override fun getChangePayload(
        oldItem: OfferItem?,
        oldItemPosition: Int,
        newItem: OfferItem?,
        newItemPosition: Int
    ): Any? {
        return null
    }
}
