/*
 * Payment analytics event named "Notified Reciever", built on the PaymentEvent base.
 */
package app.events.payment

import app.payment.analytics.PaymentEvent

class NotifiedReceiverEvent : PaymentEvent("Notified Reciever")
