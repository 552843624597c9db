/*
 * FastAdapter list item wrapping one CreditLinePayment. It supplies the card layout and a view
 * type id that must differ from other item types in the same adapter, and it creates the view
 * holder that binds it.
 */
package app.creditline3

import android.view.View
import app.creditline2.CreditLinePayment
import com.mikepenz.fastadapter.items.AbstractItem
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class CreditLinePaymentItem(val creditLinePayment: CreditLinePayment) : AbstractItem<CreditLinePaymentItem, CreditLinePaymentViewHolder>() {

    override fun getLayoutRes(): Int {
        return ResIdsPrimary.card_credit_line_payment
    }

    override fun getType(): Int {
        return ResourceIds.cardCreditLinePaymentItem
    }

    override fun getViewHolder(v: View): CreditLinePaymentViewHolder {
        return CreditLinePaymentViewHolder(v)
    }
}
