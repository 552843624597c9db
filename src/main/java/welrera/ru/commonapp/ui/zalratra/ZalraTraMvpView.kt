/*
 * Contract by which the presenter fills the tax savings sheet.
 */
package welrera.ru.commonapp.ui.zalratra

import moxy.MvpView

interface ZalraTraMvpView : MvpView {

    fun showZalraTraInfo(headerText: String, amount: String, userName: String)
}
