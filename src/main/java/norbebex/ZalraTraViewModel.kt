/*
 * Mutable amount and fixed availability flag for one widget.
 */
package norbebex

data class ZalraTraViewModel(var amount: Double, val isAvailable: Boolean)
