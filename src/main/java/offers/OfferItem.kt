/*
 * Shows a MasterCardOfferDto as a FastAdapter list item. The item reports offer_item as both its
 * type and its layout, and its view holder fills a card binding with the offer's title, subtitle
 * and logo. Logos are loaded through ImageLoader with disk caching off and fitCenter scaling.
 * unbindView clears the texts and the image so a recycled holder keeps nothing from its previous
 * offer.
 */
package offers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.glide.ImageLoader
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.ResIdsPrimary
import app.ui.binding.CardItemBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import of.MasterCardOfferDto

class OfferItem(private val offerDto: MasterCardOfferDto) :
    AbstractItem<OfferItem, OfferItem.OfferViewHolder>() {


    /**
     * Using the layout id as the view type puts every offer item in the same recycling pool.
     */
    override fun getType() = ResIdsPrimary.offer_item

    override fun getViewHolder(v: View): OfferViewHolder {
        return OfferViewHolder(v)
    }

    override fun getLayoutRes() = ResIdsPrimary.offer_item


    class OfferViewHolder(itemView: View) : FastAdapter.ViewHolder<OfferItem>(itemView) {

        /**
         * The binding is created once per holder, and the three views are taken from it at
         * construction.
         */
        private val binding = CardItemBinding.bind(itemView)
        private val descriptionView: TextView = binding.subtitleText
        private val titleView: TextView = binding.titleText
        private val logoView: ImageView = binding.iconImage

        override fun bindView(item: OfferItem, payloads: List<Any?>) {
            descriptionView.text = item.offerDto.subTitle
            titleView.text = item.offerDto.title
            ImageLoader.with(itemView.context)
                .load(item.offerDto.logoUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter()
                .into(logoView)
        }

        override fun unbindView(item: OfferItem) {
            descriptionView.text = ""
            titleView.text = ""
            logoView.setImageDrawable(null)
        }
    }
}
