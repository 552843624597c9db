/*
 * Contract for a view that shows and hides a progress indicator.
 */
package welrera.ru.commonapp.ui.main

interface ProgressView {
    fun showProgress()
    fun hideProgress()
}
