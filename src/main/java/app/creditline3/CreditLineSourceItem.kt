/*
 * FastAdapter item for one CreditLineSource. It also carries the base URL that the view holder
 * puts in front of the source's icon path.
 */
package app.creditline3

import android.view.View
import app.creditline2.CreditLineSource
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class CreditLineSourceItem(
    val creditLineSource: CreditLineSource,
    val inAppLandingUrl: String) :
    AbstractItem<CreditLineSourceItem, CreditLineSourceViewHolder>() {

    override fun getLayoutRes() = ResIdsPrimary.card_credit_line_source

    override fun getViewHolder(v: View) = CreditLineSourceViewHolder(v)

    override fun getType() = ResourceIds.cardCreditLineSourceItem
}
