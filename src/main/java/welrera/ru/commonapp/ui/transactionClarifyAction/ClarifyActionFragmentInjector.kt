/*
 * Declares the single point for injecting dependencies into ClarifyActionFragment.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction

interface ClarifyActionFragmentInjector {

    fun inject(fragment: ClarifyActionFragment)

}
