/*
 * Callback contract for contact lookup: it receives the accounts found for a query, then the
 * parameters of the picked contact.
 */
package welrera.ru.payments.common_payments.views

import app.account.SelectableBankAccount
import app.account.SuccessPelneTroWithSubscriptionParams

interface ContactPickListener {
  fun onContactsFound(contacts: List<SelectableBankAccount>, query: String)
  fun onContactPicked(params: SuccessPelneTroWithSubscriptionParams)
}
