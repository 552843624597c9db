/*
 * Analytics descriptor for a signing event under the prefix AlvaLix that reports the given result
 * string as its "Result" parameter.
 */
package app.credit.analytics

import app.analytics6.Descriptor

class SignedEvent(
    private val result: String,
) : Descriptor {

    companion object {}

    override val name: String
        get() = "Signed"

    override val prefix: String
        get() = "AlvaLix"

    /**
     * Builds a new map on every read, so a caller that changes the returned map does not affect
     * later reads.
     */
    override val params: HashMap<String, Any>
        get() {
            val map = HashMap<String, Any>()
            map["Result"] = result
            return map
        }
}
