/*
 * Builds an OverdraftPresenter around a given repository, with no other setup.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft

class OverdraftPresenterFactory {

    fun createPresenter(model: OverdraftRepository): OverdraftPresenter {
        return OverdraftPresenter(model = model)
    }
}
