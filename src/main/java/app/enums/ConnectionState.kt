/*
 * Lists connection states keyed by a string value. fromValue compares case-sensitively, so
 * "Connected" yields Unknown.
 */
package app.enums

enum class ConnectionState(val value: String) {
    Unknown("Unknown"),
    Fail("fail"),
    Connected("connected"),
    Deleted("deleted");

    companion object {
        fun fromValue(value: String): ConnectionState = values().firstOrNull { it.value == value } ?: Unknown
    }
}
