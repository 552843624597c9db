package welrera.ru.commonapp.ui.redesignevents

import app.events4.Element
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface EventsView : MvpView {

    @OneExecution
    fun showLoader()

    @OneExecution
    fun hideLoader()

    fun showErrorMessage(message: String?)

    @OneExecution
    fun showEvents(events: List<Element>)

    @OneExecution
    fun showFile(content: ByteArray, name: String)

    fun showMessage(title: String, message: String)

    fun showConfirmation(title: String, message: String, isCancelable: Boolean)

    fun showEvent(event: Element)
}
