/*
 * Lets an implementer supply a BankServicesWebViewFragment's dependencies.
 */
package welrera.ru.commonapp.ui.bankServices.common.webview

interface BankServicesWebViewFragmentInjector {
    fun inject(fragment: BankServicesWebViewFragment)
}
