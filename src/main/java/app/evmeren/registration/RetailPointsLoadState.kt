/*
 * Load states for the retail point list; Empty is kept apart from Loaded, and only a failure
 * carries its throwable.
 */
package app.evmeren.registration

sealed class RetailPointsLoadState {
    object Initial : RetailPointsLoadState()
    data class FailedLoadingPoints(val throwable: Throwable) : RetailPointsLoadState()
    object Loading : RetailPointsLoadState()
    object Loaded : RetailPointsLoadState()
    object Empty : RetailPointsLoadState()
    object Idle : RetailPointsLoadState()
}
