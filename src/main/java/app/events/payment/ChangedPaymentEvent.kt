/*
 * Payment analytics event named "Changed Payment", built on the PaymentEvent base.
 */
package app.events.payment

import app.payment.analytics.PaymentEvent

class ChangedPaymentEvent : PaymentEvent("Changed Payment")
