/*
 * Single entry point that supplies a TransferFragment with its dependencies.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

interface TransferFragmentInjector {

    fun inject(fragment: TransferFragment)
}
