/*
 * Declares the injection entry point that fills a DraftTransactionFragment's dependencies.
 */
package welrera.ru.commonapp.ui.draftTransaction

interface FragmentInjector {
    fun injectInto(target: DraftTransactionFragment)
}
