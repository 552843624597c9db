/*
 * FastAdapter list row for one SubCategory that shows its code and name, plus a marker that is
 * shown only when the row is selected. The item gives the adapter its layout and type ids from
 * ItemLayouts and ItemTypes. Its ViewHolder looks up both views once through view binding and
 * fills them on each bindView.
 */
package app.merchantcategory

import android.view.View
import app.merchantcategory.databinding.MerchantCategoryCodeItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import app.retail.SubCategory
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import participants.navigation.ItemLayouts
import participants.navigation.ItemTypes

class MerchantCategoryCodeItem(
    val merchantCategoryCode: SubCategory,
    val isSelectedCategoryCode: Boolean
) :
    AbstractItem<MerchantCategoryCodeItem, MerchantCategoryCodeItem.ViewHolder>() {

    override fun getLayoutRes(): Int {
        return ItemLayouts.MERCHANT_CATEGORY_CODE_ITEM
    }

    override fun getType(): Int {
        return ItemTypes.MERCHANT_CATEGORY_CODE_ITEM
    }

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<MerchantCategoryCodeItem>(itemView) {

        private val binding = MerchantCategoryCodeItemBinding.bind(itemView)
        private val nameView = binding.name
        private val doneView = binding.done

        override fun bindView(item: MerchantCategoryCodeItem, payloads: List<Any>) {
            // For example, code 5411 and name Grocery appear as "5411 - Grocery".
            nameView.text = "${item.merchantCategoryCode.code} - ${item.merchantCategoryCode.name}"
            doneView.apply {
                if (item.isSelectedCategoryCode) show()
                else makeInvisible()
            }
        }

        override fun unbindView(item: MerchantCategoryCodeItem) {
            // Only the text is cleared here; the marker is reset on the next bindView, which sets
            // it in both cases.
            nameView.text = ""
        }

    }

}
