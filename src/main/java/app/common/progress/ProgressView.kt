/*
 * Lets a presenter show or hide a progress indicator, or show an error state.
 */
package app.common.progress

import moxy.MvpView

interface ProgressView : MvpView {
    fun show()

    fun hide()

    fun showError()
}
