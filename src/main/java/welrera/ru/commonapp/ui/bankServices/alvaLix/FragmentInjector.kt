/*
 * Contract for injecting dependencies into the AlvaLix web fragment.
 */
package welrera.ru.commonapp.ui.bankServices.alvaLix

interface FragmentInjector {
    fun inject(target: AlvaLixWebViewFragment)
}
