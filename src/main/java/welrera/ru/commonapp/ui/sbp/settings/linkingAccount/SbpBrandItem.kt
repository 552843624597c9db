/*
 * FastAdapter list item showing one subscription's legal name; the view holder sets it on bind and
 * clears it on unbind, and the diff callback matches items by brand name.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import android.view.View
import databinding.SbpBrandItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.utils.DiffCallback
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.ResIdsPrimary
import app.retail.SbpSubscriptionsInfo
import java.util.Objects

class SbpBrandItem(
    val brand: SbpSubscriptionsInfo?
) : AbstractItem<SbpBrandItem, SbpBrandItem.SbpBrandViewHolder>() {

    override fun getLayoutRes(): Int =
        ResIdsPrimary.sbpBrandItem

    /**
     * The layout id doubles as the view type, so every instance shares one type.
     */
    override fun getType(): Int =
        ResIdsPrimary.sbpBrandItem

    override fun getViewHolder(v: View) =
        SbpBrandViewHolder(v)

    class SbpBrandViewHolder(view: View) :
        FastAdapter.ViewHolder<SbpBrandItem>(view) {

        private val binding = SbpBrandItemBinding.bind(view)

        override fun bindView(item: SbpBrandItem, payloads: List<Any?>) {
            binding.nameText.text = item.brand?.legalName
        }

        // Clearing the text keeps a recycled view from showing the previous item's name.
        override fun unbindView(item: SbpBrandItem) {
            binding.nameText.text = ""
        }
    }

    internal class SbpBrandDiffCallback : DiffCallback<SbpBrandItem> {

        override fun areContentsTheSame(oldItem: SbpBrandItem, newItem: SbpBrandItem): Boolean {
            // The null-safe equals treats two null brand names as equal, so items without a brand
            // compare as the same content.
            return oldItem.brand?.brandName.equals(newItem.brand?.brandName) &&
                    Objects.equals(oldItem.brand?.legalName, newItem.brand?.legalName)
        }

        override fun areItemsTheSame(oldItem: SbpBrandItem, newItem: SbpBrandItem): Boolean {
            return oldItem.brand?.brandName == newItem.brand?.brandName
        }

        /**
         * A null payload means no partial update, so a changed item is rebound in full.
         */
        override fun getChangePayload(oldItem: SbpBrandItem, oldItemPosition: Int, newItem: SbpBrandItem, newItemPosition: Int): Any? {
            return null
        }
    }
}
