/*
 * Two filter kinds whose constant names are sent verbatim as query values.
 */
package app.obdator.filter

enum class ObdatorType {
    Client,
    Supplier
}
