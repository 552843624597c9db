/*
 * FastAdapter list row for one retail point. It shows the point's name, a service label chosen
 * from its SbpService type, and a check mark when the point is selected. The selection state is
 * fixed when the item is constructed. The ViewHolder reads it in bindView and clears the texts in
 * unbindView when the row is recycled.
 */
package ui.evmeren

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.StringIds
import app.retail.EvmeRen
import app.retail.SbpService
import app.ui.binding.ImageAndTextsBinding
import android.view.View
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show

class EvmeRenItem(
    val evmeRen: EvmeRen,
    private val isSelectedPoint: Boolean
) : AbstractItem<EvmeRenItem, EvmeRenItem.ViewHolder>() {

    /**
     * Always returns the constructor argument, so it does not follow any selection state the
     * adapter itself keeps; Java callers see it as isPointSelected().
     */
    @get:JvmName("isPointSelected")
    val isSelected: Boolean
        get() = isSelectedPoint


    override fun getLayoutRes() = ResIdsPrimary.item_retail_point

    /**
     * View type id the adapter uses to tell this kind of row apart from others.
     */
    override fun getType() = ResourceIds.retail_point_item

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<EvmeRenItem>(itemView) {
        private val binding = ImageAndTextsBinding.bind(itemView)

        override fun bindView(item: EvmeRenItem, payloads: List<Any>) {
            binding.run {
                primaryText.text = item.evmeRen.name
                secondaryText.text =
                    when (item.evmeRen.type) {
                        SbpService.QR_PAY -> itemView.context.getString(StringIds.sbp_service_qr_pay)
                        SbpService.PAYMENTS -> itemView.context.getString(StringIds.sbp_service_payments)
                        SbpService.MODULKASSA -> itemView.context.getString(StringIds.sbp_service_modulkassa)
                        SbpService.INTERNET_ACQUIRING -> itemView.context.getString(StringIds.sbp_service_internet_acquiring)
                    }
                // Check mark is shown only for the selected point
                if (item.isSelected) {
                    leadingImage.show()
                } else {
                    leadingImage.makeInvisible()
                }
            }
        }

        override fun unbindView(item: EvmeRenItem) {
            // Only the texts are reset here; the image visibility is set again on every bindView.
            binding.run {
                primaryText.text = ""
                secondaryText.text = ""
            }
        }

    }
}
