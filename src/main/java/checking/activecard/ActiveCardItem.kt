/*
 * Wraps an ActiveCardDto as a FastAdapter list item and supplies its layout, its view type id and
 * the ActiveCardViewHolder that binds it.
 */
package checking.activecard

import app.card2.ActiveCardDto
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import android.view.View

internal class ActiveCardItem(val activeCardDto: ActiveCardDto)
    : AbstractItem<ActiveCardItem, ActiveCardViewHolder>() {

    override fun getLayoutRes(): Int {
        return ResIdsPrimary.item_active_card
    }

    /**
     * This id tells this kind of item apart from others in a FastAdapter list.
     */
    override fun getType(): Int {
        return ResourceIds.active_card_type
    }

    override fun getViewHolder(v: View): ActiveCardViewHolder {
        return ActiveCardViewHolder(v)
    }
}
