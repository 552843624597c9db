/*
 * Presenter whose only action logs the user out through the injected process manager.
 */
package welrera.ru.commonapp.ui.simChangedWarning

import javax.inject.Inject
import moxy.MvpView
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.app.CommonApplication.component

class SimChangedWarningPresenter : BaseMvpPresenter<MvpView>() {

    @Inject
    lateinit var processManager: ProcessManagerFacade

    init {
        // Injecting in init means processManager is set before finishProcess can run.
        component.inject(this)
    }

    fun finishProcess() {
        processManager.logout()
    }
}
