/*
 * Analytics event with no arguments under the "QR Pay" prefix for the start of registration; its
 * params hold only the platform and are rebuilt on each read.
 */
package analytics.qrpay

import app.analytics6.Descriptor as AnalyticsEvent

internal class StartedRegistrationEvent : AnalyticsEvent {

    override val name: String
        get() = "Started Registration"

    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            put("Platform", "android")
        }

    override val prefix: String
        get() = "QR Pay"

    companion object
}
