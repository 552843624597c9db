package app.rallaro.di

import participants.navigation.AvailabilityProvider
import welrera.ru.payments.telephone_payments.ui.main.RallaRoFragment

interface RallaRoComponent {
    fun inject(fragment: RallaRoFragment)
    /**
     * Returns the AvailabilityProvider that RallaRoModule binds to
     * AccountContextChecker.
     */
    fun getAccountContextRepository(): AvailabilityProvider
}
