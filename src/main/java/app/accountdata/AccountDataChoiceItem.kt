package app.accountdata

import android.view.View
import app.core.LayoutIds
import app.core.ViewIds

/**
 * Pairs one AccountDataChoice with its layout, view type and AccountDataViewHolder.
 */
class AccountDataChoiceItem(val accountDataChoice: AccountDataChoice) : X1.a_2<AccountDataChoiceItem, AccountDataViewHolder>() {
    override fun f() = LayoutIds.itemAccountDataChoice

    override fun getType() = ViewIds.accountDataChoiceItem

    override fun n(v: View) = AccountDataViewHolder(v)
}
