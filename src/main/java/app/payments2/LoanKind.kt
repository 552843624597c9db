/*
 * Maps strings to loan kinds; the Java-static fromValue delegates to findByValue, falling back to
 * NONE.
 */
package app.payments2

enum class LoanKind(val value: String) {

	NONE( "None"),
	ZAIM("zaim");

	companion object {
		@JvmStatic
		fun fromValue(value: String?) = findByValue(value)

		fun findByValue(value: String?): LoanKind {
			return values().firstOrNull { it.value == value } ?: run { NONE }
		}
	}
}
