/*
 * OptionEvent for a failed option operation, built with the causing Throwable.
 */
package app.options.flow

class OptionError(
    optionCode: String,
    userId: String?,
    throwable: Throwable
) : OptionEvent(optionCode, userId) {

}
