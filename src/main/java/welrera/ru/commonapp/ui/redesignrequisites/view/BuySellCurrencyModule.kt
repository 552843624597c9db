/*
 * Dagger module that builds a BuySellCurrencyPresenter from the injected ApiRepository for the
 * subcomponent.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view

import dagger.Module
import dagger.Provides
import app.network2.ApiRepository

@Module
class BuySellCurrencyModule {

    @Provides
    fun providePresenter(apiServices: ApiRepository) =
        BuySellCurrencyPresenter(apiServices)
}
