/*
 * Single method through which a RevokeCardFragment instance is handed over.
 */
package di.revokecard

import welrera.ru.commonapp.ui.card.createcard.revokeview.RevokeCardFragment

interface RevokeCardCallback {
    fun attach(view: RevokeCardFragment)
}
