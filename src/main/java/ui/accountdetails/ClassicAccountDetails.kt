/*
 * Fills the classic account-details layout in two passes: first the title labels from string
 * resources, each with a trailing colon, then the values from the account's foreignAccount data
 * plus its number and currency. AccountDetailsFactory uses it when isRurAccount is not true. One
 * TextView variable is reused for every lookup. Each id must exist in the inflated views, since a
 * null lookup throws when text is set.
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
class ClassicAccountDetails(bankAccountInfo: BankAccount2) :
        AccountDetailsSection(bankAccountInfo) {
    override fun getLayoutId(): Int {
        return R.layout.classic_account_details
    }

    override fun fillLayout(layout: ViewGroup): ViewGroup {
        val res = layout.resources
        // Title labels: ":" is appended to each resource string, so a resource value X shows as
        // "X:".
        var tempTextView = layout.findViewById<TextView>(R.id.ia_payee_title_textview)
        tempTextView.text = res.getString(R.string.title_beneficiary_color) + ":"
        tempTextView = layout.findViewById(R.id.ia_beneficiary_inn_title_textview)
        tempTextView.text = res.getString(R.string.title_inn_color) + ":"
        tempTextView = layout.findViewById(R.id.ia_beneficiary_address_title_textview)
        tempTextView.text = res.getString(R.string.title_address_color) + ":"
        tempTextView = layout.findViewById(R.id.ia_payee_bank_swift_code_title_textview)
        tempTextView.text = res.getString(R.string.title_swift_color) + ":"
        tempTextView = layout.findViewById(R.id.ia_payee_bank_address_title_textview)
        // The payee bank address title reuses the same address string as the beneficiary address
        // title.
        tempTextView.text = res.getString(R.string.title_address_color) + ":"
        tempTextView = layout.findViewById(R.id.ia_payee_bank_code_title_textview)
        tempTextView.text = res.getString(R.string.title_bic_color) + ":"
        tempTextView = layout.findViewById(R.id.ia_bank_title_textview)
        tempTextView.text = res.getString(R.string.title_bank_color) + ":"
        // Values: all except the account line come from foreignAccount, and a null field set as
        // text shows as empty.
        tempTextView = layout.findViewById(R.id.ia_payee_textview)
        tempTextView.text = bankAccountInfo.foreignAccount.beneficiaryName
        tempTextView = layout.findViewById(R.id.ia_beneficiary_inn_textview)
        tempTextView.text = bankAccountInfo.foreignAccount.payeeInn
        tempTextView = layout.findViewById(R.id.ia_beneficiary_address_textview)
        tempTextView.text = bankAccountInfo.foreignAccount.payeeAddress
        tempTextView = layout.findViewById(R.id.ia_payee_bank_swift_code_textview)
        tempTextView.text = bankAccountInfo.foreignAccount.beneficiaryBankSwift
        tempTextView = layout.findViewById(R.id.ia_payee_bank_address_textview)
        tempTextView.text = bankAccountInfo.foreignAccount.bankAddress
        tempTextView = layout.findViewById(R.id.ia_account_number_textview)
        // Joins number and currency, e.g. number 40702810 with currency USD shows "40702810
        // (USD)"; string concatenation writes a null part as "null".
        tempTextView.text = bankAccountInfo.number + " (" + bankAccountInfo.currency + ")"
        tempTextView = layout.findViewById(R.id.ia_payee_bank_code_textview)
        tempTextView.text = bankAccountInfo.foreignAccount.bankCode
        return layout
    }
}
