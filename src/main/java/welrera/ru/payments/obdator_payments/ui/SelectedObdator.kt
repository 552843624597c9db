/*
 * Page state for a chosen counterparty, holding which kind was chosen.
 */
package welrera.ru.payments.obdator_payments.ui

class SelectedObdator(val obdatorType: ObdatorType):RallaRexAction()
