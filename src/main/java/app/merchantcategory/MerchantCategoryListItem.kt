/*
 * FastAdapter list row that shows the name of one CategoryData. Layout and view type ids come from
 * ItemLayouts and ItemTypes. The ViewHolder looks up the name view once through view binding.
 */
package app.merchantcategory

import android.view.View
import app.merchantcategory.databinding.MerchantCategoryListItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import category.CategoryData
import participants.navigation.ItemLayouts
import participants.navigation.ItemTypes

class MerchantCategoryListItem(val merchantCategory: CategoryData) :
    AbstractItem<MerchantCategoryListItem, MerchantCategoryListItem.ViewHolder>() {

    override fun getLayoutRes(): Int {
        return ItemLayouts.MERCHANT_CATEGORY_LIST_ITEM
    }

    /**
     * This type id lets the adapter tell these rows apart from other item kinds in the same list.
     */
    override fun getType(): Int {
        return ItemTypes.MERCHANT_CATEGORY_LIST_ITEM
    }

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<MerchantCategoryListItem>(itemView) {

        private val binding = MerchantCategoryListItemBinding.bind(itemView)
        private val nameView = binding.name

        override fun bindView(item: MerchantCategoryListItem, payloads: List<Any>) {
            nameView.text = item.merchantCategory.name
        }

        // Clearing the text when the row is unbound means a recycled row shows no stale name
        // before its next bindView.
        override fun unbindView(item: MerchantCategoryListItem) {
            nameView.text = ""
        }

    }

}
