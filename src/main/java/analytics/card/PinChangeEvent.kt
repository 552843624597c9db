/*
 * Analytics descriptor for Card / Pin change whose two parameters come from the enums below. For
 * example, PinChangeEvent(Result.SUCCESS, Type.REPEATED) yields Result to Success and Type to
 * Repeated, in a fresh map on each read.
 */
package analytics.card

import app.analytics6.Descriptor

class PinChangeEvent(private val result: Result, private val type: Type) : Descriptor {
    override val prefix: String
        get() = "Card"
    override val name: String
        get() = "Pin change"

    override val params: HashMap<String, Any>
        get() {
            return hashMapOf(
                "Result" to result.value,
                "Type" to type.value
            )
        }

    enum class Result(val value: String) {
        SUCCESS("Success"),
        FAIL("Fail")
    }

    enum class Type(val value: String) {
        FIRST("First"),
        REPEATED("Repeated")
    }
}
