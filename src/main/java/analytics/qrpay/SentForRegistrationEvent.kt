/*
 * Analytics event under the "QR Pay" prefix for a registration request being sent, reporting the
 * platform and which product was requested.
 */
package analytics.qrpay

import app.analytics6.Descriptor as AnalyticsEvent

internal class SentForRegistrationEvent(
    private val requestType: RequestType,
) : AnalyticsEvent {

    override val name: String
        get() = "Sent For Registration"

    /**
     * Rebuilt on every read; the request type goes under the "Product Request" key, not the "Trade
     * type" key of the download event.
     */
    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            put("Platform", "android")
            put("Product Request", requestType.value)
        }

    override val prefix: String
        get() = "QR Pay"

    companion object {}

    enum class RequestType(val value: String) {
        CashBox("CashBox"),
        IE("IE"),
        Both("Both"),
        None("None")
    }
}
