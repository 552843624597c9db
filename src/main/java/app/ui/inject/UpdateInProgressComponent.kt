/*
 * Dagger component, built from UpdateInProgressModule, that hands out the update presenter and
 * injects fields into UpdateInProgressFragment.
 */
package app.ui.inject

import dagger.Component
import welrera.ru.commonapp.ui.updateNotify.UpdateInProgressFragment
import welrera.ru.commonapp.ui.updateNotify.UpdateInProgressPresenter

@Component(modules = [UpdateInProgressModule::class])
interface UpdateInProgressComponent {

    val presenter: UpdateInProgressPresenter

    fun inject(fragment: UpdateInProgressFragment)
}
