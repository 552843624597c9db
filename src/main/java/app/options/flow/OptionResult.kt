/*
 * Sealed root of option action outcomes: success, failure or idle.
 */
package app.options.flow

sealed class OptionResult {
}
