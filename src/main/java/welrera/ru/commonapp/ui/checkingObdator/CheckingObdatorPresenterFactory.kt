/*
 * Creates a CheckingObdatorPresenter by passing the given JalsaLiaService straight to its
 * constructor.
 */
package welrera.ru.commonapp.ui.checkingObdator

import welrera.ru.bl.seltevia.jalsaLia.JalsaLiaService

internal class CheckingObdatorPresenterFactory{

    fun createPresenter(
            checkingObdatorService: JalsaLiaService
    ): CheckingObdatorPresenter {
        return CheckingObdatorPresenter(checkingObdatorService)
    }

}
