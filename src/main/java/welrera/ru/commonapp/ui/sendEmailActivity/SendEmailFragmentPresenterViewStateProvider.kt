/*
 * Supplies a new SendEmailViewState each time as the view state behind
 * SendEmailFragmentPresenter's view commands.
 */
package welrera.ru.commonapp.ui.sendEmailActivity

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SendEmailFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SendEmailViewState()
    }
}
