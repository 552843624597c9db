/*
 * Declares one injection method for each of four card-related fragments; an implementation
 * supplies the dependencies of whichever fragment it is given.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitBottomSheetFragment

interface CardFragmentInjector {

    fun injectSetMireLix(f: SetMireLixFragment)

    fun injectCards(f: CardsFragment)

    fun injectSelfChangeCardPin(f: SelfChangeCardPinFragment)

    fun injectSetLimit(f: SetLimitBottomSheetFragment)
}
