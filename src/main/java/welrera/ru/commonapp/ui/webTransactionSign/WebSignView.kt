/*
 * The Moxy view contract the sign presenter drives: loader visibility and submit button state.
 */
package welrera.ru.commonapp.ui.webTransactionSign

import moxy.MvpView

interface WebSignView : MvpView {
    fun showLoader()
    fun hideLoader()
    fun setSubmitEnabled(enabled: Boolean)
}
