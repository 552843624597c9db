/*
 * Payment event passing the fixed label "Planned" to PaymentEvent.
 */
package app.payment.status

import app.payment.analytics.PaymentEvent

class PlannedStatus : PaymentEvent("Planned") {}
