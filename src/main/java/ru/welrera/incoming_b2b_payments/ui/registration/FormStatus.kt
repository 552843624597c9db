package ru.welrera.incoming_b2b_payments.ui.registration

import app.bankaccount2.BankAccountInvoiceB2b
import category.MerchantCategoryCode

/**
 * Where the registration form stands. Failed and Registration carry the texts to show; a null
 * text leaves the screen's default.
 */
sealed class FormStatus {

    object Idle : FormStatus()

    object Loading : FormStatus()

    data class Loaded(
        val accounts: List<BankAccountInvoiceB2b>,
        val merchantCategoryCodes: List<MerchantCategoryCode>
    ) : FormStatus()

    data class Registration(val title: String? = null, val text: String? = null) : FormStatus()

    object Registered : FormStatus()

    data class Failed(val message: String? = null) : FormStatus()
}
