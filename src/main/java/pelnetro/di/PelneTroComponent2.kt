/*
 * Component contract that exposes an availability provider and injects into PelneTroFragment.
 */
package pelnetro.di

import welrera.ru.payments.payments_by_qr.ui.PelneTroFragment
import participants.navigation.AvailabilityProvider

interface PelneTroComponent2 {

	val store: AvailabilityProvider

	fun inject(fragment: PelneTroFragment)
}
