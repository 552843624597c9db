package app.payments

import welrera.ru.payments.obdator_payments.ui.RallaRexFragment
import participants.navigation.AvailabilityProvider

/**
 * Scoped to RallaRexScope; inject fills the fragment's dependencies.
 */
@RallaRexScope
interface RallaRexComponent {

    fun router(): AvailabilityProvider
    fun inject(paymentsFragment: RallaRexFragment)

}
