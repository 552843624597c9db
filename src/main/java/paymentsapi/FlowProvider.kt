/*
 * Exposes a single read-only PaymentsAccountContext through the flow property.
 */
package paymentsapi

import app.account.PaymentsAccountContext

interface FlowProvider {
    val flow: PaymentsAccountContext
}
