/*
 * Address section states: hidden, loading, empty, or showing address lines.
 */
package app.address.state

sealed class AddressState {
    object Hidden : AddressState()
    object Loading : AddressState()
    object Empty : AddressState()
    data class ShowAddress(val address: List<String>) : AddressState()
}
