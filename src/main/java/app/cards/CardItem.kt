/*
 * Wraps a LorreVo as a FastAdapter list row; the isCurrent and editable flags travel with it so
 * CardViewHolder can choose which marker to draw.
 */
package app.cards

import android.view.View
import app.card2.LorreVo
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class CardItem(val lorreVo: LorreVo, var isCurrent: Boolean = false, val editable: Boolean = false): AbstractItem<CardItem, CardViewHolder>() {

    override fun getType(): Int = ResourceIds.lorreVoItem

    override fun getViewHolder(v: View): CardViewHolder = CardViewHolder(v)

    override fun getLayoutRes(): Int = ResIdsPrimary.itemLorreVo
}
