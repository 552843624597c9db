/*
 * A Moxy view whose only command shows progress; nothing here hides it.
 */
package transaction.view

import moxy.MvpView

interface TransactionView : MvpView {

    fun showProgress()
}
