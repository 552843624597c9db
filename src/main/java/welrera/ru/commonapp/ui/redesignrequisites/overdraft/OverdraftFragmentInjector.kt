/*
 * Declares member injection for OverdraftFragment's @Inject fields, presenterProvider and
 * navigationManager.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft

interface OverdraftFragmentInjector {
    fun inject(frg: OverdraftFragment)
}
