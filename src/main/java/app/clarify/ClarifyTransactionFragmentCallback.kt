/*
 * Declares one callback that hands a ClarifyTransactionFragment to its implementer.
 */
package app.clarify

import welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionFragment

interface ClarifyTransactionFragmentCallback {

    fun accept(fragment: ClarifyTransactionFragment)
}
