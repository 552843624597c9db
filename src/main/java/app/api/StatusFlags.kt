/*
 * Exposes read-only enabled and confirmed flags that implementers must supply.
 */
package app.api

interface StatusFlags {
    val isEnabled: Boolean
    val isConfirmed: Boolean
}
