/*
 * OptionResult variant with no data, alongside the success and failure cases.
 */
package app.options.flow

class OptionResultIdle : OptionResult() {
}
