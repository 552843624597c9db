/*
 * Shows a section label as a list row. Every instance has the same fixed identifier and view type.
 */
package app.ui.list2

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.R
import app.ui.binding.DividerLabelBinding

class TitleItem() :
    AbstractItem<TitleItem, TitleItem.TitleViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.divider_label_32
    }

    override fun getIdentifier(): Long {
        return R.id.item_title_m.toLong()
    }

    override fun getType(): Int {
        return R.id.item_title_m
    }

    override fun getViewHolder(v: View): TitleViewHolder {
        return TitleViewHolder(v)
    }

    class TitleViewHolder(itemView: View) : FastAdapter.ViewHolder<TitleItem>(itemView) {

        private val binding = DividerLabelBinding.bind(itemView)
        val root = binding.root
        private val title = binding.label

        /**
         * Puts each space-separated word on its own line, so "Active agents" becomes two lines;
         * two spaces in a row give an empty line.
         */
        private fun wrapWords(title: CharSequence): String {
            return title
                .split(" ")
                .joinToString("\n")
        }

        override fun bindView(item: TitleItem, payloads: List<Any>) {
            // The text comes from the label itself, not from the item. A later bind finds no
            // spaces left, so it leaves the text unchanged.
            title.text = wrapWords(title.text)
        }

        override fun unbindView(item: TitleItem) {
        }
    }
}
