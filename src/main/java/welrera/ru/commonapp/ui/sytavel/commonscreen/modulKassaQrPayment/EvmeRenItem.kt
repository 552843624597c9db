/*
 * Renders one retail point as a row in a FastAdapter list. The item wraps a
 * SelectableModulKassaEvmeRen, and its ViewHolder binds the name to titleText. It shows checkView
 * only when the point is selected. unbindView clears the text and hides the check, so a recycled
 * row never shows another point's name or mark.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment

import android.view.View
import welrera.ru.commonapp.R
import app.ui.binding.ImageTextBinding2
import welrera.ru.commonapp.ui.sytavel.secondstep.BankAccountItem
import welrera.ru.commonapp.ui.sytavel.secondstep.SelectableModulKassaEvmeRen
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.visibleOr
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class EvmeRenItem(
    val modulKassaEvmeRen: SelectableModulKassaEvmeRen,
) : AbstractItem<BankAccountItem, EvmeRenItem.ViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_modul_kassa_retail_point
    }

    override fun getType(): Int {
        return R.id.modul_kassa_retail_point_item
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<EvmeRenItem>(itemView) {
        private val binding = ImageTextBinding2.bind(itemView)


        override fun bindView(item: EvmeRenItem, payloads: List<Any>) {
            binding.titleText.text = item.modulKassaEvmeRen.name
            // The check mark's visibility follows isSelected alone, so a row is marked exactly
            // when its wrapped point has isSelected set.
            binding.checkView.visibility = item.modulKassaEvmeRen.isSelected.visibleOr()
        }

        override fun unbindView(item: EvmeRenItem) {
            binding.titleText.text = ""
            binding.checkView.hide()
        }

    }
}
