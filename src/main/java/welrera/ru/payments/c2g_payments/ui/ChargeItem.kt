package welrera.ru.payments.c2g_payments.ui

import android.view.View
import app.c2g.C2gChargeInfo
import com.mikepenz.fastadapter.items.AbstractItem
import welrera.ru.payments.c2g_payments.R

/**
 * One charge found by the UIN search, shown as a summary card by ChargeViewHolder.
 */
class ChargeItem(val charge: C2gChargeInfo) : AbstractItem<ChargeItem, ChargeViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.summary_card

    override fun getType(): Int = R.id.item_c2g_charge

    override fun getViewHolder(v: View): ChargeViewHolder = ChargeViewHolder(v)
}
