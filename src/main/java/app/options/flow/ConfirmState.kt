/*
 * Sealed root of confirmation outcomes: success, failure and idle in this package.
 */
package app.options.flow

sealed class ConfirmState {
}
