/*
 * Declares one injection method for each SBP refill screen fragment: bank list, payment purpose
 * choice, Me2Me refill and refill. Each method takes an existing fragment instance rather than
 * creating one.
 */
package app.quavaria

import welrera.ru.refill_by_sbp_c2b.refill.ui.Me2MeRefillFragment
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.ChoosePaymentPurposeFragment
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.RefillBySbpFragment
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksFragment

interface RefillBySbpInjector {
        fun injectSbpBanksFragment(fragment: SbpBanksFragment)
        fun injectChoosePaymentPurposeFragment(fragment: ChoosePaymentPurposeFragment)
        fun injectMe2MeRefillFragment(fragment: Me2MeRefillFragment)
        fun injectRefillBySbpFragment(fragment: RefillBySbpFragment)
}
