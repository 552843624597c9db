/*
 * Describes a list row for a registered point that binds the point's name and its status
 * description into a confirm-dialog style layout with a register button. The row identifier is the
 * point's hashCode, so points whose hashCode matches get the same identifier in the adapter.
 */
package welrera.ru.commonapp.ui.sbp.registeredPoints.item

import android.view.View
import android.widget.Button
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.retail.RegisteredEvmeRen
import app.ui.binding.ConfirmDialogBinding

class EvmeRenItem(private val point: RegisteredEvmeRen): AbstractItem<EvmeRenItem, EvmeRenItem.EvmeRenViewHolder>() {
    override fun getLayoutRes(): Int = ResIdsPrimary.itemEvmeRen
    override fun getIdentifier(): Long = point.hashCode().toLong()

    override fun getType(): Int = ResourceIds.evmeRenItem

    fun getPoint(): RegisteredEvmeRen {
        return point
    }

    override fun getViewHolder(v: View): EvmeRenViewHolder {
        return EvmeRenViewHolder(v)
    }

    class EvmeRenViewHolder(itemView: View): FastAdapter.ViewHolder<EvmeRenItem>(itemView) {
        private val binding = ConfirmDialogBinding.bind(itemView)
        private val pointNameView = binding.cdDialogTitle
        private val errorTextView = binding.cdPanelText
        private val registerButton = binding.cdConfirmButton

        /**
         * Exposes the button so the caller can attach a click listener; this holder never sets one
         * itself.
         */
        fun getRegisterButton(): Button {
            return registerButton
        }
        override fun bindView(item: EvmeRenItem, payloads: List<Any>) {
            pointNameView.text = item.getPoint().name
            // The error text is written only when both the status and its description are present.
            // Otherwise errorTextView is cleared.
            errorTextView.text = ""
            item.getPoint().status?.let { status ->
                status.description?.let { description ->
                    errorTextView.text = description
                }
            }
        }

        /**
         * Only the name is reset here; the error text is left as is and is cleared on the next
         * bindView instead.
         */
        override fun unbindView(item: EvmeRenItem) {
            pointNameView.text = ""
        }
    }
}
