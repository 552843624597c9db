/*
 * Payment analytics event named "DeletePaymentEvent", built on the PaymentEvent base.
 */
package app.events.payment

import app.payment.analytics.PaymentEvent

class DeletePaymentEvent : PaymentEvent("DeletePaymentEvent")
