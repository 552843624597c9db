/*
 * Describes the "Opened Landing" analytics event under the "AlvaLix" prefix, sending where it was
 * opened from and an Allowed flag.
 */
package analytics.landing

import app.analytics6.Descriptor

class LandingOpenedCreditEvent(
    private val openFrom: String,
    private val allowed: Boolean
) : Descriptor{

    override val name: String get() = "Opened Landing"

    override val prefix: String get() = "AlvaLix"

    override val params: HashMap<String, Any?> get() =
        HashMap<String, Any?>().apply {

            put("Open from", openFrom)

            // When allowed is false, the Allowed key is left out rather than sent as false.
            if (allowed){
                put("Allowed", true)
            }
    }

    companion object
}
