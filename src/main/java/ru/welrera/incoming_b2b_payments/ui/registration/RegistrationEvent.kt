/*
 * Two events carry no data, and two carry a payload: the chosen account, or the category list
 * together with a subcategory that may be null.
 */
package ru.welrera.incoming_b2b_payments.ui.registration

import app.bankaccount2.BankAccountInvoiceB2b
import app.retail.SubCategory
import category.CategoryData
import welrera.ru.baseComponent.mvvm.ViewEvent

/**
 * One-shot events of the trade point registration screen.
 */
sealed class RegistrationEvent : ViewEvent {

    object Completed : RegistrationEvent()

    object CategoryRequired : RegistrationEvent()

    data class AccountSelected(val account: BankAccountInvoiceB2b) : RegistrationEvent()

    data class OpenCategories(
        val categories: List<CategoryData>,
        val subCategory: SubCategory?
    ) : RegistrationEvent()
}
