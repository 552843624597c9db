/*
 * ConfirmState variant that carries no data, unlike success and failure.
 */
package app.options.flow

class ConfirmIdle : ConfirmState() {
}
