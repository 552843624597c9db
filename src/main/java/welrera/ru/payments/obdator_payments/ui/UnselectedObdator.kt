/*
 * Page state for no chosen counterparty; it carries no data, so one shared instance serves.
 */
package welrera.ru.payments.obdator_payments.ui

object UnselectedObdator : RallaRexAction()
