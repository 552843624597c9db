/*
 * Per-page controller contract that PageSwitcher drives for show, hide, refresh, deletion and
 * lifecycle.
 */
package mainpages

interface PageHolder {

    fun scrollToTop()

    fun refresh(refreshFinishListener: PageComponent.RefreshFinishListener)

    fun onPause()

    fun hide()

    fun onDelete()

    fun show()

    fun onResume()
}
