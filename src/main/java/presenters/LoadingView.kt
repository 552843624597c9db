package presenters

/**
 * A screen that shows and hides a loader while its presenter waits for the backend.
 */
interface LoadingView {
    fun showLoader()

    fun hideLoader()
}
