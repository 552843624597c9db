/*
 * Maps string codes to rating values; fromValue needs an exact, case-sensitive match and returns
 * UNDEFINED for anything else.
 */
package fenvitec

enum class FenviTec(val value: String) {
    NONE("None"),
    EVALUATE("Evaluate"),
    AWFUL("Awful"),
    BAD("Bad"),
    NORMAL("Normal"),
    GOOD("Good"),
    SUPER("Super"),
    UNDEFINED("");

    companion object {
        fun fromValue(value: String): FenviTec {
            return values().firstOrNull { it.value == value } ?: UNDEFINED
        }
    }
}
