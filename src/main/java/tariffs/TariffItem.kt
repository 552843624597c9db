/*
 * Wraps one tariff variant as a FastAdapter list item, using its layout resource as both layout
 * and view type. It also keeps a selection flag, which the view holder reads when binding.
 */
package tariffs

import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.R
import tariffvariant.TariffVariant

class TariffItem(val tariffVariant: TariffVariant) : AbstractItem<TariffItem, TariffItemViewHolder>() {
    private var selected: Boolean = false
    override fun getLayoutRes(): Int {
        return R.layout.item_tariff_variant
    }

    override fun getType(): Int {
        return R.layout.item_tariff_variant
    }

    override fun getViewHolder(v: View): TariffItemViewHolder {
        return TariffItemViewHolder(v)
    }

    override fun isSelected(): Boolean {
        return selected
    }
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

}
