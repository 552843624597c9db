/*
 * Declares one callback, attach, which is handed a TransferHostFragment.
 */
package app.transfer.factory

import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment

interface TransferHostCallback {
    fun attach(fragment: TransferHostFragment)
}
