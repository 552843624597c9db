/*
 * Payment analytics event named "Canceled", built on the PaymentEvent base.
 */
package app.events.payment

import app.payment.analytics.PaymentEvent

class CanceledEvent : PaymentEvent("Canceled")
