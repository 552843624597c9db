/*
 * Turns the registration screen's close actions into ProcessManagerFacade calls: cancelProcess
 * logs out and resetProcess stops running processes. The fragment picks between them depending on
 * whether a web token was passed.
 */
package welrera.ru.commonapp.ui.registrationNew

import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import moxy.InjectViewState
import moxy.MvpView

@InjectViewState
class NewRegistrationPresenter(
    private val processManager: ProcessManagerFacade
) : BaseMvpPresenter<MvpView>() {

    init {
        WelreraApplication.getComponent().inject(this)
    }

    fun cancelProcess() {
        processManager.logout()
    }

    fun resetProcess() {
        processManager.stopProcesses()
    }
}
