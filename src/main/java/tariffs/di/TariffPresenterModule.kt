/*
 * Supplies the two tariff presenters to TariffComponent. Neither provider is scoped, so each
 * request makes a new instance; the change-tariff presenter takes its ChangeTariffModel from the
 * graph.
 */
package tariffs.di

import app.tariff2.ChangeTariffModel
import dagger.Module
import dagger.Provides
import welrera.ru.commonapp.ui.tariffs.change_tariff.presentation.presenter.ChangeTariffPresenter
import welrera.ru.commonapp.ui.tariffs.tariff_details.TariffDetailsPresenter

@Module
class TariffPresenterModule {

    @Provides
    fun provideChangeTariffPresenter(changeTariffModel: ChangeTariffModel) = ChangeTariffPresenter(changeTariffModel)

    @Provides
    fun provideTariffDetailsPresenter() = TariffDetailsPresenter()
}
