/*
 * Sealed base of option events, each tied to an option code and an optional user id.
 */
package app.options.flow

sealed class OptionEvent(
    private val optionCode: String,
    private val userId: String?
) {

    fun getOptionCode() = optionCode
}
