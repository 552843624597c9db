/*
 * Declares injection of dependencies into a CardRequestFragment.
 */
package card.request

import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragment

interface CardRequestInjector {
    fun inject(fragment: CardRequestFragment)
}
