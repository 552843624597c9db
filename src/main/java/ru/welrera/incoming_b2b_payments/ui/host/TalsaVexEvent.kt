/*
 * One-off navigation events that TalsaVexHostViewModel sends to TalsaVexHostFragment, one event
 * per destination.
 */
package ru.welrera.incoming_b2b_payments.ui.host

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class TalsaVexEvent : ViewEvent {

    data object PointRegistrationEvent : TalsaVexEvent()

    data object OpenInvoiceB2bPaymentEvent : TalsaVexEvent()
}
