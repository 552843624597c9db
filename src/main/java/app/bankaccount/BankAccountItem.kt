/*
 * Wraps one ShortBankAccount as a FastAdapter list row with a mutable selection flag. FastAdapter
 * asks it for its layout and type ids and gets a BankAccountViewHolder from it. That holder reads
 * the account and the flag when it binds.
 */
package app.bankaccount

import com.mikepenz.fastadapter.items.AbstractItem
import app.account.ShortBankAccount
import android.annotation.SuppressLint
import android.view.View
import participants.navigation.NavigationItemType

class BankAccountItem(val bankAccount: ShortBankAccount) :
    AbstractItem<BankAccountItem, BankAccountViewHolder>() {

    /**
     * bindView reads this flag, so a change shows only after the row is rebound; Java callers see
     * the getter as isItemSelected.
     */
    @get:JvmName("isItemSelected") var isSelected: Boolean = false

    /**
     * getType returns the same constant, so this value is both the layout resource and the view
     * type id.
     */
    override fun getLayoutRes(): Int = NavigationItemType.BANK_ACCOUNT_ITEM

    @SuppressLint("ResourceType")
    override fun getType(): Int = NavigationItemType.BANK_ACCOUNT_ITEM

    /**
     * The val's own getter already takes the JVM name getBankAccount, so this function gets the
     * name bankAccountOf to avoid a clash.
     */
    @JvmName("bankAccountOf") fun getBankAccount(): ShortBankAccount = bankAccount

    override fun getViewHolder(itemView: View): BankAccountViewHolder {
        return BankAccountViewHolder(itemView)
    }
}
