/*
 * Predicate that keeps only accounts whose isPhysicalAccount flag is true.
 */
package welrera.ru.payments.telephone_payments.ui.main

import app.account.SelectableBankAccount

internal val ActiveAccountFilter: (SelectableBankAccount) -> Boolean = { it -> it.isPhysicalAccount }
