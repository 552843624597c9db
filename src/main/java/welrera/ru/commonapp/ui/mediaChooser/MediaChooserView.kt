/*
 * Declares the one view command; Moxy's AddToEndSingleStrategy replays it to views that reattach.
 */
package welrera.ru.commonapp.ui.mediaChooser

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MediaChooserView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideScanQrButton()
}
