/*
 * Landing screen state, carrying only whether a load is in progress.
 */
package app.evmeren.registration

data class LandingViewState(
    val isLoading: Boolean = false
) {
    override fun toString(): String {
        return "LandingViewState(isLoading=$isLoading)"
    }
}
