/*
 * Wraps a Bank, with its security-check flag and landing URL, as a FastAdapter list item bound
 * through BankItemViewHolder; the same resource id from ResIdsPrimary.bankItem serves as both its
 * layout and its view type.
 */
package app.accounts2

import com.mikepenz.fastadapter.items.AbstractItem
import android.view.View
import app.resources.ResIdsPrimary
import bank.Bank
import ui.bankSummary.BankSummaryTransition

class AccountItem2(
    bank: Bank, isSecurityCheckInProgress: Boolean, inAppLandingUrl: String

) : AbstractItem<AccountItem2, BankItemViewHolder>() {

    val bank: Bank
    val bankId: String

    val inAppLandingUrl: String

    val isSecurityCheckInProgress: Boolean

    private var listener: BankSummaryTransition?

    init {
        this.listener = null
        this.bank = bank
        bankId = bank.code
        this.inAppLandingUrl = inAppLandingUrl
        this.isSecurityCheckInProgress = isSecurityCheckInProgress
    }

    override fun getLayoutRes(): Int {
        return type
    }

    /**
     * Derived from the bank code's hash, so two items with equal bank codes get the same
     * identifier and the adapter treats them as the same row.
     */
    override fun getIdentifier(): Long {
        return bankId.hashCode().toLong()
    }

    override fun getType(): Int {
        return ResIdsPrimary.bankItem
    }


    override fun getViewHolder(view: View): BankItemViewHolder {
        return BankItemViewHolder(view)
    }

    fun setListener(listener: BankSummaryTransition?) {
        this.listener = listener
    }


}
