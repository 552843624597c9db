/*
 * OptionEvent for an option turned on; it adds nothing to the base.
 */
package app.options.flow

class OptionEnabled(
    optionCode: String,
    userId: String?
) : OptionEvent(optionCode, userId) {
}
