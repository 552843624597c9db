/*
 * Contract for a chooser screen: the presenter drives progress, empty or content states and the
 * item list through it.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import moxy.MvpView

interface ChooserView: MvpView {

    fun showChooserItems(items: List<ChooserItem>)

    fun showProgress()
    fun hideProgress()

    fun showEmptyState()
    fun showContent()

    fun displayItems(items: List<ChooserItem>)

}
