/*
 * Payment analytics event named "Deleted", built on the PaymentEvent base.
 */
package app.events.payment

import app.payment.analytics.PaymentEvent

class DeletedEvent : PaymentEvent("Deleted")
