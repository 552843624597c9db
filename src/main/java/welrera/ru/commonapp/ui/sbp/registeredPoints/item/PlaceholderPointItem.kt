/*
 * Defines a list row with no data that only inflates its layout; its binding methods do nothing.
 */
package welrera.ru.commonapp.ui.sbp.registeredPoints.item

import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class PlaceholderPointItem: AbstractItem<PlaceholderPointItem, PlaceholderPointItem.PlaceholderViewHolder>() {
    override fun getLayoutRes(): Int = ResIdsPrimary.itemPlaceholderPoint
    /**
     * The identifier reuses the view type constant, so every instance of this item has the same
     * identifier.
     */
    override fun getIdentifier(): Long = ResourceIds.placeholderPointItem.toLong()

    override fun getType(): Int = ResourceIds.placeholderPointItem

    override fun getViewHolder(v: View): PlaceholderViewHolder {
        return PlaceholderViewHolder(v)
    }

    class PlaceholderViewHolder(itemView: View): FastAdapter.ViewHolder<PlaceholderPointItem>(itemView) {
        override fun bindView(item: PlaceholderPointItem, payloads: List<Any>) {}

        override fun unbindView(item: PlaceholderPointItem) {}
    }
}
