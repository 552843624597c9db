// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves; the app uses its obfuscated names. Only the members this app calls; the code is
// written for this project.
package cloud.galvenor.mobile_sdk.models.operation.request

import cloud.galvenor.mobile_sdk.models.operation.Ids

/** Subscription channels. */
enum class s_2 { EMAIL, SMS, MOBILEPUSH }

/** A subscription of the customer to one brand's channel. */
class H_2(val isSubscribed: Boolean, val brand: String, val channel: s_2)

/** The customer part of an operation. */
class f_2(
    val lastName: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val email: String? = null,
    val mobilePhone: String? = null,
    val ids: Ids? = null,
    val subscriptions: List<H_2>? = null,
)

/** The body of an operation; only the customer part is set by this app. */
class p_2(
    val customerAction: Any?,
    val pointOfContact: String?,
    val order: Any?,
    val productList: Any?,
    val customer: f_2?,
)
