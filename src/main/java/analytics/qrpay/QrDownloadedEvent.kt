/*
 * Analytics event for a QR download under the "QR Pay" prefix, reporting the fixed platform and
 * the chosen trade type.
 */
package analytics.qrpay

import app.analytics6.Descriptor as AnalyticsEvent

internal class QrDownloadedEvent(
    private val tradeType: TradeType,
) : AnalyticsEvent {

    override val name: String
        get() = "QRS Downloaded"

    /**
     * A new map is built on every read, so changes to one returned map never reach later reads.
     */
    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            put("Platform", "android")
            put("Trade type", tradeType.value)
        }

    override val prefix: String
        get() = "QR Pay"

    companion object {}

    enum class TradeType(val value: String) {
        CashBox("CashBox"),
        IE("IE"),
        Other("Other"),
        Payments("Payments")
    }
}
