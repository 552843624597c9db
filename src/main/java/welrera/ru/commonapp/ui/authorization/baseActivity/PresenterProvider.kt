/*
 * Supplies an AuthBasePresenter for the auth screen to use.
 */
package welrera.ru.commonapp.ui.authorization.baseActivity

import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AuthBasePresenter

interface PresenterProvider {
    fun getPresenter(): AuthBasePresenter
}
