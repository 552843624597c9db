/*
 * Wraps an IconInfoDto as a FastAdapter list item that IconInfoViewHolder binds.
 */
package app.icon

import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.ResIdsPrimary

class IconInfoItem(val iconInfoDto: IconInfoDto) : AbstractItem<IconInfoItem, IconInfoViewHolder>() {
    /**
     * The layout id doubles as the view type, so every item of this class shares one type.
     */
    override fun getType(): Int {
        return ResIdsPrimary.icon_info_layout
    }

    override fun getViewHolder(v: View): IconInfoViewHolder {
        return IconInfoViewHolder(v)
    }

    override fun getLayoutRes(): Int {
        return ResIdsPrimary.icon_info_layout
    }

}
