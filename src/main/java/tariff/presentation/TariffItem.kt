/*
 * Presents one TariffOption as a FastAdapter row inflated from tariff_item and bound by
 * TariffViewHolder. The layout id also serves as the view type.
 */
package tariff.presentation

import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.ResIdsPrimary

class TariffItem(
    val tariffCreditRate: TariffOption
) : AbstractItem<TariffItem, TariffViewHolder>() {

    override fun getLayoutRes() = ResIdsPrimary.tariff_item

    override fun getType() = getLayoutRes()

    override fun getViewHolder(v: View) = TariffViewHolder(v)
}
