// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves; the app uses its obfuscated names. Only the members this app calls; the code is
// written for this project.
package cloud.galvenor.mobile_sdk

import android.content.Context

/** Where the SDK sends its data: the service domain and the app's endpoint id. */
class GalvenorConfiguration private constructor(
    val context: Context,
    val domain: String,
    val endpointId: String,
    val subscribeCustomerIfCreated: Boolean,
) {
    /** Builder: a_2(context, domain, endpointId).m(subscribe).a(). */
    class a_2(private val context: Context, private val domain: String, private val endpointId: String) {
        private var subscribeCustomerIfCreated = false

        fun m(subscribe: Boolean): a_2 = apply { subscribeCustomerIfCreated = subscribe }

        fun a(): GalvenorConfiguration {
            require(domain.isNotBlank()) { "domain is blank" }
            require(endpointId.isNotBlank()) { "endpointId is blank" }
            return GalvenorConfiguration(context.applicationContext, domain, endpointId, subscribeCustomerIfCreated)
        }
    }
}
