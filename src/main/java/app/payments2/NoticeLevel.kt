/*
 * Maps lowercase level strings to constants; lookup is case-sensitive, returning None for null or
 * unknown strings.
 */
package app.payments2

enum class NoticeLevel(val value: String) {
	None("none"),
	Error("error"),
	Warning("warning"),
	Info("info"),
	Success("success");

	companion object {
		fun findByValue(value: String?): NoticeLevel {
			return values().firstOrNull { it.value == value } ?: run { None }
		}
	}
}
