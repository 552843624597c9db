package app.evmeren.ui

import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.retail.RegisteredEvmeRen
import app.ui.binding.ImageAndTextsBinding
import com.mikepenz.fastadapter.FastAdapter
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show

/**
 * One registered retail point in the Tap&Go point list. isActive marks the point chosen for the
 * service; it is fixed when the item is built, so a new selection means building new items.
 */
class EvmeRenItem(
    val evmeRen: RegisteredEvmeRen,
    val isActive: Boolean
) : AbstractItem<EvmeRenItem, EvmeRenItem.ViewHolder>() {

    override fun getLayoutRes() = ResIdsPrimary.item_retail_point

    override fun getType() = ResourceIds.retail_point_item

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<EvmeRenItem>(itemView) {
        private val binding = ImageAndTextsBinding.bind(itemView)

        override fun bindView(item: EvmeRenItem, payloads: List<Any>) {
            binding.run {
                primaryText.text = item.evmeRen.name
                secondaryText.text = item.evmeRen.address
                // The check mark is shown only for the active point.
                if (item.isActive) {
                    leadingImage.show()
                } else {
                    leadingImage.makeInvisible()
                }
            }
        }

        override fun unbindView(item: EvmeRenItem) {
            binding.run {
                primaryText.text = ""
                secondaryText.text = ""
            }
        }
    }
}
