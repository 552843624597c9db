/*
 * Dagger module that builds the staff list presenter and a connect-option presenter. Their inputs
 * are the injected staff repository, options-flow factory, resources and analytics listener.
 */
package app.di.presenter

import android.content.res.Resources
import app.analytics6.CommandListener
import app.di5.StaffRepository
import app.options.flow.OptionsFlowFactory
import dagger.Module
import dagger.Provides
import welrera.ru.commonapp.ui.staff.presentation.presenter.StaffListPresenter
import welrera.ru.commonapp.ui.tariffs.options.ConnectOptionPresenter

@Module
class StaffModule {

    /**
     * Unscoped, so each injection point or getPresenter call receives a fresh StaffListPresenter.
     */
    @Provides
    fun createStaffListPresenter(
        staffInteractor: StaffRepository,
        optionsInteractor: OptionsFlowFactory
    ): StaffListPresenter {
        return StaffListPresenter(staffInteractor,optionsInteractor)
    }

    @Provides
    fun createConnectOptionPresenter(
        optionsInteractor: OptionsFlowFactory,
        resources: Resources,
        analyticsTracker: CommandListener
    ): ConnectOptionPresenter {
        // Argument order differs from the provider's parameters: resources goes first, and the
        // fixed string "Staff" is passed last.
        return ConnectOptionPresenter(
            resources,
            optionsInteractor,
            analyticsTracker,
            "Staff"
        )
    }
}
