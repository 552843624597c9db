/*
 * Fills the foreign account-details layout with the payee country, SWIFT code and correspondent
 * account from the account's nativeAccount data, plus the account number. Unlike the classic
 * section, it sets no title labels. AccountDetailsFactory chooses it only when isRurAccount is
 * true.
 */
package ui.accountdetails

import android.view.ViewGroup
import android.widget.TextView
import app.resources.R
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2

/**
 * Заполняет секцию с реквизитами счёта на основании [bankAccountInfo].
 *
 * @see AccountDetailsSection
 */
class ForeignAccountDetails(bankAccountInfo: BankAccount2) :
        AccountDetailsSection(bankAccountInfo) {
    override fun getLayoutId(): Int {
        return R.layout.foreign_account_details
    }

    override fun fillLayout(layout: ViewGroup): ViewGroup {
        var tempTextView = layout.findViewById<TextView>(R.id.ia_foreign_payee_country_textview)
        tempTextView.text = bankAccountInfo.nativeAccount.payeeCountry
        tempTextView = layout.findViewById(R.id.ia_foreign_bank_swift_textview)
        tempTextView.text = bankAccountInfo.nativeAccount.bankSwiftCode
        tempTextView = layout.findViewById(R.id.ia_foreign_bank_rus_account_number_textview)
        tempTextView.text = bankAccountInfo.nativeAccount.bankCorrespondentAccount
        tempTextView = layout.findViewById(R.id.ia_foreign_account_number_textview)
        // Shows only the bare number; the classic section adds the currency in brackets.
        tempTextView.text = bankAccountInfo.number
        return layout
    }
}
