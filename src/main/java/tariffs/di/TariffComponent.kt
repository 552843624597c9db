/*
 * Dagger component for the tariff screens. It injects the current-tariff fragment, the
 * change-tariff dialog and the tariff-details sheet, and it hands out their presenters.
 * TariffPresenterModule builds the presenters, and Dagger generates the implementation of this
 * interface.
 */
package tariffs.di

import dagger.Component
import welrera.ru.commonapp.ui.tariffs.change_tariff.ChangeTariffBottomSheetDialog
import welrera.ru.commonapp.ui.tariffs.change_tariff.presentation.presenter.ChangeTariffPresenter
import welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragment
import welrera.ru.commonapp.ui.tariffs.tariff_details.TariffDetailsBottomSheet
import welrera.ru.commonapp.ui.tariffs.tariff_details.TariffDetailsPresenter

@Component(modules = [TariffPresenterModule::class])
interface TariffComponent {

    fun injectCurrentTariff(fragment: CurrentTariffFragment)

    fun injectChangeTariffDialog(fragment: ChangeTariffBottomSheetDialog)

    fun injectTariffDetails(fragment: TariffDetailsBottomSheet)

    /**
     * The module's providers are unscoped, so each call builds a new presenter.
     */
    fun getChangeTariffPresenter(): ChangeTariffPresenter

    fun getTariffDetailsPresenter(): TariffDetailsPresenter
}
