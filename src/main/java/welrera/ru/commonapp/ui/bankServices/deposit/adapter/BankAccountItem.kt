/*
 * FastAdapter list item that wraps one BankAccount and shows it in the bank account layout, using
 * that layout id as its view type too.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.adapter

import android.annotation.SuppressLint
import android.view.View
import bankaccountres.R
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import com.mikepenz.fastadapter.items.AbstractItem

class BankAccountItem(val bankAccount: BankAccount) : AbstractItem<BankAccountItem, BankAccountViewHolder>() {
    /**
     * Nothing here changes it; BankAccountViewHolder reads it to set the indicator and dim
     * overlay.
     */
    var isAccountSelected: Boolean = false
    @SuppressLint("ResourceType")
    override fun getType(): Int = R.layout.bank_account_2
    override fun getLayoutRes(): Int = R.layout.bank_account_2
    override fun getViewHolder(v: View) = BankAccountViewHolder(v)
}
