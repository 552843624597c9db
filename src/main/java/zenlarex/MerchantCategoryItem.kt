/*
 * FastAdapter list row that shows a merchant category group's name in one text view. The item
 * supplies its layout, a type id for the adapter and a view holder. The holder gets the text view
 * from the binding once when it is created and writes the name on each bind.
 */
package zenlarex

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryGroup
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import app.resources.R
import app.ui.binding.SimpleTextBinding

class MerchantCategoryItem(
    val merchantCategory: CategoryGroup,
) : AbstractItem<MerchantCategoryItem, RecyclerView.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_merchant_category

    override fun getType(): Int = R.id.merchant_category_item

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<MerchantCategoryItem>(itemView) {
        private val binding = SimpleTextBinding.bind(itemView)
        private val nameView: TextView = binding.text

        override fun bindView(
            item: MerchantCategoryItem,
            payloads: List<Any?>,
        ) {
            nameView.text = item.merchantCategory.name
        }

        override fun unbindView(item: MerchantCategoryItem) {
            // Clearing the text keeps a recycled row from showing the previous group's name before
            // its next bind.
            nameView.text = ""
        }

    }
}
