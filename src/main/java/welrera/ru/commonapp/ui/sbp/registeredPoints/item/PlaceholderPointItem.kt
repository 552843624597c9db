package welrera.ru.commonapp.ui.sbp.registeredPoints.item

import android.view.View
import app.recycler.item.AbstractAdapterItem
import adapter.ViewHolderBase
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

/**
 * The identifier and type both come from one fixed resource id, so every placeholder instance has
 * the same identity.
 */
class PlaceholderPointItem: AbstractAdapterItem<PlaceholderPointItem, PlaceholderPointItem.PlaceholderViewHolder>() {
    override val layoutRes: Int
        get() = ResIdsPrimary.itemPlaceholderPoint
    override val identifier: Long
        get() = ResourceIds.placeholderPointItem.toLong()

    override val type: Int
        get() = ResourceIds.placeholderPointItem

    override fun getViewHolder(v: View): PlaceholderViewHolder {
        return PlaceholderViewHolder(v)
    }

    class PlaceholderViewHolder(itemView: View): ViewHolderBase.ItemViewHolder<PlaceholderPointItem>(itemView) {
        /**
         * The layout is static, so there is nothing to bind or clear.
         */
        override fun bindView(item: PlaceholderPointItem, payloads: List<Any>) {}

        override fun unbindView(item: PlaceholderPointItem) {}
    }
}
