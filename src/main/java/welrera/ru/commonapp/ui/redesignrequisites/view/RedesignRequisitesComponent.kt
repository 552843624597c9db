package welrera.ru.commonapp.ui.redesignrequisites.view

import dagger.Subcomponent

/**
 * Built from BuySellCurrencyModule, and it injects only BuySellCurrencyView.
 */
@Subcomponent(modules = [BuySellCurrencyModule::class])
interface RedesignRequisitesComponent {

    fun inject(view: BuySellCurrencyView)
}
