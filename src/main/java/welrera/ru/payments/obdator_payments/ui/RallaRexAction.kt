/*
 * Base of the page states passed to RallaRexView.changePageState.
 */
package welrera.ru.payments.obdator_payments.ui

sealed class RallaRexAction
