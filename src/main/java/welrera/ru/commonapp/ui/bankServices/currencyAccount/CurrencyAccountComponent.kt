package welrera.ru.commonapp.ui.bankServices.currencyAccount

/**
 * One injection entry point per fragment of the currency account screens.
 */
interface CurrencyAccountComponent {

    fun injectHostFragment(fragment: NewCurrencyAccountHostFragment)

    fun injectOpenFragment(fragment: OpenCurrencyAccountFragment)

    fun injectSelectionFragment(fragment: CurrencySelectionFragment)
}
