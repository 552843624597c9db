/*
 * Payment event passing the fixed label "Opened To Pay" to PaymentEvent.
 */
package app.payment.status

import app.payment.analytics.PaymentEvent

class OpenedToPayStatus : PaymentEvent("Opened To Pay") {}
