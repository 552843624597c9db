/*
 * Lookup matches constant names exactly; null or unmatched strings give NONE.
 */
package app.payments2

enum class RequestState {
	NONE,
	ZAPR,
	OTZV,
	PROB;

	companion object {
		fun findByName(value: String?): RequestState {
			return RequestState.values().firstOrNull { it.name == value } ?: run { NONE }
		}
	}
}
