package welrera.ru.commonapp.ui.sbp.registeredPoints.item

import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.retail.RegisteredEvmeRen
import app.ui.binding.TwoTextBinding

/**
 * Like EvmeRenItem, the identifier comes from the point's hashCode, but this item has its own
 * view type and layout.
 */
class EvmeRenErrorItem(private val point: RegisteredEvmeRen): AbstractItem<EvmeRenErrorItem, EvmeRenErrorItem.ErrorPointViewHolder>() {
    override fun getLayoutRes(): Int = ResIdsPrimary.itemEvmeRenError
    override fun getIdentifier(): Long = point.hashCode().toLong()

    override fun getType(): Int = ResourceIds.evmeRenErrorItem

    override fun getViewHolder(v: View): ErrorPointViewHolder {
        return ErrorPointViewHolder(v)
    }

    class ErrorPointViewHolder(itemView: View): FastAdapter.ViewHolder<EvmeRenErrorItem>(itemView) {
        private val binding = TwoTextBinding.bind(itemView)
        private val pointNameView = binding.titleText
        private val errorTextView = binding.captionText

        override fun bindView(item: EvmeRenErrorItem, payloads: List<Any>) {
            pointNameView.text = item.point.name
            // The error text is set only when both the status and its description are non-null.
            // Otherwise the view is left empty.
            errorTextView.text = ""
            item.point.status?.let { status ->
                status.description?.let { description ->
                    errorTextView.text = description
                }
            }
        }

        override fun unbindView(item: EvmeRenErrorItem) {
            pointNameView.text = ""
            errorTextView.text = ""
        }
    }
}
