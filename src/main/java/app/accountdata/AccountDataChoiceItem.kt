/*
 * Wraps an AccountDataChoice as a FastAdapter list item that inflates a fixed layout and binds
 * through AccountDataViewHolder.
 */
package app.accountdata

import android.view.View
import app.core.LayoutIds
import app.core.ViewIds
import com.mikepenz.fastadapter.items.AbstractItem

class AccountDataChoiceItem(val accountDataChoice: AccountDataChoice) : AbstractItem<AccountDataChoiceItem, AccountDataViewHolder>() {
    override fun getLayoutRes() = LayoutIds.itemAccountDataChoice

    /**
     * The adapter uses this id to tell this item's view type apart from other item types.
     */
    override fun getType() = ViewIds.accountDataChoiceItem

    override fun getViewHolder(v: View) = AccountDataViewHolder(v)
}
