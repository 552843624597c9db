/*
 * Declares injection entry points for the three currency account fragments, one overload per
 * fragment type.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

interface CurrencyAccountComponent {

    fun inject(fragment: NewCurrencyAccountHostFragment)

    fun inject(fragment: OpenCurrencyAccountFragment)

    fun inject(fragment: CurrencySelectionFragment)
}
