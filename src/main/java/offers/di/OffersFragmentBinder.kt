/*
 * Declares one injection method per offers fragment (cashback offer, offers list and MasterCard
 * business bonus); an implementation fills in the given fragment's dependencies.
 */
package offers.di

import welrera.ru.commonapp.ui.offers.ui.MasterCardBusinessBonusFragment
import welrera.ru.commonapp.ui.offers.ui.OfferCashbackFragment
import welrera.ru.commonapp.ui.offers.ui.OffersListFragment

interface OffersFragmentBinder {
    fun injectOfferCashbackFragment(fragment: OfferCashbackFragment)
    fun injectOffersListFragment(fragment: OffersListFragment)
    fun injectMasterCardBusinessBonusFragment(fragment: MasterCardBusinessBonusFragment)
}
