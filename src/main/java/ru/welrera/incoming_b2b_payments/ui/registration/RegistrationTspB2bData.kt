/*
 * Mutable holder for the registration form: the offered bank accounts, the chosen one, a request
 * id, the available merchant category codes and the chosen subcategory.
 */
package ru.welrera.incoming_b2b_payments.ui.registration

import app.bankaccount2.BankAccountInvoiceB2b
import app.retail.SubCategory
import category.MerchantCategoryCode

data class RegistrationTspB2bData(
    var selectedBankAccount: BankAccountInvoiceB2b? = null,
    var bankAccounts: List<BankAccountInvoiceB2b>? = null,
    var requestId: String? = null,
    var merchantCategoryCodes: List<MerchantCategoryCode> = emptyList(),
    var merchantCategoryCode: SubCategory? = null
)
