/*
 * Defines a data-less list row holding a register button that the caller reaches through
 * getRegisterButton to attach its own handling; binding and unbinding do nothing.
 */
package welrera.ru.commonapp.ui.sbp.registeredPoints.item

import android.view.View
import android.widget.Button
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import databinding.RegisterPointBinding

class RegisterPointItem: AbstractItem<RegisterPointItem, RegisterPointItem.RegisterPointViewHolder>() {
    override fun getLayoutRes(): Int = ResIdsPrimary.itemRegisterPoint
    /**
     * The identifier is the view type constant, so all instances share one identifier.
     */
    override fun getIdentifier(): Long = ResourceIds.registerPointItem.toLong()

    override fun getType(): Int = ResourceIds.registerPointItem


    override fun getViewHolder(v: View): RegisterPointViewHolder {
        return RegisterPointViewHolder(v)
    }

    class RegisterPointViewHolder(itemView: View): FastAdapter.ViewHolder<RegisterPointItem>(itemView) {
        private val binding = RegisterPointBinding.bind(itemView)
        /**
         * The binding field is cast to Button, and the cast throws when the holder is created if
         * the layout's view is of another type.
         */
        private val registerButton = binding.registerPoint as Button

        fun getRegisterButton(): Button {
            return registerButton
        }
        override fun bindView(item: RegisterPointItem, payloads: List<Any>) { }

        override fun unbindView(item: RegisterPointItem) { }
    }
}
