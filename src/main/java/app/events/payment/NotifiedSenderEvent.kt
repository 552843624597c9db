/*
 * Payment analytics event named "Notified Sender", built on the PaymentEvent base.
 */
package app.events.payment

import app.payment.analytics.PaymentEvent

class NotifiedSenderEvent : PaymentEvent("Notified Sender")
