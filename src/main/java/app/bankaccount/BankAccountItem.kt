package app.bankaccount

import X1.a_2
import app.account.ShortBankAccount
import android.annotation.SuppressLint
import android.view.View
import participants.navigation.NavigationItemType

class BankAccountItem(private val bankAccount: ShortBankAccount) :
    a_2<BankAccountItem, BankAccountViewHolder>() {

    /**
     * Mutable; the holder reads it only when d runs, so changes show after the next d call.
     */
    var isSelected: Boolean = false

    /**
     * Returns the same constant as getType; keep the two in step.
     */
    override fun f(): Int = NavigationItemType.BANK_ACCOUNT_ITEM

    @SuppressLint("ResourceType")
    override fun getType(): Int = NavigationItemType.BANK_ACCOUNT_ITEM

    fun getBankAccount(): ShortBankAccount = bankAccount

    override fun n(itemView: View): BankAccountViewHolder {
        return BankAccountViewHolder(itemView)
    }
}
