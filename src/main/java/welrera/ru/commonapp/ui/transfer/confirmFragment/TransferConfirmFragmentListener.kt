/*
 * Contract for an object that binds itself to a TransferConfirmFragment through attachTo.
 */
package welrera.ru.commonapp.ui.transfer.confirmFragment

interface TransferConfirmFragmentListener {
    fun attachTo(fragment: TransferConfirmFragment)
}
