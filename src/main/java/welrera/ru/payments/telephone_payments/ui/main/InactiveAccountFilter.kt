/*
 * Predicate, the inverse of ActiveAccountFilter, keeping accounts whose isPhysicalAccount is
 * false.
 */
package welrera.ru.payments.telephone_payments.ui.main

import app.account.SelectableBankAccount

internal val InactiveAccountFilter: (SelectableBankAccount) -> Boolean = { it -> !it.isPhysicalAccount }
