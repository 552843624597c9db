package welrera.ru.commonapp.ui.accessblocked

import moxy.MvpView

/**
 * Interface of restricted access screen
 */
interface AccessBlockedMenuView : MvpView {

    /**
     * reason becomes the banner description, and the two flags switch the title and the action on
     * or off.
     */
    fun showErrorBanner(reason: String, hasAction: Boolean, hasTitle: Boolean)

    fun navigateToDashboard()
}
