/*
 * Fills the injected fields of CreditCheckingFragment during onPreCreate.
 */
package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment

interface CreditCheckingInjector {
    fun inject(fragment : CreditCheckingFragment)
}
