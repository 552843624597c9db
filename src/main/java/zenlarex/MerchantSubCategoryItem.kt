/*
 * FastAdapter list row for one merchant category code, shown as code and name with a done icon
 * when it is the selected code. The selection flag is fixed when the item is built, so a new
 * selection needs new items. The holder looks up its views once through the binding and fills them
 * on each bind.
 */
package zenlarex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryItem
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import app.resources.R
import app.ui.binding.CardItemBinding2
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show

class MerchantSubCategoryItem(
    val merchantCategoryCode: CategoryItem,
    val isSelectedCategoryCode: Boolean,
) : AbstractItem<MerchantSubCategoryItem, RecyclerView.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_merchant_sub_category

    override fun getType(): Int = R.id.merchant_sub_category_item

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<MerchantSubCategoryItem>(itemView) {
        private val binding = CardItemBinding2.bind(itemView)
        private val nameView: TextView = binding.name
        private val doneIcon: ImageView = binding.done

        override fun bindView(
            item: MerchantSubCategoryItem,
            payloads: List<Any?>,
        ) {
            // For example, code 1234 with name Food shows as "1234 - Food".
            nameView.text = "${item.merchantCategoryCode.code} - ${item.merchantCategoryCode.name}"
            doneIcon.apply {
                // Both branches run on every bind, so a recycled holder always gets its current
                // item's icon visibility.
                if (item.isSelectedCategoryCode) show() else makeInvisible()
            }
        }

        override fun unbindView(item: MerchantSubCategoryItem) {
            nameView.text = ""
        }

    }
}
