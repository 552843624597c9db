/*
 * Contract for a component that fills in three fragment types (the list fragment, the card-action
 * fragment and the card-lock fragment) and hands out a LorreVoListPresenter.
 */
package app.lorrevo

import welrera.ru.commonapp.ui.card.lorrevo.presentation.presenter.LorreVoListPresenter
import welrera.ru.commonapp.ui.card.lorrevo.ui.LorreVoListFragment
import welrera.ru.commonapp.ui.card.cardactions.CardActionFragment
import welrera.ru.commonapp.ui.card.cardactions.lockfragment.CardLockFragment

interface LorreVoListComponent {
    fun injectLorreVoListFragment(cardListFragment: LorreVoListFragment)
    fun getPresenter(): LorreVoListPresenter
    fun injectCardActionFragment(fragment: CardActionFragment)
    fun injectCardLockFragment(fragment: CardLockFragment)
}
