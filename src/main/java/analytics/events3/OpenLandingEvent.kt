/*
 * Singleton landing-open analytics event whose name, prefix and single "Open From" parameter are
 * all fixed.
 */
package analytics.events3

import app.analytics6.Descriptor

object OpenLandingEvent : Descriptor {

    override val name: String
        get() = "Open Landing"

    override val params: HashMap<String, Any>?
        get() {
            val map = HashMap<String, Any>()
            map["Open From"] = "DetailsLayer"
            return map
        }

    override val prefix: String
        get() = "BizLoan"

}
