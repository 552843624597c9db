package analytics.landing

import app.analytics6.Descriptor

class LandingOpenedCreditEvent(
    private val openFrom: String,
    private val allowed: Boolean
) : Descriptor{

    override fun getName(): String = "Opened Landing"

    override fun getPrefix(): String = "AlvaLix"

    override fun getParams(): HashMap<String, Any?> =
        HashMap<String, Any?>().apply {

            // Always sent here, since openFrom is non-null.
            put("Open from", openFrom)

            // "Allowed" appears only when true; false sends no key at all.
            if (allowed){
                put("Allowed", true)
            }
    }

    companion object
}
