package app.ui.list2

import android.view.View
import app.recycler.holder.ViewHolderBase
import app.recycler.item.AbstractAdapterItem
import app.resources.R
import app.ui.binding.DividerLabelBinding

class TitleItem() :
    AbstractAdapterItem<TitleItem, TitleItem.TitleViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.divider_label_32
    }

    override fun getIdentifier(): Long {
        // Every TitleItem returns this same identifier and type, so instances cannot be told apart
        // by id.
        return R.id.item_title_m.toLong()
    }

    override fun getType(): Int {
        return R.id.item_title_m
    }

    override fun getViewHolder(v: View): TitleViewHolder {
        return TitleViewHolder(v)
    }

    class TitleViewHolder(itemView: View) : ViewHolderBase.ItemHolder<TitleItem>(itemView) {

        private val binding = DividerLabelBinding.bind(itemView)
        val root = binding.root
        private val title = binding.title

        /**
         * Each space becomes a line break, so "Bonus terms" gives "Bonus\nterms".
         */
        private fun wrapWords(title: CharSequence): String {
            return title
                .split(" ")
                .joinToString("\n")
        }

        override fun bind(item: TitleItem, payloads: List<Any>) {
            // This rewrites the text already in the view, not anything from item. Once wrapped,
            // the text holds no spaces, so rebinding leaves it unchanged.
            title.text = wrapWords(title.text)
        }

        override fun unbind(item: TitleItem) {
        }
    }
}
