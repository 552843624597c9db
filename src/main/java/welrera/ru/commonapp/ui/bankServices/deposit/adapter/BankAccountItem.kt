package welrera.ru.commonapp.ui.bankServices.deposit.adapter

import android.annotation.SuppressLint
import android.view.View
import bankaccountres.R
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

class BankAccountItem(val bankAccount: BankAccount) : X1.a_2<BankAccountItem, BankAccountViewHolder>() {
    var isAccountSelected: Boolean = false
    @SuppressLint("ResourceType")
    override fun getType(): Int = R.layout.bank_account
    override fun f(): Int = R.layout.bank_account
    override fun n(v: View) = BankAccountViewHolder(v)
}
