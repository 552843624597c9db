/*
 * Exposes baseUrl and settings as computed getters without stored backing fields.
 */
package app.environment

class AppConfig {
	val baseUrl: String
		get() { throw NullPointerException() }
	val settings: Map<String, Any>
		get() { throw NullPointerException() }
}
