package app.creditline3

import android.view.View
import app.creditline2.CreditLinePayment
import app.recycler.item.AbstractAdapterItem
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

/**
 * Layout, view type and holder are fixed for this class. The holder reads only creditLinePayment.
 */
class CreditLinePaymentItem(val creditLinePayment: CreditLinePayment) : AbstractAdapterItem<CreditLinePaymentItem, CreditLinePaymentViewHolder>() {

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
