/*
 * Builds a NewRegistrationPresenter around the given ProcessManagerFacade, with no extra setup or
 * caching.
 */
package welrera.ru.commonapp.ui.registrationNew

import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade

class NewRegistrationPresenterFactory {

    fun createPresenter(processManager: ProcessManagerFacade): NewRegistrationPresenter {
        return NewRegistrationPresenter(processManager)
    }
}
