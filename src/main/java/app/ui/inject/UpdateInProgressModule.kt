/*
 * Dagger module with an unscoped provider, so each request for the presenter creates a new
 * UpdateInProgressPresenter.
 */
package app.ui.inject

import dagger.Module
import dagger.Provides
import welrera.ru.commonapp.ui.updateNotify.UpdateInProgressPresenter

@Module
class UpdateInProgressModule {

    @Provides
    fun providePresenter(): UpdateInProgressPresenter {
        return UpdateInProgressPresenter()
    }
}
